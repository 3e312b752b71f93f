// Part of the stand-in backend: the merchant's coupons and packages: lists, counters, creating, stock, details and taking them off the shelf.
package com.belnero.stub;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CouponApi {

    /** The most tickets one coupon may hold, and the largest face value. */
    static final int MAX_TICKETS = 1000;
    static final double MAX_AMOUNT = 10000;
    /** The service charge for each copy released or added, paid through the order it makes. */
    static final double SERVICE_CHARGE = 2;

    static void register(StubServer s) {
        Store store = s.store;
        s.route("GET", "/boss/ticket/explain", r -> {
            r.user();
            boolean en = r.english();
            List<Map<String, Object>> kinds = new ArrayList<>();
            kinds.add(kind(1, en ? "Cash voucher" : "代金券", en ? "Customers pay part of the face value, or nothing, and spend the whole face value in the shop" : "顾客以低于面值的价格或免费获得，到店抵扣全部面值"));
            kinds.add(kind(2, en ? "Package" : "套餐", en ? "Dishes of the menu sold together at a lower price" : "菜单中的商品组合成套餐，优惠出售"));
            kinds.add(kind(3, en ? "Spend-and-save coupon" : "满减券", en ? "A reduction once the bill reaches an amount" : "消费满一定金额即减"));
            kinds.add(kind(4, en ? "Discount coupon" : "折扣券", en ? "A discount on the whole bill" : "整单打折"));
            kinds.add(kind(5, en ? "New customer coupon" : "新人券", en ? "A reduction on a new customer's first order" : "新顾客首单立减"));
            kinds.add(kind(6, en ? "Free-order coupon" : "免单券", en ? "One order free of charge" : "一单免费"));
            return kinds;
        });
        s.route("GET", "/boss/ticket/limit", r -> {
            r.user();
            boolean en = r.english();
            Map<String, Object> limit = new LinkedHashMap<>();
            limit.put("max_amount", MAX_AMOUNT);
            limit.put("max_ticket_num", MAX_TICKETS);
            limit.put("expire_selects", Arrays.asList(
                    option(en ? "long term" : "长期有效", "0"),
                    option(en ? "1 day" : "1天", "24"),
                    option(en ? "7 days" : "7天", "168"),
                    option(en ? "30 days" : "30天", "720")));
            limit.put("pick_selects", Arrays.asList(
                    option(en ? "Picked up on the platform" : "平台领取", "0"),
                    option(en ? "Handed out by the merchant" : "商家发放", "1")));
            limit.put("service_rate_dis", (en ? "Service charge per coupon: ₱" : "每张券服务费：₱") + Store.money(SERVICE_CHARGE));
            return limit;
        });
        s.route("POST", "/boss/ticket/add", r -> {
            Store.Account a = r.user();
            Map<String, Object> coupon = create(store, a, r.json(), r.english());
            return order(store, a, coupon, (int) num(coupon.get("total_num")), r.english());
        });
        s.route("GET", "/director/ticket/list", r -> {
            String category = r.query.get("ticket_category");
            String status = r.query.get("status");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> c : store.couponsOf(r.user())) {
                if ((category == null || category.isEmpty() || category.equals(String.valueOf(c.get("ticket_category"))))
                        && (status == null || status.equals(String.valueOf((int) num(c.get("status")))))) {
                    all.add(0, view(c, r.english()));
                }
            }
            int page = Integer.parseInt(r.q("pageNum"));
            int size = Integer.parseInt(r.q("pageSize"));
            int pages = (all.size() + size - 1) / size;
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("list", all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
            bean.put("pages", pages);
            bean.put("isLastPage", page >= pages);
            return bean;
        });
        // The tickets left on the shelf, by kind.
        s.route("GET", "/director/ticket/left", r -> {
            Store.Account a = r.user();
            int[] left = new int[7];
            for (Map<String, Object> c : store.couponsOf(a)) {
                if (num(c.get("status")) != 3) {
                    left[(int) num(c.get("ticket_category"))] += (int) num(c.get("ticket_num"));
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("cash_ticket_num", left[1]);
            bean.put("package_ticket_num", left[2]);
            bean.put("mj_ticket_num", left[3]);
            bean.put("zk_ticket_num", left[4]);
            bean.put("xr_ticket_num", left[5]);
            bean.put("md_ticket_num", left[6]);
            bean.put("merchant_id", a.merchant_id);
            return bean;
        });
        s.route("GET", "/director/ticket/detail", r -> {
            Map<String, Object> detail = view(coupon(store, r.user(), r.q("ticket_id"), r), r.english());
            detail.put("ticket_id", detail.get("id"));
            return detail;
        });
        s.route("POST", "/boss/ticket/num/add", r -> {
            Store.Account a = owner(r);
            Map<String, Object> c = coupon(store, a, r.q("id"), r);
            int add = Integer.parseInt(r.q("num"));
            int tickets = (int) num(c.get("ticket_num"));
            if (num(c.get("status")) == 3) {
                throw new StubServer.Fail(r.english() ? "This coupon is off the shelf" : "该券已下架");
            }
            if (add <= 0 || tickets + add > MAX_TICKETS) {
                throw new StubServer.Fail((r.english() ? "The number cannot exceed " : "发行张数不能超过") + (MAX_TICKETS - tickets));
            }
            c.put("ticket_num", tickets + add);
            c.put("total_num", (int) num(c.get("total_num")) + add);
            return order(store, a, c, add, r.english());
        });
        // The shop's menu categories that hold products, for picking a package's contents.
        s.route("GET", "/boss/ticket/ticket/product", r -> {
            List<Map<String, Object>> menu = ShopRunApi.menu(store, ShopRunApi.shop(r, 2), r.english());
            menu.removeIf(category -> ((List<?>) category.get("products")).isEmpty());
            return menu;
        });
        s.route("GET", "/boss/ticket/delete/explain", r -> {
            r.user();
            return r.english()
                    ? "Once off the shelf the coupon can no longer be picked up or handed out. Coupons customers already hold stay valid until they expire, and the coupon cannot be put back on the shelf."
                    : "下架后该券不能再被领取或发放，顾客已领取的券在有效期内仍可使用；下架后不能重新上架。";
        });
        s.route("GET", "/boss/ticket/delete", r -> {
            coupon(store, owner(r), r.q("id"), r).put("status", 3);
            return null;
        });
    }

    /** Stores a coupon as the app's GetUseBean describes it, under CouponsBean's keys; a new coupon is on the shelf (status 1). */
    static Map<String, Object> create(Store store, Store.Account a, Map<String, Object> bean, boolean en) {
        if (a.user_type != 1) {
            throw new StubServer.Fail(en ? "Only the owner can do this" : "只有店主可以操作");
        }
        int category = (int) num(bean.get("ticket_category"));
        int tickets = (int) num(bean.get("ticket_num"));
        if (category < 1 || category > 6) {
            throw new StubServer.Fail(en ? "Unknown kind of coupon" : "未知的券类型");
        }
        if (tickets <= 0 || tickets > MAX_TICKETS) {
            throw new StubServer.Fail((en ? "The number cannot exceed " : "发行张数不能超过") + MAX_TICKETS);
        }
        if (num(bean.get("m_price")) > MAX_AMOUNT) {
            throw new StubServer.Fail((en ? "The face value cannot exceed " : "面额不能超过") + MAX_AMOUNT);
        }
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", store.nextId());
        c.put("merchant_id", a.merchant_id);
        c.put("create_time", System.currentTimeMillis());
        c.put("ticket_category", category);
        c.put("status", 1);
        c.put("total_num", tickets);
        c.put("ticket_num", tickets);
        c.put("used_num", 0);
        c.put("pick_up_num", 0);
        for (String key : new String[]{"m_price", "d_price", "discount"}) {
            c.put(key, num(bean.get(key)));
        }
        for (String key : new String[]{"pay_cash", "pay_type", "pick_type", "limit_num", "validity", "cancel_ticket", "exchange_ticket", "appointment"}) {
            c.put(key, (int) num(bean.get(key)));
        }
        c.put("use_ticket_num", String.valueOf((int) num(bean.get("use_ticket_num"))));
        for (String key : new String[]{"validity_content", "pick_condition_zh", "pick_condition_en", "scope_zh", "scope_en",
                "content_zh", "content_en", "package_instructions_zh", "package_instructions_en"}) {
            c.put(key, bean.get(key));
        }
        if (category == 2) {
            c.put("ticket_name_zh", bean.get("ticket_name_zh"));
            c.put("ticket_name_en", bean.get("ticket_name_en"));
        } else {
            c.put("ticket_name_zh", name(c, false));
            c.put("ticket_name_en", name(c, true));
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        Object content = bean.get("package_content");
        if (content instanceof List) {
            for (Object o : (List<?>) content) {
                Map<?, ?> item = (Map<?, ?>) o;
                Map<String, Object> group = null;
                for (Map<String, Object> g : groups) {
                    if (g.get("category").equals(item.get("category"))) {
                        group = g;
                    }
                }
                if (group == null) {
                    group = new LinkedHashMap<>();
                    group.put("category", item.get("category"));
                    group.put("products", new ArrayList<Map<String, Object>>());
                    groups.add(group);
                }
                Map<String, Object> product = new LinkedHashMap<>();
                product.put("name", item.get("name"));
                product.put("num", (int) num(item.get("num")));
                product.put("amount", num(item.get("price")));
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> products = (List<Map<String, Object>>) group.get("products");
                products.add(product);
            }
        }
        c.put("package_content_list", groups);
        store.coupons.add(c);
        return c;
    }

    /** Records the waiting service-charge order for the copies released or added; answers its merchant_pay_id. */
    private static String order(Store store, Store.Account a, Map<String, Object> c, int copies, boolean en) {
        return String.valueOf(store.addOrder(a, view(c, en), copies, copies * SERVICE_CHARGE).get("merchant_pay_id"));
    }

    /** The coupon as CouponsBean reads it: the texts in the asked language and the discount it gives. */
    static Map<String, Object> view(Map<String, Object> c, boolean en) {
        Map<String, Object> v = new LinkedHashMap<>(c);
        for (String key : new String[]{"ticket_name", "scope", "pick_condition", "content", "package_instructions"}) {
            Object text = c.get(key + (en ? "_en" : "_zh"));
            if (text == null || text.toString().isEmpty()) {
                text = c.get(key + (en ? "_zh" : "_en"));
            }
            v.put(key, text);
        }
        // The share of the value the customer pays: the discount itself, or what is paid for what it is worth.
        BigDecimal pays;
        double m = num(c.get("m_price"));
        if (num(c.get("ticket_category")) == 4) {
            pays = BigDecimal.valueOf(num(c.get("discount")));
        } else if (m > 0) {
            pays = BigDecimal.valueOf(num(c.get("d_price"))).divide(BigDecimal.valueOf(m), 3, BigDecimal.ROUND_HALF_UP);
        } else {
            pays = BigDecimal.ZERO;
        }
        Map<String, Object> dis = new LinkedHashMap<>();
        dis.put("dis_cn", plain(pays.multiply(BigDecimal.TEN)));
        dis.put("dis_us", plain(BigDecimal.ONE.subtract(pays).multiply(BigDecimal.valueOf(100))));
        v.put("ticket_dis", dis);
        return v;
    }

    private static String name(Map<String, Object> c, boolean en) {
        String m = "₱" + plain(BigDecimal.valueOf(num(c.get("m_price"))));
        String d = "₱" + plain(BigDecimal.valueOf(num(c.get("d_price"))));
        String off = "₱" + plain(BigDecimal.valueOf(num(c.get("m_price"))).subtract(BigDecimal.valueOf(num(c.get("d_price")))));
        switch ((int) num(c.get("ticket_category"))) {
            case 1:
                if (num(c.get("d_price")) == 0) {
                    return en ? m + " voucher" : m + "券";
                }
                return en ? d + " for " + m + " voucher" : d + "代" + m + "券";
            case 3:
                return en ? "Over " + m + " minus " + off : "满" + m + "减" + off + "券";
            case 4:
                String zk = plain(BigDecimal.valueOf(num(c.get("discount"))).multiply(BigDecimal.TEN));
                return en ? zk + " discount coupon" : zk + "折券";
            case 5:
                return en ? "First Reduced " + m : "新人首单减" + m + "券";
            default:
                return en ? "Free of charge voucher" : "免单券";
        }
    }

    private static Map<String, Object> coupon(Store store, Store.Account a, String id, StubServer.Req r) {
        for (Map<String, Object> c : store.couponsOf(a)) {
            if (String.valueOf(c.get("id")).equals(id)) {
                return c;
            }
        }
        throw new StubServer.Fail(r.english() ? "No such coupon" : "该券不存在");
    }

    private static Store.Account owner(StubServer.Req r) {
        Store.Account a = r.user();
        if (a.user_type != 1) {
            throw new StubServer.Fail(r.english() ? "Only the owner can do this" : "只有店主可以操作");
        }
        return a;
    }

    private static Map<String, Object> kind(int type, String title, String content) {
        Map<String, Object> kind = new LinkedHashMap<>();
        kind.put("ticket_type", type);
        kind.put("title", title);
        kind.put("content", content);
        return kind;
    }

    private static Map<String, Object> option(String key, String value) {
        Map<String, Object> option = new LinkedHashMap<>();
        option.put("key", key);
        option.put("value", value);
        return option;
    }

    static double num(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : o == null || o.toString().isEmpty() ? 0 : Double.parseDouble(o.toString());
    }

    private static String plain(BigDecimal b) {
        b = b.stripTrailingZeros();
        return b.scale() < 0 ? b.setScale(0).toPlainString() : b.toPlainString();
    }
}
