// Part of the stand-in backend: what it keeps in memory (accounts, tokens, SMS codes, uploaded files).
package com.belnero.stub;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    public static class Account {
        public long id;
        public String account;
        public String password;
        public String name;
        public String mobile;
        public String avatar = "";
        public double balance;
        public int user_type = 1;
        public int merchant_type = 1;
        public String merchant_id = "0";
        public int update_password;
        public boolean service = true;
        public boolean enabled = true;
        String accessToken;
        String token;

        Map<String, Object> toJson() {
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("id", String.valueOf(id));
            user.put("name", name);
            user.put("account", account);
            user.put("mobile", mobile);
            user.put("avatar", avatar);
            user.put("balance", balance);
            user.put("user_type", user_type);
            user.put("merchant_type", merchant_type);
            user.put("merchant_id", merchant_id);
            user.put("update_password", update_password);
            user.put("service", service);
            return user;
        }
    }

    private final SecureRandom random = new SecureRandom();
    final List<Account> accounts = new ArrayList<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /**
     * The shops by merchant id; every shop's data is keyed by its merchant id (staff share their owner's).
     * A shop holds "id", "merchant_name", "merchant_status" (0 in review, 1 open, 2 rejected with
     * "reject_content"), "create_time", "show_function" (the platform's switch for the home screen's advanced
     * block) and the fields of the app's AddMerchantEntity as the app sent them (ShopApi).
     */
    final Map<String, Map<String, Object>> shops = new LinkedHashMap<>();
    /** The platform's adverts on the home screen's banner, each {image, url}. */
    final List<Map<String, Object>> adverts = new ArrayList<>();
    /**
     * The coupons of every shop, each under the keys of the app's CouponsBean (what lists and details answer),
     * with "merchant_id"; the coupon area creates them, serving customers counts what is handed out and used.
     */
    public final List<Map<String, Object>> coupons = new ArrayList<>();
    /**
     * Running the shop (ShopRunApi): menu categories, products, promotions and notices of every shop, each under
     * the keys of the app's beans, with "merchant_id".
     */
    final List<Map<String, Object>> productTypes = new ArrayList<>();
    final List<Map<String, Object>> products = new ArrayList<>();
    final List<Map<String, Object>> activities = new ArrayList<>();
    final List<Map<String, Object>> notices = new ArrayList<>();
    private long nextId = 1;

    public synchronized long nextId() {
        return nextId++;
    }

    public synchronized Account addAccount(String account, String password, int userType) {
        Account a = new Account();
        a.id = nextId();
        a.account = account;
        a.password = password;
        a.name = account;
        a.user_type = userType;
        accounts.add(a);
        return a;
    }

    public synchronized Account byAccount(String account) {
        for (Account a : accounts) {
            if (a.account.equals(account) || account.equals(a.mobile)) {
                return a;
            }
        }
        return null;
    }

    synchronized Account byAccessToken(String accessToken) {
        for (Account a : accounts) {
            if (accessToken != null && accessToken.equals(a.accessToken)) {
                return a;
            }
        }
        return null;
    }

    synchronized Account byToken(String token) {
        for (Account a : accounts) {
            if (token != null && token.equals(a.token)) {
                return a;
            }
        }
        return null;
    }

    /**
     * Gives the owner an open shop (status 1) under a new merchant id, as if the platform had approved it; the
     * returned record can take more of the shop's fields (see shops).
     */
    public synchronized Map<String, Object> openShop(Account owner, String name) {
        Map<String, Object> shop = new LinkedHashMap<>();
        String id = String.valueOf(nextId());
        shop.put("id", id);
        shop.put("merchant_name", name);
        shop.put("merchant_chinese_name", name);
        shop.put("merchant_status", 1);
        shop.put("create_time", System.currentTimeMillis());
        shops.put(id, shop);
        owner.merchant_id = id;
        return shop;
    }

    /** The shop the account works for, or null. */
    public synchronized Map<String, Object> shopOf(Account account) {
        return shops.get(account.merchant_id);
    }

    /** Puts an advert of the platform on the home screen's banner. */
    public synchronized void advertise(String image, String url) {
        Map<String, Object> advert = new LinkedHashMap<>();
        advert.put("image", image);
        advert.put("url", url);
        adverts.add(advert);
    }

    /** Makes a 4-digit code for the phone; with no SMS here it is printed. */
    public synchronized String sendCode(String mobile) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(mobile, code);
        System.out.println("[stand-in SMS] code for " + mobile + ": " + code);
        return code;
    }

    public synchronized String codeFor(String mobile) {
        return codes.get(mobile);
    }

    synchronized void checkCode(String mobile, String code) {
        if (code == null || !code.equals(codes.get(mobile))) {
            throw new StubServer.Fail("wrong verification code");
        }
        codes.remove(mobile);
    }

    /** Signs the account in, answered as the login calls' data; a live session keeps its tokens. */
    synchronized Map<String, Object> session(Account a) {
        if (!a.enabled) {
            throw new StubServer.Fail("account disabled");
        }
        if (a.accessToken == null) {
            a.accessToken = UUID.randomUUID().toString();
        }
        if (a.token == null) {
            a.token = UUID.randomUUID().toString();
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("access_token", a.accessToken);
        bean.put("token", a.token);
        bean.put("user", a.toJson());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("jsonObject", bean);
        return data;
    }

    /** Ends the account's session: its tokens no longer work (tests use it to expire a token). */
    public synchronized void expire(Account a) {
        a.accessToken = null;
    }

    /**
     * Adds a product to the owner's menu as the menu screens do: the category of that Chinese name made if the
     * shop has none, the picture uploaded, then the product added (ShopRunApi); answers the product's id.
     */
    public synchronized long addProduct(Account owner, String category, String name, double price) {
        Map<String, Object> type = null;
        for (Map<String, Object> t : ShopRunApi.productTypes(this, owner.merchant_id)) {
            if (category.equals(t.get("chinese_name"))) {
                type = t;
            }
        }
        if (type == null) {
            Map<String, Object> form = new LinkedHashMap<>();
            form.put("chinese_name", category);
            type = ShopRunApi.addProductType(this, owner.merchant_id, form);
        }
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("chinese_name", name);
        form.put("product_price", String.valueOf(price));
        form.put("images", StubServer.IMAGE_URL + saveFile("product", new byte[0]));
        return (Long) ShopRunApi.addProduct(this, owner.merchant_id, type, form).get("id");
    }

    // ---- Coupon area (CouponApi) ----

    /** Creates a coupon as the owner's app does (the keys of its GetUseBean); answers the stored coupon. */
    public synchronized Map<String, Object> addCoupon(Account owner, Map<String, Object> bean) {
        return CouponApi.create(this, owner, bean, true);
    }

    /** The coupons of the account's shop, oldest first ("merchant_id" holds the shop's id as Account.merchant_id does). */
    public synchronized List<Map<String, Object>> couponsOf(Account a) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : coupons) {
            if (a.merchant_id.equals(c.get("merchant_id"))) {
                list.add(c);
            }
        }
        return list;
    }

    // ---- end of the coupon area ----

    synchronized String saveFile(String folder, byte[] data) {
        String path = "/files/" + folder + "/" + UUID.randomUUID() + ".jpg";
        files.put(path, data);
        return path;
    }

    // ---- The Mine tab: feedback, balance entries, service-charge orders and their payments ----

    /** How long an order waits for its payment before it expires. */
    static final long PAY_TIME = 30 * 60 * 1000L;
    /** Feedback as sent: account_id, merchant_id, lan, description, create_time. */
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    /** Balance entries under the keys of the app's BalanceBean.ListBean, with "merchant_id". */
    final List<Map<String, Object>> balanceEntries = new ArrayList<>();
    /**
     * Service-charge orders: a copy of the coupon bought under the keys of the app's CouponsBean, with
     * merchant_pay_id, status (0 waiting, 1 paid, 2 cancelled, 3 expired), ticket_num, total_amount,
     * expire_time and the payments asked for.
     */
    final List<Map<String, Object>> orders = new ArrayList<>();

    /** Records a change of the account's balance (amount_type 0 coupon setup / 1 refund; add_type 0 + / 1 -). */
    public synchronized Map<String, Object> addBalanceEntry(Account a, int amountType, int addType, double amount, int ticketType) {
        a.balance = addType == 0 ? a.balance + amount : a.balance - amount;
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("merchant_id", a.merchant_id);
        entry.put("create_time", System.currentTimeMillis());
        entry.put("amount_type", amountType);
        entry.put("add_type", addType);
        entry.put("amount", money(amount));
        entry.put("balance", money(a.balance));
        entry.put("ticket_type", ticketType);
        balanceEntries.add(entry);
        return entry;
    }

    /** A new order of the shop for ticketNum copies of the coupon, waiting for its payment of total. */
    public synchronized Map<String, Object> addOrder(Account a, Map<String, Object> coupon, int ticketNum, double total) {
        Map<String, Object> order = new LinkedHashMap<>(coupon);
        long now = System.currentTimeMillis();
        order.put("id", nextId());
        order.put("merchant_pay_id", nextId());
        order.put("merchant_id", Long.parseLong(a.merchant_id));
        Map<String, Object> shop = shops.get(a.merchant_id);
        order.put("merchant_name", shop == null ? null : shop.get("merchant_name"));
        order.put("create_time", now);
        order.put("expire_time", now + PAY_TIME);
        order.put("status", 0);
        order.put("ticket_num", ticketNum);
        order.put("total_amount", total);
        order.put("payments", new ArrayList<Map<String, Object>>());
        orders.add(order);
        return order;
    }

    /** The order of the account's shop; an order still waiting past its time has expired. */
    synchronized Map<String, Object> order(Account a, long merchantPayId) {
        for (Map<String, Object> order : orders(a)) {
            if (((Number) order.get("merchant_pay_id")).longValue() == merchantPayId) {
                return order;
            }
        }
        throw new StubServer.Fail("no such order");
    }

    /** The orders of the account's shop, newest first. */
    synchronized List<Map<String, Object>> orders(Account a) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> order : orders) {
            if (String.valueOf(order.get("merchant_id")).equals(a.merchant_id)) {
                if ((Integer) order.get("status") == 0 && (Long) order.get("expire_time") <= System.currentTimeMillis()) {
                    order.put("status", 3);
                }
                mine.add(0, order);
            }
        }
        return mine;
    }

    static String money(double amount) {
        return java.math.BigDecimal.valueOf(amount).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    // ---- Serving customers (ServeApi): the coupons customers hold, by their codes; hand-outs and redemptions ----

    /** One copy of a coupon a customer holds; its code is what the customer's QR code shows. */
    public static class Held {
        public long id;
        public String code;
        public Account customer;
        public Map<String, Object> coupon;
        public long handedOut;
        /** When it stops being valid; 0 for a long-term coupon. */
        public long expires;
        /** When it was redeemed; 0 while unused. */
        public long used;
    }

    /** One hand-out at the shop: how many copies of a coupon a customer got, and when. */
    public static class Handout {
        public Account customer;
        public Map<String, Object> coupon;
        public int num;
        public long time;
    }

    public final List<Held> held = new ArrayList<>();
    public final List<Handout> handouts = new ArrayList<>();

    /**
     * Gives the customer num copies of the coupon out of its stock, each under a new code; validity is in hours
     * (0: long term). Answers the copies.
     */
    public synchronized List<Held> handOut(Account customer, Map<String, Object> coupon, int num, long time) {
        coupon.put("ticket_num", count(coupon, "ticket_num") - num);
        coupon.put("pick_up_num", count(coupon, "pick_up_num") + num);
        Handout h = new Handout();
        h.customer = customer;
        h.coupon = coupon;
        h.num = num;
        h.time = time;
        handouts.add(h);
        List<Held> copies = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            Held copy = new Held();
            copy.id = nextId();
            do {
                copy.code = String.format("%06d%06d", random.nextInt(1000000), random.nextInt(1000000));
            } while (heldByCode(copy.code) != null);
            copy.customer = customer;
            copy.coupon = coupon;
            copy.handedOut = time;
            copy.expires = count(coupon, "validity") > 0 ? time + count(coupon, "validity") * 3600000L : 0;
            held.add(copy);
            copies.add(copy);
        }
        return copies;
    }

    /** Redeems the copy: it is used from then on, and counted as used on its coupon. */
    public synchronized void redeem(Held copy, long time) {
        copy.used = time;
        copy.coupon.put("used_num", count(copy.coupon, "used_num") + 1);
    }

    synchronized Held heldByCode(String code) {
        for (Held h : held) {
            if (h.code.equals(code)) {
                return h;
            }
        }
        return null;
    }

    static int count(Map<String, Object> coupon, String key) {
        Object v = coupon.get(key);
        return v instanceof Number ? ((Number) v).intValue() : v == null ? 0 : Integer.parseInt(v.toString());
    }

    // ---- end of serving customers ----
}
