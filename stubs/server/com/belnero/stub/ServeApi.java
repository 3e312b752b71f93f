// Part of the stand-in backend: serving customers: scanning and redeeming coupons, handing them out, reconciliation, statistics and the received/used lists.
package com.belnero.stub;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;

class ServeApi {

    static void register(StubServer s) {
        Store store = s.store;
        s.route("GET", "/clerk/scan", r -> {
            Store.Held copy = usable(store, r);
            Map<String, Object> c = copy.coupon;
            Map<String, Object> ticket = new LinkedHashMap<>();
            ticket.put("id", id(c));
            ticket.put("ticket_category", Store.count(c, "ticket_category"));
            ticket.put("ticket_name", name(c, r.english()));
            ticket.put("merchant_id", Long.parseLong(String.valueOf(c.get("merchant_id"))));
            ticket.put("merchant_name", shopName(store, c));
            ticket.put("m_price", amount(c, "m_price"));
            ticket.put("d_price", amount(c, "d_price"));
            ticket.put("validity", Store.count(c, "validity"));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", copy.id);
            bean.put("token", copy.code);
            bean.put("ticket_code", copy.code);
            bean.put("ticket_id", id(c));
            bean.put("user_id", copy.customer.id);
            bean.put("user_name", copy.customer.name);
            bean.put("mobile", copy.customer.mobile);
            bean.put("create_time", String.valueOf(copy.handedOut));
            bean.put("expire_time", copy.expires == 0 ? "" : String.valueOf(copy.expires));
            bean.put("expire_status", 1);
            bean.put("ticket", ticket);
            return bean;
        });
        s.route("GET", "/clerk/confirm", r -> {
            store.redeem(usable(store, r), System.currentTimeMillis());
            return null;
        });
        s.route("GET", "/clerk/handout/explain", r -> {
            r.user();
            return r.english()
                    ? "Coupons handed out come out of each coupon's stock; the customer finds them in their coupons and can use each copy once before it expires."
                    : "派发的优惠券从该券的库存中扣除，顾客可在自己的券包中查看，每张在有效期内可使用一次。";
        });
        s.route("GET", "/clerk/information", r -> {
            r.user();
            Store.Account c = customer(store, r.q("mobile_or_user_id"));
            if (c == null) {
                throw new StubServer.Fail(r.english() ? "No customer with this phone number or ID" : "未找到该手机号或ID的用户");
            }
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("id", String.valueOf(c.id));
            user.put("name", c.name);
            user.put("mobile", c.mobile);
            user.put("avatar", c.avatar);
            return user;
        });
        s.route("POST", "/clerk/handout", r -> {
            Store.Account a = r.user();
            Map<String, Object> body = r.json();
            Store.Account c = customer(store, String.valueOf(((Number) body.get("user_id")).longValue()));
            if (c == null) {
                throw new StubServer.Fail(r.english() ? "No such customer" : "该用户不存在");
            }
            Map<Map<String, Object>, Integer> wanted = new LinkedHashMap<>();
            Object tickets = body.get("handTickets");
            for (Object o : tickets instanceof List ? (List<?>) tickets : new ArrayList<>()) {
                Map<?, ?> t = (Map<?, ?>) o;
                Map<String, Object> coupon = coupon(store, a, ((Number) t.get("ticket_id")).longValue(), r);
                int n = ((Number) t.get("ticket_num")).intValue();
                if (Store.count(coupon, "status") != 1 || n <= 0) {
                    throw new StubServer.Fail((r.english() ? "Cannot hand out " : "不能派发") + name(coupon, r.english()));
                }
                wanted.merge(coupon, n, Integer::sum);
            }
            if (wanted.isEmpty()) {
                throw new StubServer.Fail(r.english() ? "Choose the coupons to hand out" : "请选择要派发的优惠券");
            }
            for (Map.Entry<Map<String, Object>, Integer> w : wanted.entrySet()) {
                int left = Store.count(w.getKey(), "ticket_num");
                if (w.getValue() > left) {
                    throw new StubServer.Fail(r.english()
                            ? "Only " + left + " left of " + name(w.getKey(), true)
                            : name(w.getKey(), false) + "仅剩" + left + "张");
                }
            }
            long now = System.currentTimeMillis();
            for (Map.Entry<Map<String, Object>, Integer> w : wanted.entrySet()) {
                store.handOut(c, w.getKey(), w.getValue(), now);
            }
            return null;
        });
        s.route("GET", "/clerk/check", r -> {
            Store.Account a = r.user();
            String time = r.query.get("time");
            YearMonth month = time == null || time.isEmpty() ? YearMonth.now()
                    : YearMonth.of(Integer.parseInt(time.split("-")[0]), Integer.parseInt(time.split("-")[1]));
            TreeMap<LocalDate, List<Store.Held>> days = new TreeMap<>();
            for (Store.Held h : store.held) {
                if (h.used != 0 && ofShop(h.coupon, a) && YearMonth.from(day(h.used)).equals(month)) {
                    days.computeIfAbsent(day(h.used), d -> new ArrayList<>()).add(h);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Store.Held> all = new ArrayList<>();
            for (Map.Entry<LocalDate, List<Store.Held>> d : days.entrySet()) {
                List<Map<String, Object>> payments = new ArrayList<>();
                for (Store.Held h : d.getValue()) {
                    Map<String, Object> p = new LinkedHashMap<>();
                    p.put("user_name", h.customer.name);
                    p.put("receivable", plain(amount(h.coupon, "m_price")));
                    p.put("receipts", plain(amount(h.coupon, "d_price")));
                    p.put("create_time", String.valueOf(h.used));
                    payments.add(p);
                }
                Map<String, Object> row = sums(d.getValue());
                row.put("time", d.getKey().toString());
                row.put("responseList", payments);
                rows.add(row);
                all.addAll(d.getValue());
            }
            Map<String, Object> bean = sums(all);
            bean.put("time", month.toString());
            bean.put("responseList", rows);
            return bean;
        });
        s.route("GET", "/director/ticket/statistics/month", r -> {
            Store.Account a = r.user();
            String m = r.query.get("month");
            YearMonth month = m == null || m.isEmpty() ? YearMonth.now() : YearMonth.parse(m);
            int publish = 0;
            for (Map<String, Object> c : store.coupons) {
                Object created = c.get("create_time");
                if (ofShop(c, a) && created instanceof Number && YearMonth.from(day(((Number) created).longValue())).equals(month)) {
                    publish += Store.count(c, "total_num");
                }
            }
            int[] counts = new int[3];
            for (Map<String, Object> c : store.coupons) {
                if (ofShop(c, a)) {
                    int[] n = activity(store, c, d -> YearMonth.from(d).equals(month));
                    for (int i = 0; i < 3; i++) {
                        counts[i] += n[i];
                    }
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("month", month.toString());
            bean.put("publish", publish);
            bean.put("gain", counts[0]);
            bean.put("use", counts[1]);
            bean.put("due", counts[2]);
            return bean;
        });
        s.route("GET", "/director/ticket/statistics/data", r -> {
            Store.Account a = r.user();
            String t = r.query.get("time");
            LocalDate day = t == null || t.isEmpty() ? LocalDate.now() : LocalDate.parse(t);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : store.coupons) {
                int[] n = ofShop(c, a) ? activity(store, c, day::equals) : new int[3];
                if (n[0] + n[1] + n[2] > 0) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("ticket_id", id(c));
                    row.put("ticket_name", name(c, r.english()));
                    row.put("ticket_category", Store.count(c, "ticket_category"));
                    row.put("gain", n[0]);
                    row.put("use", n[1]);
                    row.put("due", n[2]);
                    rows.add(row);
                }
            }
            int sort = Integer.parseInt(r.q("sort_type"));
            Comparator<Map<String, Object>> order = Comparator.comparingInt(row -> (int) row.get(sort < 2 ? "gain" : "use"));
            rows.sort(sort % 2 == 0 ? order : order.reversed());
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("list", rows);
            return bean;
        });
        s.route("GET", "/director/ticket/ticket/list", r -> {
            Store.Account a = r.user();
            Map<String, Object> coupon = coupon(store, a, Long.parseLong(r.q("merchant_ticket_id")), r);
            String t = r.query.get("time");
            LocalDate day = t == null || t.isEmpty() ? null : LocalDate.parse(t);
            List<Map<String, Object>> rows = new ArrayList<>();
            if ("2".equals(r.q("ticket_type"))) {
                for (Store.Handout h : store.handouts) {
                    if (h.coupon == coupon && (day == null || day.equals(day(h.time)))) {
                        rows.add(received(store, h.coupon, h.customer, h.num, h.time));
                    }
                }
            } else {
                for (Store.Held h : store.held) {
                    if (h.coupon == coupon && h.used != 0 && (day == null || day.equals(day(h.used)))) {
                        rows.add(received(store, h.coupon, h.customer, 1, h.used));
                    }
                }
            }
            rows.sort(Comparator.comparingLong((Map<String, Object> row) -> Long.parseLong((String) row.get("create_time"))).reversed());
            int page = Integer.parseInt(r.q("pageNum"));
            int size = Integer.parseInt(r.q("pageSize"));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("pageNum", page);
            bean.put("list", rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)));
            return bean;
        });
    }

