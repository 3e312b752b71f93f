/*
 * Mutable holder for one merchant's full details: names and content in several languages, address
 * and coordinates, opening times, type ids and names, facility values, gold and silver values with
 * their description beans, media strings, and four lists of offers and products. Accessors only
 * store and return fields, with no parsing, checks or derived values. Neither this class nor its
 * nested classes implement Serializable, so an instance can't pass through Java serialization as
 * it stands.
 */
package com.belnero.merchant.model;

import java.util.List;

public class ShopDetailsBean {

    /**
     * The int facility fields, such as appointment, delivery, park, room, wifi and working, accept
     * any value. An unset one reads 0, the same as an explicit 0.
     */
    private int appointment;
    /**
     * A primitive long id with no null state, unlike the boxed Long ids in QrcodeResultBean, so a
     * missing area reads 0.
     */
    private long area_id;
    private String area_name;
    private String bussiness_cycle;
    private String chinese_content;
    /**
     * Opening and closing times are stored as raw strings and nothing parses or compares them. A
     * check such as whether the shop is open now has to parse them first.
     */
    private String close_time;
    private String consumption;
    private String content;
    private int delivery;
    private String english_content;
    /**
     * gold is a double but silver below is an int. A fractional silver value must be cast and is
     * truncated, e.g. (int) 2.9 gives 2.
     */
    private double gold;
    /**
     * goldDis and silverDis stay null until set, so getGoldDis().getDis_cn() on an unset shop
     * throws NullPointerException.
     */
    private GoldDisBean goldDis;
    /**
     * images and video are each one String; this class neither splits nor validates them.
     */
    private String images;
    private String landmark;
    /**
     * Both coordinates default to 0.0, so an unset shop reads as latitude 0, longitude 0. That is
     * a real point, and the class can't tell it from a set one.
     */
    private double latitude;
    private double longitude;
    private String merchant_address;
    /**
     * The three name fields and the three content fields are kept side by side; setting one does
     * not update the others.
     */
    private String merchant_chinese_name;
    private String merchant_english_name;
    private long merchant_id;
    private String merchant_name;
    /**
     * merchant_type, merchant_sub_type, secondTypeId and thirdTypeId are independent ints. Nothing
     * checks that a sub type, second type id or third type id belongs to the given type.
     */
    private int merchant_sub_type;
    private int merchant_type;
    private String mobile;
    private String open_time;
    /**
     * phunited is an int here, while ShopOpenBean keeps a field of the same name as a String.
     */
    private int park;
    private int phunited;
    private int room;
    /**
     * Each type id has a matching name string that is set separately. Changing secondTypeId does
     * not update secondTypeName, and the same holds for thirdTypeId and thirdTypeName.
     */
    private int secondTypeId;
    private String secondTypeName;
    private int silver;
    private SilverDisBean silverDis;
    /**
     * status and update_status are separate unchecked ints, and update_content and user_end_update
     * are plain strings set on their own.
     */
    private int status;
    private int store_type;
    private String store_type_value;
    private int thirdTypeId;
    private String thirdTypeName;
    private String update_content;
    private int update_status;
    private String user_end_update;
    private String video;
    private int wifi;
    private int working;
    private String wx_account;
    /**
     * kims, packs and tickets all hold KimsBean elements, so the type alone doesn't tell them
     * apart; an item's list depends only on which setter received it. All four list fields are
     * null until set and are stored by reference.
     */
    private List<KimsBean> kims;
    private List<KimsBean> packs;
    /**
     * This is the only list with its own element type, ProductResponsesBean, nested below.
     */
    private List<ProductResponsesBean> productResponses;
    private List<KimsBean> tickets;

    public int getAppointment() {
        return appointment;
    }

    public void setAppointment(int appointment) {
        this.appointment = appointment;
    }

    public long getArea_id() {
        return area_id;
    }

