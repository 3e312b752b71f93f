/*
 * Holds one merchant's detail record as plain mutable state: scalar fields for identity, location,
 * opening times and int-coded flags, plus lists of KimsBean, PacksBean, ProductResponsesBeanXX,
 * CouponsBean and MerchantActivityInfo, and two single display beans. Each accessor only reads or
 * writes its own field, so nothing is validated, derived or defaulted beyond Java's own 0, 0.0,
 * false and null. Lists and nested beans are stored and returned by reference, so a caller that
 * changes a list it got from a getter changes this bean too. The outer class and every nested
 * class implement Serializable, so the whole graph can go through Java serialization, provided the
 * element types and list implementations placed in it allow it.
 */
package com.belnero.merchant.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes BaseBean's own fields only if BaseBean is itself Serializable.
 * Otherwise BaseBean needs an accessible no-arg constructor, and its fields are set by that
 * constructor when an instance is read back.
 */
public class MerchantDetailsBean extends BaseBean implements Serializable {

    /**
     * Field names keep their underscores, and the accessors are named after them, so the property
     * area_name is reached through getArea_name and setArea_name. Renaming a field without its
     * getter and setter breaks that pairing for anything that goes by JavaBean naming.
     */
    private String area_name;
    private String bussiness_cycle;
    private String close_time;
    private String consumption;
    private String content;
    /**
     * gold and silver are primitive doubles that read 0.0 until set, so an unset value cannot be
     * told apart from a real zero.
     */
    private double gold;
    /**
     * Held as one String; nothing in this class splits or checks it.
     */
    private String images;
    private String landmark;
    private String merchant_address;
    /**
     * A primitive long here, while OnlyCouponsBean keeps merchant_id as a String, so comparing the
     * two needs an explicit conversion.
     */
    private long merchant_id;
    private String merchant_name;
    /**
     * An int code with no range check; any int is stored as given, and it reads 0 when never set.
     */
    private int merchant_sub_type;
    private String mobile;
    private String open_time;
    /**
     * phunited, room, working and the later int flags are stored exactly as given, with no
     * validation of which values are allowed.
     */
    private int phunited;
    private int room;
    /**
     * secondTypeName and thirdTypeName are not derived from merchant_type or merchant_sub_type.
     * They match only if whoever fills the bean sets them together.
     */
    private String secondTypeName;
    private double silver;
    private String thirdTypeName;
    private int working;
    private String wx_account;
    /**
     * The list fields start as null, not as empty lists, so code that iterates getKims, getPacks
     * or getProductResponses must handle null.
     */
    private List<KimsBean> kims;
    private List<PacksBean> packs;
    /**
     * ProductResponsesBeanXX is a separate type from KimsBean.ProductResponsesBean and
     * PacksBean.ProductResponsesBeanX. Its elements cannot be put into those lists without copying
     * field by field.
     */
    private List<ProductResponsesBeanXX> productResponses;
    /**
     * latitude and longitude default to 0.0, which is a valid coordinate, so a bean whose position
     * was never set still reports a usable-looking point.
     */
    private double latitude;
    private double longitude;
    private int delivery;
    /**
     * store_type and store_type_value, like pick_type and pick_type_value in KimsBean, are
     * independent fields. Setting one never updates the other.
     */
    private int store_type;
    private String video;
    private int appointment;
    private int park;
    private int wifi;
    private String english_content;
    private int merchant_type;
    private long area_id;
    private int status;
    private int update_status;
    private String user_end_update;
    /**
     * Serializing this bean throws NotSerializableException at write time if a CouponsBean
     * element, or the list holding them, is not Serializable. The same rule holds for the
     * MerchantActivityInfo lists.
     */
    private List<CouponsBean> tickets;
    /**
     * goldDis and silverDis have distinct nested types with the same two String fields, so one
     * cannot be assigned where the other is expected.
     */
    private GoldDisBean goldDis;
    private SilverDisBean silverDis;
    private String store_type_value;
    /**
     * messageResponses and activityResponses share an element type but are separate fields.
     * Setting one leaves the other untouched, including when it is null.
     */
    private List<MerchantActivityInfo> messageResponses;
    private List<MerchantActivityInfo> activityResponses;

    /**
     * Returns the stored list itself, so adding to or clearing the result changes this bean's
     * state.
     */
    public List<MerchantActivityInfo> getMessageResponses() {
        return messageResponses;
    }