    /** The coupon copy the token names, when this shop may redeem it now. */
    private static Store.Held usable(Store store, StubServer.Req r) {
        Store.Held copy = store.heldByCode(r.q("token").trim());
        if (copy == null || !ofShop(copy.coupon, r.user())) {
            throw new StubServer.Fail(r.english() ? "No coupon of this shop has this code" : "本店没有该券码的优惠券");
        }
        if (copy.used != 0) {
            throw new StubServer.Fail(r.english() ? "This coupon has been used" : "该券已使用");
        }
        if (copy.expires != 0 && copy.expires <= System.currentTimeMillis()) {
            throw new StubServer.Fail(r.english() ? "This coupon has expired" : "该券已过期");
        }
        return copy;
    }

    /** A customer by the number part of their phone ("63-9171234567" matches "9171234567") or by id. */
    private static Store.Account customer(Store store, String key) {
        String wanted = key.replace(" ", "");
        for (Store.Account a : store.accounts) {
            String mobile = a.mobile == null ? "" : a.mobile;
            if (a.user_type == 4 && (wanted.equals(String.valueOf(a.id)) || wanted.equals(mobile)
                    || wanted.equals(mobile.substring(mobile.indexOf('-') + 1)))) {
                return a;
            }
        }
        return null;
    }

