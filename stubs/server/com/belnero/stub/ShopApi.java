// Part of the stand-in backend: the merchant's shop: opening it, its details and edits, areas and business categories, and the home dashboard.
package com.belnero.stub;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ShopApi {

    /** The platform's lists: id, English and Chinese label, and for categories the sub-categories. */
    static final class Ref {
        final int id;
        final String en;
        final String zh;
        final List<Ref> children;

        Ref(int id, String en, String zh, Ref... children) {
            this.id = id;
            this.en = en;
            this.zh = zh;
            this.children = Arrays.asList(children);
        }

        String label(boolean english) {
            return english ? en : zh;
        }
    }

    static final List<Ref> AREAS = Arrays.asList(
            new Ref(101, "Makati", "马卡蒂"),
            new Ref(102, "Taguig", "达义"),
            new Ref(103, "Pasay", "帕赛"),
            new Ref(104, "Manila", "马尼拉"),
            new Ref(105, "Quezon City", "奎松市"));

    static final List<Ref> STORE_TYPES = Arrays.asList(
            new Ref(1, "Chain store", "连锁店"),
            new Ref(2, "Independent store", "独立店"));

    static final List<Ref> CATEGORIES = Arrays.asList(
            new Ref(1, "Food", "美食",
                    new Ref(11, "Restaurant", "餐厅",
                            new Ref(111, "Chinese", "中餐"),
                            new Ref(112, "Filipino", "菲律宾菜"),
                            new Ref(113, "Japanese", "日料")),
                    new Ref(12, "Cafe", "咖啡厅"),
                    new Ref(13, "Bakery", "面包店")),
            new Ref(2, "Entertainment", "娱乐",
                    new Ref(21, "KTV", "KTV"),
                    new Ref(22, "Cinema", "电影院")),
            new Ref(3, "Beauty", "丽人",
                    new Ref(31, "Hair salon", "美发"),
                    new Ref(32, "Spa", "水疗")));

    static final String AGREEMENT_URL = "http://api.shop.example:" + StubServer.API_PORT + "/agreement/merchant.html";

    static void register(StubServer s) {
        Store store = s.store;
        s.route("GET", "/clerk/user/main", r -> {
            Map<String, Object> shop = store.shops.get(r.user().merchant_id);
            Map<String, Object> home = new LinkedHashMap<>();
            home.put("merchant_status", shop == null ? -1 : num(shop, "merchant_status").intValue());
            home.put("reject_content", shop == null ? null : shop.get("reject_content"));
            home.put("create_time", shop == null ? 0 : num(shop, "create_time").longValue());
            home.put("show_function", shop == null ? 0 : num(shop, "show_function").intValue());
            home.put("adverts", new ArrayList<>(store.adverts));
            return home;
        });
        s.route("GET", "/boss/merchant/limit", r -> {
            r.user();
            List<Map<String, Object>> types = new ArrayList<>();
            for (Ref t : STORE_TYPES) {
                Map<String, Object> type = new LinkedHashMap<>();
                type.put("key", t.label(r.english()));
                type.put("value", String.valueOf(t.id));
                types.add(type);
            }
            Map<String, Object> limit = new LinkedHashMap<>();
            limit.put("agreement_url", AGREEMENT_URL);
            limit.put("store_type", types);
            return limit;
        });
        s.route("GET", "/boss/merchant/area", r -> {
            r.user();
            List<Map<String, Object>> areas = new ArrayList<>();
            for (Ref a : AREAS) {
                Map<String, Object> area = new LinkedHashMap<>();
                area.put("id", String.valueOf(a.id));
                area.put("area", a.label(r.english()));
                areas.add(area);
            }
            return areas;
        });
        s.route("GET", "/boss/merchant/merchantType", r -> {
            r.user();
            return tree(CATEGORIES, r.english());
        });
        s.route("POST", "/boss/merchant/add", r -> {
            Store.Account a = r.user();
            if (a.user_type != 1) {
                throw new StubServer.Fail(r.english() ? "Only the owner can open a shop" : "只有店主可以开店");
            }
            if (store.shops.containsKey(a.merchant_id)) {
                throw new StubServer.Fail(r.english() ? "You have a shop already" : "您已经开过店了");
            }
            Map<String, Object> shop = checked(r.json(), r);
            String id = String.valueOf(store.nextId());
            shop.put("id", id);
            shop.put("merchant_name", shop.get("merchant_chinese_name"));
            shop.put("merchant_status", 0);
            shop.put("create_time", System.currentTimeMillis());
            store.shops.put(id, shop);
            a.merchant_id = id;
            return id;
        });
        s.route("POST", "/director/merchant/update", r -> {
            Map<String, Object> shop = ownShop(store, r);
            Map<String, Object> updated = new LinkedHashMap<>(shop);
            for (Map.Entry<String, Object> e : r.json().entrySet()) {
                if (e.getValue() != null) {
                    updated.put(e.getKey(), e.getValue());
                }
            }
            checked(updated, r);
            updated.put("merchant_name", updated.get("merchant_chinese_name"));
            if (num(shop, "merchant_status").intValue() == 2) {
                // A rejected shop that is mended goes back for review.
                updated.put("merchant_status", 0);
                updated.remove("reject_content");
            }
            shop.clear();
            shop.putAll(updated);
            return null;
        });
        s.route("GET", "/director/merchant/detail", r -> detail(store, ownShop(store, r), r.english()));
        s.route("POST", "/bgd/merchant/merchantPic/upload", r -> upload(store, r, "merchant"));
        s.route("POST", "/bgd/merchant/merchantVideo/upload", r -> upload(store, r, "video"));
    }

    /** The caller's shop, for its owner and managers. */
    private static Map<String, Object> ownShop(Store store, StubServer.Req r) {
        Store.Account a = r.user();
        Map<String, Object> shop = store.shops.get(a.merchant_id);
        if (shop == null) {
            throw new StubServer.Fail(r.english() ? "You have not opened a shop" : "您还没有开店");
        }
        if (a.user_type > 2) {
            throw new StubServer.Fail(r.english() ? "No permission" : "没有权限");
        }
        return shop;
    }

    /** Refuses a shop without the fields the form asks for, or with an area or category the platform has not. */
    private static Map<String, Object> checked(Map<String, Object> shop, StubServer.Req r) {
        for (String key : new String[]{"merchant_chinese_name", "merchant_address", "landmark", "mobile"}) {
            if (str(shop, key).trim().isEmpty()) {
                throw new StubServer.Fail((r.english() ? "Missing " : "缺少") + key);
            }
        }
        if (find(AREAS, num(shop, "area_id").intValue()) == null) {
            throw new StubServer.Fail(r.english() ? "Unknown area" : "区域不存在");
        }
        if (num(shop, "merchant_type").intValue() != 0 && find(CATEGORIES, num(shop, "merchant_type").intValue()) == null) {
            throw new StubServer.Fail(r.english() ? "Unknown business category" : "商户类别不存在");
        }
        return shop;
    }

    private static Object upload(Store store, StubServer.Req r, String folder) {
        r.user();
        byte[] file = r.file();
        if (file.length == 0) {
            throw new StubServer.Fail(r.english() ? "The file is empty" : "文件为空");
        }
        return StubServer.IMAGE_URL + store.saveFile(folder, file);
    }

    /** The shop as the app's MerchantDetailsBean. */
    static Map<String, Object> detail(Store store, Map<String, Object> shop, boolean english) {
        Map<String, Object> d = new LinkedHashMap<>();
        String id = (String) shop.get("id");
        d.put("merchant_id", Long.parseLong(id));
        d.put("merchant_name", str(shop, "merchant_name"));
        d.put("status", num(shop, "merchant_status").intValue());
        d.put("phunited", 0);
        Ref storeType = find(STORE_TYPES, num(shop, "store_type").intValue());
        d.put("store_type", num(shop, "store_type").intValue());
        d.put("store_type_value", storeType == null ? "" : storeType.label(english));
        Ref type = find(CATEGORIES, num(shop, "merchant_type").intValue());
        Ref sub = type == null ? null : findDeep(type.children, num(shop, "merchant_sub_type").intValue());
        d.put("merchant_type", num(shop, "merchant_type").intValue());
        d.put("merchant_sub_type", num(shop, "merchant_sub_type").intValue());
        d.put("secondTypeName", type == null ? "" : type.label(english));
        d.put("thirdTypeName", sub == null ? "" : sub.label(english));
        Ref area = find(AREAS, num(shop, "area_id").intValue());
        d.put("area_id", num(shop, "area_id").longValue());
        d.put("area_name", area == null ? "" : area.label(english));
        for (String key : new String[]{"mobile", "wx_account", "merchant_address", "landmark", "video",
                "english_content", "consumption", "open_time", "close_time"}) {
            d.put(key, str(shop, key));
        }
        d.put("content", str(shop, "chinese_content"));
        d.put("latitude", num(shop, "latitude").doubleValue());
        d.put("longitude", num(shop, "longitude").doubleValue());
        List<String> images = new ArrayList<>();
        images.add(str(shop, "storefront_image"));
        Object interiors = shop.get("interior_images");
        if (interiors instanceof List) {
            for (Object image : (List<?>) interiors) {
                images.add(String.valueOf(image));
            }
        }
        images.removeIf(String::isEmpty);
        d.put("images", String.join(",", images));
        for (String key : new String[]{"delivery", "room", "wifi", "park", "appointment"}) {
            d.put(key, num(shop, key).intValue());
        }
        d.put("working", working(str(shop, "open_time"), str(shop, "close_time")));
        d.put("gold", num(shop, "gold").doubleValue());
        d.put("silver", num(shop, "silver").doubleValue());
        d.put("goldDis", discount(num(shop, "gold").doubleValue()));
        d.put("silverDis", discount(num(shop, "silver").doubleValue()));
        List<Map<String, Object>> tickets = new ArrayList<>();
        for (Map<String, Object> coupon : store.coupons) {
            Object merchant = coupon.get("merchant_id");
            if (merchant != null && id.equals(String.valueOf(merchant instanceof Number ? ((Number) merchant).longValue() : merchant))
                    && num(coupon, "status").intValue() == 1) {
                tickets.add(CouponApi.view(coupon, english));
            }
        }
        d.put("tickets", tickets);
        List<Object> products = new ArrayList<>();
        for (Map<String, Object> category : ShopRunApi.menu(store, id, english)) {
            products.addAll((List<?>) category.get("products"));
        }
        d.put("productResponses", products);
        d.put("activityResponses", ShopRunApi.activities(store, id));
        d.put("messageResponses", ShopRunApi.notices(store, id));
        return d;
    }

    /** 1 while the shop is within its hours now; a close at or before the open ends on the next day. */
    static int working(String open, String close) {
        if (open.isEmpty() || close.isEmpty()) {
            return 0;
        }
        LocalTime from = LocalTime.parse(open);
        LocalTime to = LocalTime.parse(close);
        LocalTime now = LocalTime.now();
        boolean within = to.isAfter(from) ? !now.isBefore(from) && now.isBefore(to) : !now.isBefore(from) || now.isBefore(to);
        return within ? 1 : 0;
    }

    /** A card discount of e.g. 9.5 (Chinese "9.5折") is 5 % off. */
    private static Map<String, Object> discount(double rate) {
        Map<String, Object> dis = new LinkedHashMap<>();
        dis.put("dis_cn", plain(rate));
        dis.put("dis_us", plain(rate == 0 ? 0 : Math.round((10 - rate) * 100) / 10.0));
        return dis;
    }

    private static String plain(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static List<Map<String, Object>> tree(List<Ref> refs, boolean english) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Ref ref : refs) {
            Map<String, Object> node = new LinkedHashMap<>();
            node.put("id", ref.id);
            node.put("name", ref.label(english));
            node.put("childType", tree(ref.children, english));
            list.add(node);
        }
        return list;
    }

    private static Ref find(List<Ref> refs, int id) {
        for (Ref ref : refs) {
            if (ref.id == id) {
                return ref;
            }
        }
        return null;
    }

    private static Ref findDeep(List<Ref> refs, int id) {
        for (Ref ref : refs) {
            Ref found = ref.id == id ? ref : findDeep(ref.children, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Number num(Map<String, Object> map, String key) {
        Object v = map.get(key);
        if (v instanceof String && !((String) v).isEmpty()) {
            return Double.parseDouble((String) v);
        }
        return v instanceof Number ? (Number) v : 0;
    }

    private static String str(Map<String, Object> map, String key) {
        Object v = map.get(key);
        return v == null ? "" : String.valueOf(v);
    }
}
