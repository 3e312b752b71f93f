/*
 * Serializable coupon record carrying booking and payment flags, prices, counts, texts in several
 * languages, images and nested product groups; it extends BaseBean. Nested ProductResponsesBean
 * groups hold lists of ProductsBean items, and TicketDisBean carries a pair of discount strings;
 * each nested type is static and Serializable so it can travel inside the outer object. Accessors
 * store and return values unchanged, except getD_price, which maps an unset price to 0, so d_price
 * and m_price behave differently when absent. Plain, _en and _zh variants of a text are
 * independent fields: no method picks one by locale or copies one into another.
 */
package com.belnero.merchant.model;

import java.io.Serializable;
import java.util.List;

/**
 * Listing Serializable again beside BaseBean changes nothing, since BaseBean already implements
 * it.
 */
public class CouponsBean extends BaseBean implements Serializable {

    /**
     * Default int 0 reads as bookable under the code noted here.
     */
    private int appointment;  //可否预订 0可以,1不可以
    /**
     * A new bean reads 0 here, which the listed codes treat as no refund.
     */
    private int cancel_ticket;  //退票 1 退票 0不退
    /**
     * composition has no meaning fixed in this class and reads 0 until set.
     */
    private int composition;
    /**
     * create_time is a long here, unlike the String create_time of CouponResultBean; this class
     * fixes no unit for it.
     */
    private long create_time;
    private String content;
    private String content_en; //英文优惠券介绍
    private String content_zh; //中文券介绍
    /**
     * merchant_pay_id is a long, while AlpyBean keeps the same name as an int.
     */
    private long merchant_pay_id;
    /**
     * Boxed Double, but getD_price returns a primitive double. Reading it before any value is set
     * returns 0. setD_price boxes its argument, so after any call the getter returns that value.
     */
    private Double d_price;  //现价
    /**
     * discount is a primitive double and reads 0.0 until set; nothing here applies it to any
     * price.
     */
    private double discount; // 折扣
    /**
     * With the 0/1 codes noted, an unset bean counts as neither a points coupon nor a cash coupon.
     */
    private int exchange_ticket; //积分券 0 不是 1 是
    private int pay_cash; //现金券 0 不是 1 是
    /**
     * 0 is both the default and the first listed pay_type code, so an unset bean cannot be told
     * apart from code 0.
     */
    private int pay_type;  //in (0:支付方式,1混合支付,2积分,3优惠券 )
    /**
     * integral is an int points count with no lower-bound check.
     */
    private int integral; //所需积分

    /**
     * validity_content is declared below this getter; Java lets methods use fields declared
     * anywhere in the class.
     */
    public String getValidity_content() {
        return validity_content;
    }

    public void setValidity_content(String validity_content) {
        this.validity_content = validity_content;
    }

    private String validity_content; //有效期内容
    /**
     * pick_type is an int code and pick_type_value a separate string; setting one leaves the other
     * unchanged.
     */
    private int pick_type; //使用方式: 自取或商家配送
    private String pick_type_value;  //使用方式相连值

    public String getPick_type_value() {
        return pick_type_value;
    }

    public void setPick_type_value(String pick_type_value) {
        this.pick_type_value = pick_type_value;
    }

    /**
     * id and merchant_id are longs, unlike the int ids of ProductResponsesBean and ProductsBean.
     */
    private long id;  //id
    private long merchant_id; //商家id
    private String merchant_name; //商家名字

    public TicketDisBean getTicket_dis() {
        return ticket_dis;
    }

    public void setTicket_dis(TicketDisBean ticket_dis) {
        this.ticket_dis = ticket_dis;
    }