    private static Map<String, Object> coupon(Store store, Store.Account a, long id, StubServer.Req r) {
        for (Map<String, Object> c : store.coupons) {
            if (ofShop(c, a) && id(c) == id) {
                return c;
            }
        }
        throw new StubServer.Fail(r.english() ? "No such coupon" : "该券不存在");
    }

    /** Copies of the coupon received, used, and expired unused, on the days "on" accepts. */
    private static int[] activity(Store store, Map<String, Object> c, Predicate<LocalDate> on) {
        int[] n = new int[3];
        for (Store.Handout h : store.handouts) {
            if (h.coupon == c && on.test(day(h.time))) {
                n[0] += h.num;
            }
        }
        long now = System.currentTimeMillis();
        for (Store.Held h : store.held) {
            if (h.coupon == c && h.used != 0 && on.test(day(h.used))) {
                n[1]++;
            }
            if (h.coupon == c && h.used == 0 && h.expires != 0 && h.expires <= now && on.test(day(h.expires))) {
                n[2]++;
            }
        }
        return n;
    }

    /** Totals of redeemed copies: what was due (face value), what was received (price paid) and the customers. */
    private static Map<String, Object> sums(List<Store.Held> used) {
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal reality = BigDecimal.ZERO;
        Set<Long> customers = new HashSet<>();
        for (Store.Held h : used) {
            amount = amount.add(amount(h.coupon, "m_price"));
            reality = reality.add(amount(h.coupon, "d_price"));
            customers.add(h.customer.id);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("amount", plain(amount));
        bean.put("reality", plain(reality));
        bean.put("user_num", customers.size());
        return bean;
    }

    /** A row of the received or used list; every copy here was handed out and redeemed at the shop ("name"). */
    private static Map<String, Object> received(Store store, Map<String, Object> coupon, Store.Account customer, int num, long time) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_name", customer.name);
        row.put("ticket_num", num);
        row.put("name", shopName(store, coupon));
        row.put("create_time", String.valueOf(time));
        return row;
    }

    private static boolean ofShop(Map<String, Object> coupon, Store.Account a) {
        return a.merchant_id.equals(String.valueOf(coupon.get("merchant_id")));
    }

    private static long id(Map<String, Object> coupon) {
        return ((Number) coupon.get("id")).longValue();
    }

    private static String name(Map<String, Object> coupon, boolean en) {
        Object name = coupon.get(en ? "ticket_name_en" : "ticket_name_zh");
        return name != null ? name.toString() : String.valueOf(coupon.get("ticket_name"));
    }

    private static String shopName(Store store, Map<String, Object> coupon) {
        Map<String, Object> shop = store.shops.get(String.valueOf(coupon.get("merchant_id")));
        return shop == null ? "" : String.valueOf(shop.get("merchant_name"));
    }

    private static BigDecimal amount(Map<String, Object> coupon, String key) {
        Object v = coupon.get(key);
        return v == null ? BigDecimal.ZERO : new BigDecimal(v.toString());
    }

    private static String plain(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