    public void setArea_id(long area_id) {
        this.area_id = area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getBussiness_cycle() {
        return bussiness_cycle;
    }

    public void setBussiness_cycle(String bussiness_cycle) {
        this.bussiness_cycle = bussiness_cycle;
    }

    public String getChinese_content() {
        return chinese_content;
    }

    public void setChinese_content(String chinese_content) {
        this.chinese_content = chinese_content;
    }

    public String getClose_time() {
        return close_time;
    }

    public void setClose_time(String close_time) {
        this.close_time = close_time;
    }

    public String getConsumption() {
        return consumption;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDelivery() {
        return delivery;
    }

    public void setDelivery(int delivery) {
        this.delivery = delivery;
    }

    public String getEnglish_content() {
        return english_content;
    }

    public void setEnglish_content(String english_content) {
        this.english_content = english_content;
    }

    public double getGold() {
        return gold;
    }

    public void setGold(double gold) {
        this.gold = gold;
    }

    public GoldDisBean getGoldDis() {
        return goldDis;
    }

    public void setGoldDis(GoldDisBean goldDis) {
        this.goldDis = goldDis;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getMerchant_address() {
        return merchant_address;
    }

    public void setMerchant_address(String merchant_address) {
        this.merchant_address = merchant_address;
    }

    public String getMerchant_chinese_name() {
        return merchant_chinese_name;
    }

    public void setMerchant_chinese_name(String merchant_chinese_name) {
        this.merchant_chinese_name = merchant_chinese_name;
    }

    public String getMerchant_english_name() {
        return merchant_english_name;
    }

    public void setMerchant_english_name(String merchant_english_name) {
        this.merchant_english_name = merchant_english_name;
    }

    public long getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(long merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public int getMerchant_sub_type() {
        return merchant_sub_type;
    }

    public void setMerchant_sub_type(int merchant_sub_type) {
        this.merchant_sub_type = merchant_sub_type;
    }

    public int getMerchant_type() {
        return merchant_type;
    }

    public void setMerchant_type(int merchant_type) {
        this.merchant_type = merchant_type;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public int getPark() {
        return park;
    }

    public void setPark(int park) {
        this.park = park;
    }

    public int getPhunited() {
        return phunited;
    }

    public void setPhunited(int phunited) {
        this.phunited = phunited;
    }

    public int getRoom() {
        return room;
    }

    public void setRoom(int room) {
        this.room = room;
    }

    public int getSecondTypeId() {
        return secondTypeId;
    }

    public void setSecondTypeId(int secondTypeId) {
        this.secondTypeId = secondTypeId;
    }

    public String getSecondTypeName() {
        return secondTypeName;
    }

    public void setSecondTypeName(String secondTypeName) {
        this.secondTypeName = secondTypeName;
    }

    public int getSilver() {
        return silver;
    }

    public void setSilver(int silver) {
        this.silver = silver;
    }

    public SilverDisBean getSilverDis() {
        return silverDis;
    }

    public void setSilverDis(SilverDisBean silverDis) {
        this.silverDis = silverDis;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStore_type() {
        return store_type;
    }

    public void setStore_type(int store_type) {
        this.store_type = store_type;
    }

    public String getStore_type_value() {
        return store_type_value;
    }

    public void setStore_type_value(String store_type_value) {
        this.store_type_value = store_type_value;
    }

    public int getThirdTypeId() {
        return thirdTypeId;
    }

    public void setThirdTypeId(int thirdTypeId) {
        this.thirdTypeId = thirdTypeId;
    }

    public String getThirdTypeName() {
        return thirdTypeName;
    }

    public void setThirdTypeName(String thirdTypeName) {
        this.thirdTypeName = thirdTypeName;
    }

    public String getUpdate_content() {
        return update_content;
    }

    public void setUpdate_content(String update_content) {
        this.update_content = update_content;
    }

    public int getUpdate_status() {
        return update_status;
    }

    public void setUpdate_status(int update_status) {
        this.update_status = update_status;
    }

    public String getUser_end_update() {
        return user_end_update;
    }

    public void setUser_end_update(String user_end_update) {
        this.user_end_update = user_end_update;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getWifi() {
        return wifi;
    }

    public void setWifi(int wifi) {
        this.wifi = wifi;
    }

    public int getWorking() {
        return working;
    }

    public void setWorking(int working) {
        this.working = working;
    }

    public String getWx_account() {
        return wx_account;
    }

    public void setWx_account(String wx_account) {
        this.wx_account = wx_account;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this shop's data.
     */
    public List<KimsBean> getKims() {
        return kims;
    }

    public void setKims(List<KimsBean> kims) {
        this.kims = kims;
    }

    public List<KimsBean> getPacks() {
        return packs;
    }

    public void setPacks(List<KimsBean> packs) {
        this.packs = packs;
    }

    public List<ProductResponsesBean> getProductResponses() {
        return productResponses;
    }

    public void setProductResponses(List<ProductResponsesBean> productResponses) {
        this.productResponses = productResponses;
    }

    public List<KimsBean> getTickets() {
        return tickets;
    }

    public void setTickets(List<KimsBean> tickets) {
        this.tickets = tickets;
    }

    /**
     * GoldDisBean and SilverDisBean have the same two String fields but are separate types. A
     * value of one can't be passed to the other's setter on ShopDetailsBean.
     */
    public static class GoldDisBean {

        /**
         * Two parallel description strings; each is set on its own and may be null.
         */
        private String dis_cn;
        private String dis_us;

        public String getDis_cn() {
            return dis_cn;
        }

        public void setDis_cn(String dis_cn) {
            this.dis_cn = dis_cn;
        }

        public String getDis_us() {
            return dis_us;
        }

        public void setDis_us(String dis_us) {
            this.dis_us = dis_us;
        }
    }

    public static class SilverDisBean {

        private String dis_cn;
        private String dis_us;

        public String getDis_cn() {
            return dis_cn;
        }

        public void setDis_cn(String dis_cn) {
            this.dis_cn = dis_cn;
        }

        public String getDis_us() {
            return dis_us;
        }

        public void setDis_us(String dis_us) {
            this.dis_us = dis_us;
        }
    }

    /**
     * One product row: a long id, display strings, a double price and two int codes, all stored as
     * given.
     */
    public static class ProductResponsesBean {

        private long id;
        private String images;
        private String product_chinese_name;
        private String product_english_name;
        private String product_name;
        /**
         * The price is a binary double, so e.g. 0.1 + 0.2 sums to 0.30000000000000004; round
         * before showing totals.
         */
        private double product_price;
        /**
         * sorts is only stored; this class does not order a list of products by it.
         */
        private int sorts;
        private int status;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getProduct_chinese_name() {
            return product_chinese_name;
        }

        public void setProduct_chinese_name(String product_chinese_name) {
            this.product_chinese_name = product_chinese_name;
        }

        public String getProduct_english_name() {
            return product_english_name;
        }

        public void setProduct_english_name(String product_english_name) {
            this.product_english_name = product_english_name;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public double getProduct_price() {
            return product_price;
        }

        public void setProduct_price(double product_price) {
            this.product_price = product_price;
        }

        public int getSorts() {
            return sorts;
        }

        public void setSorts(int sorts) {
            this.sorts = sorts;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