    /**
     * Held by reference; setTicket_dis stores the caller's object, not a copy, and it is null
     * until set.
     */
    private TicketDisBean ticket_dis;
    /**
     * The "and" marker is only described in the note; no method searches pick_condition for it.
     */
    private String  pick_condition; //领取条件,是否存在完成加购操作,包含 "and"
    private String scope; // 适用范围
    private String scope_en;  //英文适用范围
    private String scope_zh; //中文适用范围
    /**
     * The default 0 lies outside the listed categories 1 and 2.
     */
    private int ticket_category; ////券类型 1 优惠券,2 满减代用券
    private String ticket_name;//券名
    private String ticket_name_en;  //英文券名
    private String ticket_name_zh;//中文券名
    /**
     * m_price is a boxed Double returned boxed by getM_price: it is null until set, and assigning
     * that null to a primitive double throws NullPointerException, unlike getD_price.
     */
    private Double m_price;//原价
    /**
     * The limit_num threshold is only stored; the class does not compare it with any count.
     */
    private int limit_num;//产品加购多少份也能领取
    private String package_content;//套餐内容
    /**
     * No method assembles show_content from the language fields; it holds whatever setShow_content
     * last stored.
     */
    private String show_content;//显示内容,为中文或英文，取内容，由两个再加一个内容组成
    /**
     * Default 0 reads as take-out allowed under the listed codes.
     */
    private int take_out; //是否可外带 0可以,1不可以
    /**
     * use_ticket_num is a String although its note speaks of 0 versus other values, so a check for
     * 0 must compare the text "0" or parse it first.
     */
    private String use_ticket_num;   //使用说明 0可以 其他不可以
    /**
     * ticket_num is independent of the per-user counters below.
     */
    private int ticket_num;//券份数
    private String update_time; // 更新时间
    private String package_instructions; //使用说明
    private String package_instructions_en;
    private String package_instructions_zh;
    /**
     * package_instructions_eng is a separate field from package_instructions_en; setting one
     * leaves the other unchanged.
     */
    private String package_instructions_eng;

    public String getPackage_instructions_eng() {
        return package_instructions_eng;
    }

    public void setPackage_instructions_eng(String package_instructions_eng) {
        this.package_instructions_eng = package_instructions_eng;
    }

    private String pick_condition_zh;//领取条件中文
    /**
     * The list of product groups is kept by reference and is null until set.
     */
    private  List<ProductResponsesBean> productResponses;
    private String ticketImage;//券图片
    /**
     * use_num, used_num, user_ticket_num, total_num and pick_up_num are separate ints; the class
     * neither derives total_num from the others nor checks that use_num stays at or below
     * total_num.
     */
    private int use_num;//是指用户已使用该券的数量
    private String use_time;  //String (string, optional): 使用时间 ,
    private int validity;////有效期（以天为单位）
    private int used_num; //用户待定份数
    private int user_ticket_num; //用户购买份数
    private int total_num;//用户总份数
    private int pick_up_num;//自取份数
    private String pick_condition_en; //领取条件英文

    public int getUser_ticket_num() {
        return user_ticket_num;
    }

    public void setUser_ticket_num(int user_ticket_num) {
        this.user_ticket_num = user_ticket_num;
    }

    public int getUsed_num() {
        return used_num;
    }

    public void setUsed_num(int used_num) {
        this.used_num = used_num;
    }

    /**
     * status has no code list here and reads 0 until set.
     */
    private int status;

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

    public String getContent_en() {
        return content_en;
    }

    public void setContent_en(String content_en) {
        this.content_en = content_en;
    }

    public String getContent_zh() {
        return content_zh;
    }

    public void setContent_zh(String content_zh) {
        this.content_zh = content_zh;
    }

    public int getExchange_ticket() {
        return exchange_ticket;
    }

    public void setExchange_ticket(int exchange_ticket) {
        this.exchange_ticket = exchange_ticket;
    }

    public String getPackage_instructions_en() {
        return package_instructions_en;
    }

    public void setPackage_instructions_en(String package_instructions_en) {
        this.package_instructions_en = package_instructions_en;
    }

    public String getPackage_instructions_zh() {
        return package_instructions_zh;
    }

    public void setPackage_instructions_zh(String package_instructions_zh) {
        this.package_instructions_zh = package_instructions_zh;
    }

    public int getPay_cash() {
        return pay_cash;
    }

    public void setPay_cash(int pay_cash) {
        this.pay_cash = pay_cash;
    }

    public String getPick_condition() {
        return pick_condition;
    }

    public void setPick_condition(String pick_condition) {
        this.pick_condition = pick_condition;
    }

    public String getPick_condition_en() {
        return pick_condition_en;
    }

    public void setPick_condition_en(String pick_condition_en) {
        this.pick_condition_en = pick_condition_en;
    }

    public String getPick_condition_zh() {
        return pick_condition_zh;
    }

    public void setPick_condition_zh(String pick_condition_zh) {
        this.pick_condition_zh = pick_condition_zh;
    }

    public int getPick_type() {
        return pick_type;
    }

    public void setPick_type(int pick_type) {
        this.pick_type = pick_type;
    }

    public String getScope_en() {
        return scope_en;
    }