    /**
     * Stores the caller's list reference, so the caller's later changes show through this bean.
     * Passing null resets the field.
     */
    public void setMessageResponses(List<MerchantActivityInfo> messageResponses) {
        this.messageResponses = messageResponses;
    }

    public List<MerchantActivityInfo> getActivityResponses() {
        return activityResponses;
    }

    public void setActivityResponses(List<MerchantActivityInfo> activityResponses) {
        this.activityResponses = activityResponses;
    }

    public String getStore_type_value() {
        return store_type_value;
    }

    public void setStore_type_value(String store_type_value) {
        this.store_type_value = store_type_value;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * No range check: any double, including NaN or a value outside plus or minus 90, is stored
     * unchanged.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getDelivery() {
        return delivery;
    }

    public void setDelivery(int delivery) {
        this.delivery = delivery;
    }

    public int getStore_type() {
        return store_type;
    }

    public void setStore_type(int store_type) {
        this.store_type = store_type;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getAppointment() {
        return appointment;
    }

    public void setAppointment(int appointment) {
        this.appointment = appointment;
    }

    public int getPark() {
        return park;
    }

    public void setPark(int park) {
        this.park = park;
    }

    public int getWifi() {
        return wifi;
    }

    public void setWifi(int wifi) {
        this.wifi = wifi;
    }

    public String getEnglish_content() {
        return english_content;
    }

    public void setEnglish_content(String english_content) {
        this.english_content = english_content;
    }

    public int getMerchant_type() {
        return merchant_type;
    }

    public void setMerchant_type(int merchant_type) {
        this.merchant_type = merchant_type;
    }

    public long getArea_id() {
        return area_id;
    }

    public void setArea_id(long area_id) {
        this.area_id = area_id;
    }

    /**
     * status and update_status are separate ints. Nothing here changes one when the other is set.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUpdate_status() {
        return update_status;
    }

    public void setUpdate_status(int update_status) {
        this.update_status = update_status;
    }

    /**
     * Held as a String; no parsing or format check happens in this class.
     */
    public String getUser_end_update() {
        return user_end_update;
    }

    public void setUser_end_update(String user_end_update) {
        this.user_end_update = user_end_update;
    }

    public List<CouponsBean> getTickets() {
        return tickets;
    }

    public void setTickets(List<CouponsBean> tickets) {
        this.tickets = tickets;
    }

    public GoldDisBean getGoldDis() {
        return goldDis;
    }

    /**
     * Accepts only a GoldDisBean. To reuse a SilverDisBean's texts, copy dis_cn and dis_us across,
     * because the two classes are not related by type.
     */
    public void setGoldDis(GoldDisBean goldDis) {
        this.goldDis = goldDis;
    }

    public SilverDisBean getSilverDis() {
        return silverDis;
    }

    public void setSilverDis(SilverDisBean silverDis) {
        this.silverDis = silverDis;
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

    /**
     * close_time and open_time are plain Strings, so this class never parses, orders or compares
     * them.
     */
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

    public double getGold() {
        return gold;
    }

    /**
     * Stores the value as given, so negative or fractional amounts pass through unchanged.
     */
    public void setGold(double gold) {
        this.gold = gold;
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

    public String getMerchant_address() {
        return merchant_address;
    }

    public void setMerchant_address(String merchant_address) {
        this.merchant_address = merchant_address;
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

    public String getSecondTypeName() {
        return secondTypeName;
    }

    public void setSecondTypeName(String secondTypeName) {
        this.secondTypeName = secondTypeName;
    }

    public double getSilver() {
        return silver;
    }

    public void setSilver(double silver) {
        this.silver = silver;
    }

    public String getThirdTypeName() {
        return thirdTypeName;
    }

    public void setThirdTypeName(String thirdTypeName) {
        this.thirdTypeName = thirdTypeName;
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
     * Returns the live kims list, or null if setKims was never called.
     */
    public List<KimsBean> getKims() {
        return kims;
    }

    public void setKims(List<KimsBean> kims) {
        this.kims = kims;
    }

    public List<PacksBean> getPacks() {
        return packs;
    }

    public void setPacks(List<PacksBean> packs) {
        this.packs = packs;
    }

    public List<ProductResponsesBeanXX> getProductResponses() {
        return productResponses;
    }

    /**
     * The list is kept by reference; callers sharing one list across several beans share its
     * changes too.
     */
    public void setProductResponses(List<ProductResponsesBeanXX> productResponses) {
        this.productResponses = productResponses;
    }


    /**
     * One product entry carrying its own id, merchant_id, description and sorts. Unlike the two
     * product types nested in KimsBean and PacksBean, it has no product_num or total_price.
     */
    public static class ProductResponsesBeanXX implements Serializable {

        private String description;
        private long id;
        private String images;
        /**
         * Not checked against the enclosing bean's merchant_id. The two can differ if the data
         * sets them differently.
         */
        private long merchant_id;
        private String product_name;
        private double product_price;
        /**
         * sorts is stored only. No code in this file orders productResponses by it, so list order
         * is whatever order the setter received.
         */
        private int sorts;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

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

        public long getMerchant_id() {
            return merchant_id;
        }

        public void setMerchant_id(long merchant_id) {
            this.merchant_id = merchant_id;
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
    }

    /**
     * KimsBean carries the same ticket fields as PacksBean except up_ticket_num, plus ten of its
     * own from appointment to pick_condition. The two classes are unrelated types, so code that
     * handles both must be written twice or copy fields between them.
     */
    public static class KimsBean implements Serializable {

        private int appointment;
        private int cancel_ticket;
        private int exchange_ticket;
        private String kims_content;
        private String kims_title;
        private int pay_cash;
        /**
         * pick_type is an int code and pick_type_value a separate String. Nothing keeps them in
         * step.
         */
        private int pick_type;
        private String pick_type_value;
        private int use_ticket_num;
        private String pick_condition;
        /**
         * This is KimsBean.TicketDisBean, a different class from PacksBean.TicketDisBean even
         * though both hold dis_cn and dis_us.
         */
        private TicketDisBean ticket_dis;
        private int composition;
        private String content;
        /**
         * d_price and m_price are ints, while discount is a double. No method here computes any of
         * them from the others.
         */
        private int d_price;
        private double discount;
        private long id;
        /**
         * Because the getter is isCheck() and the setter setCheck(boolean), JavaBeans
         * introspection names this property check, not isCheck. Tools that bind by property name
         * must use check.
         */
        private boolean isCheck;
        /**
         * limit_num, ticket_num, use_num, use_ticket_num and user_ticket_num are stored
         * independently, and no relation among them is checked here.
         */
        private int limit_num;
        private int m_price;
        private String package_content;
        /**
         * Holds KimsBean.ProductResponsesBean items. It is null until set, like the outer lists.
         */
        private List<ProductResponsesBean> productResponses;
        private String scope;
        private String show_content;
        private int take_out;
        private String ticketImage;
        private int ticket_category;
        private String ticket_name;
        private int ticket_num;
        private String update_time;
        private int use_num;
        private String use_time;
        /**
         * An int with no unit or range enforced in this class.
         */
        private int validity;
        private int user_ticket_num;

        public int getAppointment() {
            return appointment;
        }

        public void setAppointment(int appointment) {
            this.appointment = appointment;
        }

        public int getCancel_ticket() {
            return cancel_ticket;
        }

        public void setCancel_ticket(int cancel_ticket) {
            this.cancel_ticket = cancel_ticket;
        }

        public int getExchange_ticket() {
            return exchange_ticket;
        }

        public void setExchange_ticket(int exchange_ticket) {
            this.exchange_ticket = exchange_ticket;
        }

        public String getKims_content() {
            return kims_content;
        }

        public void setKims_content(String kims_content) {
            this.kims_content = kims_content;
        }

        public String getKims_title() {
            return kims_title;
        }

        public void setKims_title(String kims_title) {
            this.kims_title = kims_title;
        }

        public int getPay_cash() {
            return pay_cash;
        }

        public void setPay_cash(int pay_cash) {
            this.pay_cash = pay_cash;
        }

        public int getPick_type() {
            return pick_type;
        }

        public void setPick_type(int pick_type) {
            this.pick_type = pick_type;
        }

        public String getPick_type_value() {
            return pick_type_value;
        }

        public void setPick_type_value(String pick_type_value) {
            this.pick_type_value = pick_type_value;
        }

        public int getUse_ticket_num() {
            return use_ticket_num;
        }

        public void setUse_ticket_num(int use_ticket_num) {
            this.use_ticket_num = use_ticket_num;
        }

        public String getPick_condition() {
            return pick_condition;
        }

        public void setPick_condition(String pick_condition) {
            this.pick_condition = pick_condition;
        }

        public TicketDisBean getTicket_dis() {
            return ticket_dis;
        }

        public void setTicket_dis(TicketDisBean ticket_dis) {
            this.ticket_dis = ticket_dis;
        }

        public int getUser_ticket_num() {
            return user_ticket_num;
        }

        public void setUser_ticket_num(int user_ticket_num) {
            this.user_ticket_num = user_ticket_num;
        }

        /**
         * The boolean getter uses the is prefix, which pairs with setCheck to form the property
         * check.
         */
        public boolean isCheck() {
            return isCheck;
        }

        /**
         * The parameter is named check, so assigning isCheck needs no this qualifier. Renaming the
         * parameter to isCheck would make this line assign the parameter to itself.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }

        public int getComposition() {
            return composition;
        }

        public void setComposition(int composition) {
            this.composition = composition;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getD_price() {
            return d_price;
        }

        public void setD_price(int d_price) {
            this.d_price = d_price;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getLimit_num() {
            return limit_num;
        }

        public void setLimit_num(int limit_num) {
            this.limit_num = limit_num;
        }

        public int getM_price() {
            return m_price;
        }

        public void setM_price(int m_price) {
            this.m_price = m_price;
        }

        public String getPackage_content() {
            return package_content;
        }

        public void setPackage_content(String package_content) {
            this.package_content = package_content;
        }

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public String getShow_content() {
            return show_content;
        }

        public void setShow_content(String show_content) {
            this.show_content = show_content;
        }

        public int getTake_out() {
            return take_out;
        }

        public void setTake_out(int take_out) {
            this.take_out = take_out;
        }

        public String getTicketImage() {
            return ticketImage;
        }

        public void setTicketImage(String ticketImage) {
            this.ticketImage = ticketImage;
        }

        public int getTicket_category() {
            return ticket_category;
        }

        public void setTicket_category(int ticket_category) {
            this.ticket_category = ticket_category;
        }

        public String getTicket_name() {
            return ticket_name;
        }

        public void setTicket_name(String ticket_name) {
            this.ticket_name = ticket_name;
        }

        public int getTicket_num() {
            return ticket_num;
        }

        public void setTicket_num(int ticket_num) {
            this.ticket_num = ticket_num;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public int getUse_num() {
            return use_num;
        }

        public void setUse_num(int use_num) {
            this.use_num = use_num;
        }

        public String getUse_time() {
            return use_time;
        }

        public void setUse_time(String use_time) {
            this.use_time = use_time;
        }

        public int getValidity() {
            return validity;
        }

        public void setValidity(int validity) {
            this.validity = validity;
        }

        public List<ProductResponsesBean> getProductResponses() {
            return productResponses;
        }

        public void setProductResponses(List<ProductResponsesBean> productResponses) {
            this.productResponses = productResponses;
        }

        /**
         * Nested inside KimsBean, so its full type is KimsBean.TicketDisBean. It must be named
         * that way wherever PacksBean.TicketDisBean is also in scope.
         */
        public static class TicketDisBean implements Serializable {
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
         * total_price is stored as given and is not computed from product_price and product_num.
         * For example, setting a price of 2.5 and a num of 3 still leaves total_price at 0.0 until
         * setTotal_price is called.
         */
        public static class ProductResponsesBean implements Serializable {

            private String images;
            private String product_name;
            /**
             * product_num is an int count with no lower bound, so zero or negative values are
             * kept.
             */
            private int product_num;
            private double product_price;
            private double total_price;

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public int getProduct_num() {
                return product_num;
            }

            public void setProduct_num(int product_num) {
                this.product_num = product_num;
            }

            public double getProduct_price() {
                return product_price;
            }

            public void setProduct_price(double product_price) {
                this.product_price = product_price;
            }

            public double getTotal_price() {
                return total_price;
            }

            public void setTotal_price(double total_price) {
                this.total_price = total_price;
            }
        }
    }

    /**
     * Same shape as GoldDisBean and both TicketDisBean classes, but a separate type, so instances
     * are not interchangeable.
     */
    public static class SilverDisBean implements Serializable {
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
     * Both String fields start null, so a bean that was never filled returns null from either
     * getter.
     */
    public static class GoldDisBean implements Serializable {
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
     * PacksBean mirrors most of KimsBean's ticket fields and adds up_ticket_num. Its nested
     * TicketDisBean and ProductResponsesBeanX are its own types, separate from KimsBean's.
     */
    public static class PacksBean implements Serializable {

        private TicketDisBean ticket_dis;
        /**
         * Present only in PacksBean. Code that moves data from a KimsBean into a PacksBean has no
         * source field for it and leaves it 0.
         */
        private int up_ticket_num;
        private int user_ticket_num;
        private int composition;
        private String content;
        private int d_price;
        private double discount;
        private long id;
        /**
         * As in KimsBean, the isCheck/setCheck pair exposes this field as the property check.
         */
        private boolean isCheck;
        private int limit_num;
        private int m_price;
        private String package_content;
        private String scope;
        private String show_content;
        private int take_out;
        private String ticketImage;
        private int ticket_category;
        private String ticket_name;
        private int ticket_num;
        private String update_time;
        private int use_num;
        private String use_time;
        private int validity;
        /**
         * Holds PacksBean.ProductResponsesBeanX items, which have the same fields as
         * KimsBean.ProductResponsesBean but are a different class.
         */
        private List<ProductResponsesBeanX> productResponses;

        public TicketDisBean getTicket_dis() {
            return ticket_dis;
        }

        public void setTicket_dis(TicketDisBean ticket_dis) {
            this.ticket_dis = ticket_dis;
        }

        public int getUp_ticket_num() {
            return up_ticket_num;
        }

        public void setUp_ticket_num(int up_ticket_num) {
            this.up_ticket_num = up_ticket_num;
        }

        public int getUser_ticket_num() {
            return user_ticket_num;
        }

        public void setUser_ticket_num(int user_ticket_num) {
            this.user_ticket_num = user_ticket_num;
        }

        public boolean isCheck() {
            return isCheck;
        }

        /**
         * Assigns through the unqualified field name because the parameter check does not shadow
         * it.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }

        public int getComposition() {
            return composition;
        }

        public void setComposition(int composition) {
            this.composition = composition;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getD_price() {
            return d_price;
        }

        public void setD_price(int d_price) {
            this.d_price = d_price;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getLimit_num() {
            return limit_num;
        }

        public void setLimit_num(int limit_num) {
            this.limit_num = limit_num;
        }

        public int getM_price() {
            return m_price;
        }

        public void setM_price(int m_price) {
            this.m_price = m_price;
        }

        public String getPackage_content() {
            return package_content;
        }

        public void setPackage_content(String package_content) {
            this.package_content = package_content;
        }

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public String getShow_content() {
            return show_content;
        }

        public void setShow_content(String show_content) {
            this.show_content = show_content;
        }

        public int getTake_out() {
            return take_out;
        }

        public void setTake_out(int take_out) {
            this.take_out = take_out;
        }

        public String getTicketImage() {
            return ticketImage;
        }

        public void setTicketImage(String ticketImage) {
            this.ticketImage = ticketImage;
        }

        public int getTicket_category() {
            return ticket_category;
        }

        public void setTicket_category(int ticket_category) {
            this.ticket_category = ticket_category;
        }

        public String getTicket_name() {
            return ticket_name;
        }

        public void setTicket_name(String ticket_name) {
            this.ticket_name = ticket_name;
        }

        public int getTicket_num() {
            return ticket_num;
        }

        public void setTicket_num(int ticket_num) {
            this.ticket_num = ticket_num;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public int getUse_num() {
            return use_num;
        }

        public void setUse_num(int use_num) {
            this.use_num = use_num;
        }

        public String getUse_time() {
            return use_time;
        }

        public void setUse_time(String use_time) {
            this.use_time = use_time;
        }

        public int getValidity() {
            return validity;
        }

        public void setValidity(int validity) {
            this.validity = validity;
        }

        /**
         * Returns the stored list reference, or null if the list was never set.
         */
        public List<ProductResponsesBeanX> getProductResponses() {
            return productResponses;
        }

        public void setProductResponses(List<ProductResponsesBeanX> productResponses) {
            this.productResponses = productResponses;
        }

        /**
         * PacksBean's own TicketDisBean. An instance of it cannot be passed to
         * KimsBean.setTicket_dis.
         */
        public static class TicketDisBean implements Serializable {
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
         * Same five fields as KimsBean.ProductResponsesBean. Here too, total_price is only what
         * was set and is not recomputed from price and count.
         */
        public static class ProductResponsesBeanX implements Serializable {

            private String images;
            private String product_name;
            private int product_num;
            private double product_price;
            private double total_price;

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public int getProduct_num() {
                return product_num;
            }

            public void setProduct_num(int product_num) {
                this.product_num = product_num;
            }

            public double getProduct_price() {
                return product_price;
            }

            public void setProduct_price(double product_price) {
                this.product_price = product_price;
            }

            /**
             * Returns the stored total, or 0.0 if setTotal_price was never called, whatever
             * product_price and product_num hold.
             */
            public double getTotal_price() {
                return total_price;
            }

            public void setTotal_price(double total_price) {
                this.total_price = total_price;
            }
        }
    }
}
