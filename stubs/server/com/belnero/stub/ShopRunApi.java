// Part of the stand-in backend: running the shop: menu categories and items, promotions, notices and staff accounts.
package com.belnero.stub;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ShopRunApi {

    static final String DEFAULT_PASSWORD = "12345678";

    static void register(StubServer s) {
        Store store = s.store;

        // Menu categories: every shop has a default one (status 1) that can be neither renamed nor deleted.
        s.route("GET", "/director/product/productType/list", r -> {
            String shop = shop(r, 2);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> type : productTypes(store, shop)) {
                Map<String, Object> row = new LinkedHashMap<>(type);
                row.put("name", typeName(type, r.english()));
                row.put("num", products(store, shop, (Long) type.get("id")).size());
                list.add(row);
            }
            return list;
        });
        s.route("POST", "/director/product/productType/add", r -> {
            String shop = shop(r, 2);
            addProductType(store, shop, r.json());
            return null;
        });
        s.route("POST", "/director/product/productType/update", r -> {
            String shop = shop(r, 2);
            Map<String, Object> body = r.json();
            Map<String, Object> type = find(productTypes(store, shop), id(body.get("id")));
            if ((Integer) type.get("status") == 1) {
                throw new StubServer.Fail(r.english() ? "The default category cannot be changed" : "默认分类不能修改");
            }
            type.put("chinese_name", text(body, "chinese_name"));
            if (body.containsKey("english_name")) {
                type.put("english_name", body.get("english_name"));
            }
            return null;
        });
        s.route("GET", "/director/product/productType/delete", r -> {
            String shop = shop(r, 2);
            Map<String, Object> type = find(productTypes(store, shop), id(r.q("id")));
            if ((Integer) type.get("status") == 1) {
                throw new StubServer.Fail(r.english() ? "The default category cannot be deleted" : "默认分类不能删除");
            }
            if (!products(store, shop, (Long) type.get("id")).isEmpty()) {
                throw new StubServer.Fail(r.english() ? "The category still holds products" : "该分类下还有商品");
            }
            store.productTypes.remove(type);
            return null;
        });
        s.route("POST", "/director/product/productType/sort", r -> {
            String shop = shop(r, 2);
            List<Map<String, Object>> types = productTypes(store, shop);
            List<?> ids = (List<?>) r.json().get("ids");
            for (int i = 0; i < ids.size(); i++) {
                find(types, id(ids.get(i))).put("sorts", i);
            }
            return null;
        });

        // Menu items of one category, a page at a time.
        s.route("GET", "/director/product/product/list", r -> {
            String shop = shop(r, 2);
            Map<String, Object> type = find(productTypes(store, shop), id(r.q("typeId")));
            List<Map<String, Object>> all = products(store, shop, (Long) type.get("id"));
            int pageNum = Math.max(1, Integer.parseInt(r.q("pageNum")));
            int pageSize = Math.max(1, Integer.parseInt(r.q("pageSize")));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(all.size(), pageNum * pageSize); i++) {
                list.add(productRow(all.get(i), type, r.english()));
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("list", list);
            page.put("pageNum", pageNum);
            page.put("pages", (all.size() + pageSize - 1) / pageSize);
            page.put("total", all.size());
            return page;
        });
        s.route("POST", "/director/product/product/add", r -> {
            String shop = shop(r, 2);
            Map<String, Object> body = r.json();
            addProduct(store, shop, find(productTypes(store, shop), id(body.get("type"))), body);
            return null;
        });
        s.route("POST", "/director/product/product/update", r -> {
            String shop = shop(r, 2);
            Map<String, Object> body = r.json();
            fillProduct(find(products(store, shop, null), id(body.get("id"))), body);
            return null;
        });
        s.route("GET", "/director/product/product/delete", r -> {
            String shop = shop(r, 2);
            store.products.remove(find(products(store, shop, null), id(r.q("id"))));
            return null;
        });
        s.route("POST", "/bgd/merchant/productPic/upload", r -> {
            r.user();
            return StubServer.IMAGE_URL + store.saveFile("product", r.file());
        });

        // Promotions.
        s.route("GET", "/clerk/activity/list", r -> activities(store, shop(r, 3)));
        s.route("POST", "/boss/merchant/activity/add", r -> {
            Store.Account user = r.user();
            String shop = shop(r, 2);
            Map<String, Object> activity = new LinkedHashMap<>();
            activity.put("id", store.nextId());
            activity.put("merchant_id", shop);
            activity.put("merchant_user_id", String.valueOf(user.id));
            activity.put("merchant_user_name", user.name);
            activity.put("create_time", String.valueOf(System.currentTimeMillis()));
            activity.put("status", 1);
            fillActivity(activity, r.json());
            store.activities.add(activity);
            return null;
        });
        s.route("POST", "/boss/merchant/activity/update", r -> {
            String shop = shop(r, 2);
            Map<String, Object> body = r.json();
            fillActivity(find(ofShop(store.activities, shop), id(body.get("id"))), body);
            return null;
        });
        s.route("GET", "/boss/merchant/activity/delete", r -> {
            String shop = shop(r, 2);
            store.activities.remove(find(ofShop(store.activities, shop), id(r.q("id"))));
            return null;
        });
        s.route("POST", "/bgd/merchant/merchantActiv/upload", r -> {
            r.user();
            return StubServer.IMAGE_URL + store.saveFile("activity", r.file());
        });

        // Notices, newest first.
        s.route("GET", "/clerk/user/message/list", r -> notices(store, shop(r, 3)));
        s.route("POST", "/boss/user/message/add", r -> {
            String shop = shop(r, 2);
            Map<String, Object> notice = new LinkedHashMap<>();
            notice.put("id", store.nextId());
            notice.put("merchant_id", shop);
            notice.put("create_time", String.valueOf(System.currentTimeMillis()));
            fillNotice(notice, r.json());
            store.notices.add(notice);
            return null;
        });
        s.route("POST", "/boss/user/message/update", r -> {
            String shop = shop(r, 2);
            Map<String, Object> body = r.json();
            fillNotice(find(ofShop(store.notices, shop), id(body.get("id"))), body);
            return null;
        });
        s.route("GET", "/boss/user/message/delete", r -> {
            String shop = shop(r, 2);
            store.notices.remove(find(ofShop(store.notices, shop), id(r.q("id"))));
            return null;
        });

        // Staff accounts: managers (2) and cashiers (3) of the owner's shop, made with the default password,
        // which they must change at their first log-in.
        s.route("GET", "/boss/user/explain", r -> {
            shop(r, 1);
            Map<String, Object> explain = new LinkedHashMap<>();
            explain.put("director", r.english()
                    ? "Manager: runs the shop: coupons, menu, promotions, notices, verification and statistics."
                    : "店长：可管理店铺的优惠券、菜单、活动、公告，可核销并查看统计。");
            explain.put("clerk", r.english()
                    ? "Cashier: verifies customers' coupons and checks the cash register."
                    : "收银员：可核销顾客的优惠券并查看收银对账。");
            return explain;
        });
        s.route("GET", "/boss/user/list", r -> {
            String shop = shop(r, 1);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Account a : store.accounts) {
                if (shop.equals(a.merchant_id) && a.user_type != 1) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", a.id);
                    row.put("account", a.account);
                    row.put("name", a.name);
                    row.put("avatar", a.avatar);
                    row.put("user_type", a.user_type);
                    row.put("status", a.enabled ? 1 : 0);
                    list.add(row);
                }
            }
            return list;
        });
        s.route("POST", "/boss/user/add", r -> {
            String shop = shop(r, 1);
            Map<String, Object> body = r.json();
            String account = text(body, "account");
            if (store.byAccount(account) != null) {
                throw new StubServer.Fail(r.english() ? "This login name is taken" : "该登录名已存在");
            }
            int userType = role(body);
            Store.Account a = store.addAccount(account, DEFAULT_PASSWORD, userType);
            a.name = text(body, "name");
            a.merchant_id = shop;
            a.update_password = 1;
            a.enabled = body.get("status") != null && ((Number) body.get("status")).intValue() == 1;
            return null;
        });
        s.route("POST", "/boss/user/update", r -> {
            String shop = shop(r, 1);
            Map<String, Object> body = r.json();
            Store.Account a = staff(store, shop, id(body.get("id")));
            if (!empty(body.get("name"))) {
                a.name = (String) body.get("name");
            }
            a.user_type = role(body);
            a.enabled = body.get("status") != null && ((Number) body.get("status")).intValue() == 1;
            return null;
        });
        s.route("GET", "/boss/user/reset", r -> {
            Store.Account a = staff(store, shop(r, 1), id(r.q("id")));
            a.password = DEFAULT_PASSWORD;
            a.update_password = 1;
            return null;
        });
        s.route("GET", "/boss/user/delete", r -> {
            Store.Account a = staff(store, shop(r, 1), id(r.q("id")));
            store.accounts.remove(a);
            return null;
        });
    }

    /** The caller's shop; only user types up to maxType may call (1 owner, 2 manager, 3 cashier). */
    static String shop(StubServer.Req r, int maxType) {
        Store.Account user = r.user();
        if ("0".equals(user.merchant_id)) {
            throw new StubServer.Fail(r.english() ? "Open a shop first" : "暂未开店");
        }
        if (user.user_type > maxType) {
            throw new StubServer.Fail(r.english() ? "No permission" : "没有权限");
        }
        return user.merchant_id;
    }

    /** The shop's categories by sorts, the default one made on first use. */
    static List<Map<String, Object>> productTypes(Store store, String shop) {
        List<Map<String, Object>> types = ofShop(store.productTypes, shop);
        if (types.isEmpty()) {
            Map<String, Object> type = productType(store, shop, "默认分类", "Default", 0, 1);
            store.productTypes.add(type);
            types.add(type);
        }
        types.sort(Comparator.comparingInt((Map<String, Object> t) -> (Integer) t.get("sorts"))
                .thenComparingLong(t -> (Long) t.get("id")));
        return types;
    }

    /** Adds a category to the shop as the app's category form sends it; answers the category. */
    static Map<String, Object> addProductType(Store store, String shop, Map<String, Object> body) {
        productTypes(store, shop); // the default one comes first
        Map<String, Object> type = productType(store, shop, text(body, "chinese_name"), (String) body.get("english_name"),
                body.get("sorts") == null ? 0 : ((Number) body.get("sorts")).intValue(), 0);
        store.productTypes.add(type);
        return type;
    }

    static String typeName(Map<String, Object> type, boolean english) {
        return String.valueOf(english && !empty(type.get("english_name")) ? type.get("english_name") : type.get("chinese_name"));
    }

    private static Map<String, Object> productType(Store store, String shop, String chinese, String english, int sorts, int status) {
        Map<String, Object> type = new LinkedHashMap<>();
        type.put("id", store.nextId());
        type.put("merchant_id", shop);
        type.put("chinese_name", chinese);
        type.put("english_name", english);
        type.put("status", status);
        type.put("sorts", sorts);
        return type;
    }

    /** The shop's products, of one category or (typeId null) of all. */
    static List<Map<String, Object>> products(Store store, String shop, Long typeId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> product : ofShop(store.products, shop)) {
            if (typeId == null || typeId.equals(product.get("type"))) {
                list.add(product);
            }
        }
        return list;
    }

    /** Adds a product to the shop's category as the app's product form sends it; answers the product. */
    static Map<String, Object> addProduct(Store store, String shop, Map<String, Object> type, Map<String, Object> body) {
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("id", store.nextId());
        product.put("merchant_id", shop);
        product.put("type", type.get("id"));
        product.put("status", 1);
        fillProduct(product, body);
        store.products.add(product);
        return product;
    }

    /** The product as the item list answers it, its name and category's name in the asked language. */
    static Map<String, Object> productRow(Map<String, Object> product, Map<String, Object> type, boolean english) {
        Map<String, Object> row = new LinkedHashMap<>(product);
        row.put("product_name", english && !empty(row.get("product_english_name"))
                ? row.get("product_english_name") : row.get("product_chinese_name"));
        row.put("category", typeName(type, english));
        return row;
    }

    /** The shop's menu: its categories in order, each {id, name, products} with the products as the item list answers them. */
    static List<Map<String, Object>> menu(Store store, String shop, boolean english) {
        List<Map<String, Object>> menu = new ArrayList<>();
        for (Map<String, Object> type : productTypes(store, shop)) {
            List<Map<String, Object>> products = new ArrayList<>();
            for (Map<String, Object> product : products(store, shop, (Long) type.get("id"))) {
                products.add(productRow(product, type, english));
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("id", type.get("id"));
            group.put("name", typeName(type, english));
            group.put("products", products);
            menu.add(group);
        }
        return menu;
    }

    /** The shop's promotions, newest first, each with its time_status today (1 not started, 2 running, 3 ended). */
    static List<Map<String, Object>> activities(Store store, String shop) {
        String today = LocalDate.now().toString();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> activity : ofShop(store.activities, shop)) {
            Map<String, Object> row = new LinkedHashMap<>(activity);
            String start = String.valueOf(activity.get("start_time"));
            String end = String.valueOf(activity.get("end_time"));
            row.put("time_status", today.compareTo(start) < 0 ? 1 : today.compareTo(end) > 0 ? 3 : 2);
            list.add(0, row);
        }
        return list;
    }

    /** The shop's notices, newest first. */
    static List<Map<String, Object>> notices(Store store, String shop) {
        List<Map<String, Object>> list = new ArrayList<>(ofShop(store.notices, shop));
        Collections.reverse(list);
        return list;
    }

    private static void fillProduct(Map<String, Object> product, Map<String, Object> body) {
        product.put("product_chinese_name", text(body, "chinese_name"));
        product.put("product_english_name", body.get("english_name"));
        try {
            product.put("product_price", Double.parseDouble(text(body, "product_price")));
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("bad price");
        }
        product.put("images", text(body, "images"));
    }

    private static void fillActivity(Map<String, Object> activity, Map<String, Object> body) {
        for (String key : new String[]{"name_chinese", "introduce_chinese", "rule_chinese", "start_time", "end_time"}) {
            activity.put(key, text(body, key));
        }
        for (String key : new String[]{"name_english", "introduce_english", "ruls_english"}) {
            activity.put(key, body.get(key));
        }
        if (String.valueOf(activity.get("start_time")).compareTo(String.valueOf(activity.get("end_time"))) > 0) {
            throw new StubServer.Fail("the end comes before the start");
        }
        Object images = body.get("image");
        if (!(images instanceof List) || ((List<?>) images).isEmpty()) {
            throw new StubServer.Fail("missing image");
        }
        activity.put("image", new ArrayList<>((List<?>) images));
    }

    private static void fillNotice(Map<String, Object> notice, Map<String, Object> body) {
        notice.put("chinese_message", text(body, "chinese_message"));
        notice.put("english_message", body.get("english_message"));
    }

    private static int role(Map<String, Object> body) {
        int userType = body.get("user_type") == null ? 0 : ((Number) body.get("user_type")).intValue();
        if (userType != 2 && userType != 3) {
            throw new StubServer.Fail("user_type must be 2 or 3");
        }
        return userType;
    }

    private static Store.Account staff(Store store, String shop, long id) {
        for (Store.Account a : store.accounts) {
            if (a.id == id && shop.equals(a.merchant_id) && a.user_type != 1) {
                return a;
            }
        }
        throw new StubServer.Fail("no such account: " + id);
    }

    private static List<Map<String, Object>> ofShop(List<Map<String, Object>> all, String shop) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : all) {
            if (shop.equals(row.get("merchant_id"))) {
                list.add(row);
            }
        }
        return list;
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, long id) {
        for (Map<String, Object> row : rows) {
            if (((Long) row.get("id")) == id) {
                return row;
            }
        }
        throw new StubServer.Fail("no such id: " + id);
    }

    private static long id(Object value) {
        try {
            return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(String.valueOf(value));
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("bad id: " + value);
        }
    }

    private static String text(Map<String, Object> body, String key) {
        Object value = body.get(key);
        if (empty(value)) {
            throw new StubServer.Fail("missing " + key);
        }
        return String.valueOf(value);
    }

    private static boolean empty(Object value) {
        return value == null || String.valueOf(value).isEmpty();
    }
}