    public void setScope_en(String scope_en) {
        this.scope_en = scope_en;
    }

    public String getScope_zh() {
        return scope_zh;
    }

    public void setScope_zh(String scope_zh) {
        this.scope_zh = scope_zh;
    }

    public String getTicket_name_en() {
        return ticket_name_en;
    }

    public void setTicket_name_en(String ticket_name_en) {
        this.ticket_name_en = ticket_name_en;
    }

    public String getTicket_name_zh() {
        return ticket_name_zh;
    }

    public void setTicket_name_zh(String ticket_name_zh) {
        this.ticket_name_zh = ticket_name_zh;
    }

    public String getUse_ticket_num() {
        return use_ticket_num;
    }

    public void setUse_ticket_num(String use_ticket_num) {
        this.use_ticket_num = use_ticket_num;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getMerchant_pay_id() {
        return merchant_pay_id;
    }

    public void setMerchant_pay_id(long merchant_pay_id) {
        this.merchant_pay_id = merchant_pay_id;
    }

    public String getPackage_instructions() {
        return package_instructions;
    }

    public void setPackage_instructions(String package_instructions) {
        this.package_instructions = package_instructions;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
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

    public List<ProductResponsesBean> getProductResponses() {
        return productResponses;
    }

    public void setProductResponses(List<ProductResponsesBean> productResponses) {
        this.productResponses = productResponses;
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

    /**
     * The ternary unboxes d_price only on the non-null branch, so a fresh bean returns 0 instead
     * of throwing.
     */
    public double getD_price() {
        return d_price == null ? 0 : d_price;
    }

    public void setD_price(double d_price) {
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

    public Double getM_price() {
        return m_price;
    }

    /**
     * Accepts null, which puts m_price back into its unset state.
     */
    public void setM_price(Double m_price) {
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
     * Boolean flag that starts false; only isCheck and setCheck touch it, and it is tied to no
     * other field.
     */
    private boolean isCheck;
    /**
     * Held by reference and null until setPackage_content_list runs.
     */
    private List<PackageContentListBean> package_content_list;
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getPick_up_num() {
        return pick_up_num;
    }

    public void setPick_up_num(int pick_up_num) {
        this.pick_up_num = pick_up_num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }
    public List<PackageContentListBean> getPackage_content_list() {
        return package_content_list;
    }

    public void setPackage_content_list(List<PackageContentListBean> package_content_list) {
        this.package_content_list = package_content_list;
    }

    /**
     * Static, Serializable group of products with its own int id, name, sort value and product
     * list.
     */
    public static class ProductResponsesBean  implements Serializable{
        /**
         * id : 310
         * name : 套餐内容，您将获得
         * products : [{"id":2306,"sorts":3,"status":0,"product_price":0.00,"product_name":"牛肉拌面","product_english_name":"Beef Noodles","product_chinese_name":"牛肉拌面"}]
         */

        private int id;
        private String name;
        private int sorts;
        /**
         * The products list is kept by reference; no method orders it by the sorts values.
         */
        private List<ProductsBean> products;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSorts() {
            return sorts;
        }

        public void setSorts(int sorts) {
            this.sorts = sorts;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        /**
         * Static, Serializable product entry whose sorts and status are stored ints that nothing
         * here interprets.
         */
        public static class ProductsBean implements Serializable {
            /**
             * id : 2306
             * sorts : 3
             * status : 0
             * product_price : 0.0
             * product_name : 牛肉拌面
             * product_english_name : Beef Noodles
             * product_chinese_name : 牛肉拌面
             */

            private int id;
            /**
             * images is a single string, held as given.
             */
            private String images;
            private int sorts;
            private int status;
            private int product_price;
            private String product_name;
            private String product_english_name;
            private String product_chinese_name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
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

            public int getProduct_price() {
                return product_price;
            }

            public void setProduct_price(int product_price) {
                this.product_price = product_price;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getProduct_english_name() {
                return product_english_name;
            }

            public void setProduct_english_name(String product_english_name) {
                this.product_english_name = product_english_name;
            }

            public String getProduct_chinese_name() {
                return product_chinese_name;
            }

            public void setProduct_chinese_name(String product_chinese_name) {
                this.product_chinese_name = product_chinese_name;
            }
        }
    }
    /**
     * Same two-string shape as CardDiscountBean but a separate class, so an instance of one cannot
     * be assigned to the other.
     */
    public static class TicketDisBean implements  Serializable{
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
}
