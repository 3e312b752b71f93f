/*
 * Models one ticket with its category, naming, limits, validity, discount text, pick-up rules,
 * prices, status and the product groups it covers. Data nests three levels deep: the outer class
 * holds flat fields, a TicketDisBean with paired discount labels, and a list of
 * ProductResponsesBean, each of which holds its own list of ProductsBean. Every accessor returns
 * or assigns its field with no checks. Unlike the sibling beans, nothing here implements
 * Serializable.
 */
package com.belnero.merchant.model;

import java.util.List;

/**
 * KimsBean does not implement Serializable, so Java object serialization rejects an instance as
 * is, and its nested classes likewise.
 */
public class KimsBean {
    //卡券类别，1-售卖票券，2-卖品兑换票券，3-超級會員專享票券，5-VIP会员兑换
    private int ticket_category;
    //票券名稱
    private String ticket_name;
    //成員上限
    private int composition;
    //產品期限
    private int validity;
    //上限產品數
    private int ticket_num;
    //兑换期限
    private String use_time;
    //折扣設開始制
    private double discount;
    //折扣性
    private TicketDisBean ticket_dis;
    //可使用商品數量
    private int use_ticket_num;
    //兑换卡券数
    private int exchange_ticket;
    /**
     * cancel_ticket is a plain int, and no range or relation to ticket_num or limit_num is checked
     * here.
     */
    private int cancel_ticket;
    //限制數量
    private int limit_num;
    //自提的類型 0不能提自 1當前票券 2指定票券
    private int pick_type;
    /**
     * scope is a single string here, with no zh/en pair as in GetUseBean.
     */
    private String scope;
    //产品信息ID（一对多）
    private List<ProductResponsesBean> productResponses;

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

    public int getComposition() {
        return composition;
    }

    public void setComposition(int composition) {
        this.composition = composition;
    }

    public int getValidity() {
        return validity;
    }

    public void setValidity(int validity) {
        this.validity = validity;
    }

    public int getTicket_num() {
        return ticket_num;
    }

    public void setTicket_num(int ticket_num) {
        this.ticket_num = ticket_num;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public TicketDisBean getTicket_dis() {
        return ticket_dis;
    }

    public void setTicket_dis(TicketDisBean ticket_dis) {
        this.ticket_dis = ticket_dis;
    }

    public int getUse_ticket_num() {
        return use_ticket_num;
    }

    public void setUse_ticket_num(int use_ticket_num) {
        this.use_ticket_num = use_ticket_num;
    }

    public int getExchange_ticket() {
        return exchange_ticket;
    }

    public void setExchange_ticket(int exchange_ticket) {
        this.exchange_ticket = exchange_ticket;
    }

    public int getCancel_ticket() {
        return cancel_ticket;
    }

    public void setCancel_ticket(int cancel_ticket) {
        this.cancel_ticket = cancel_ticket;
    }

    public int getLimit_num() {
        return limit_num;
    }

    public void setLimit_num(int limit_num) {
        this.limit_num = limit_num;
    }

    public int getPick_type() {
        return pick_type;
    }

    public void setPick_type(int pick_type) {
        this.pick_type = pick_type;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public List<ProductResponsesBean> getProductResponses() {
        return productResponses;
    }

    public void setProductResponses(List<ProductResponsesBean> productResponses) {
        this.productResponses = productResponses;
    }




    /**
     * From here on, fields are declared after or between their accessors, which has no effect on
     * behaviour.
     */
    private String merchant_name;
    // 状态 0:创建 1：推解中
    private int status;
    /**
     * update_time is held as a string, so this class neither parses it nor compares it as a time.
     */
    private String update_time;

    /**
     * ticketImage is the only camelCase field in the outer class, so anything that maps by field
     * name must use this exact spelling.
     */
    private String ticketImage;
    /**
     * package_content is a single String here, whereas GetUseBean keeps a field of the same name
     * as a list of PackageContentBean.
     */
    private String package_content;
    /**
     * take_out and pay_cash are plain ints, and nothing here links them to the discount or the
     * prices.
     */
    private int take_out;
    /**
     * id is a long, while the nested beans keep their own ids as int.
     */
    private long id;
    private String content;
    /**
     * show_content and content are two independent strings, and neither is built from the other.
     */
    private String show_content;
    private int pay_cash;
    /**
     * Reads pick_condition, which is declared just after the setter; Java allows a method to use a
     * field declared later.
     */
    public String getPick_condition() {
        return pick_condition;
    }

    public void setPick_condition(String pick_condition) {
        this.pick_condition = pick_condition;
    }

    // 自提条件
    private String pick_condition;
    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getShow_content() {
        return show_content;
    }

    public void setShow_content(String show_content) {
        this.show_content = show_content;
    }

    /**
     * m_price and d_price are doubles, whereas ProductsBean.product_price is an int, so the two
     * price levels do not share a numeric type.
     */
    private double m_price;
    private double d_price;
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * kims_title, kims_content and pick_type_value are stored strings, and pick_type_value is not
     * derived from the int pick_type.
     */
    private String kims_title;
    private String kims_content;
    private String pick_type_value;
    private int use_num;
    /**
     * appointment and use_num accept any int, and their setters enforce no range.
     */
    private int appointment;
    private long merchant_id;

    public int getAppointment() {
        return appointment;
    }

    public void setAppointment(int appointment) {
        this.appointment = appointment;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public double getD_price() {
        return d_price;
    }

    public void setD_price(double d_price) {
        this.d_price = d_price;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public double getM_price() {
        return m_price;
    }

    public void setM_price(double m_price) {
        this.m_price = m_price;
    }

    public double getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(int merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getPackage_content() {
        return package_content;
    }

    public void setPackage_content(String package_content) {
        this.package_content = package_content;
    }

    public int getPay_cash() {
        return pay_cash;
    }

    public void setPay_cash(int pay_cash) {
        this.pay_cash = pay_cash;
    }

    public String getPick_type_value() {
        return pick_type_value;
    }

    public void setPick_type_value(String pick_type_value) {
        this.pick_type_value = pick_type_value;
    }

    public int getTake_out() {
        return take_out;
    }

    public void setTake_out(int take_out) {
        this.take_out = take_out;
    }

    public int getUse_num() {
        return use_num;
    }

    public void setUse_num(int use_num) {
        this.use_num = use_num;
    }

    public String getTicketImage() {
        return ticketImage;
    }

    public void setTicketImage(String ticketImage) {
        this.ticketImage = ticketImage;
    }

    /**
     * TicketDisBean is static, so it needs no outer KimsBean instance. It holds the discount label
     * in two languages, stored as given.
     */
    public static class TicketDisBean {
        /**
         * dis_cn : 半價
         * dis_us : Half price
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

    /**
     * ProductResponsesBean groups products under one named entry. Its products list is stored by
     * reference and keeps the order it was given in, with no sorting by sorts.
     */
    public static class ProductResponsesBean {
        /**
         * id : 1
         * name : 分類名
         * sorts : 1
         * products : [{"id":1,"images":"image.jpg","product_name":"產品名","product_price":1,"sorts":1}]
         */

        private int id;
        private String name;
        private int sorts;
        /**
         * products may be null or empty, and no accessor here substitutes an empty list.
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
         * ProductsBean is nested two levels down but, being static, can be created on its own
         * without a ProductResponsesBean.
         */
        public static class ProductsBean {
            /**
             * id : 1
             * images : image.jpg
             * product_name : 產品名
             * product_price : 1
             * sorts : 1
             */

            private int id;
            private String images;
            /**
             * The Chinese and English product names sit beside product_name. All three are
             * independent strings with no fallback between them.
             */
            private String product_chinese_name;

            private String product_english_name;
            private String product_name;
            /**
             * product_price is an int, so a fractional amount cannot be stored in it.
             */
            private int product_price;
            private int sorts;
            /**
             * This status belongs to the single product and is separate from the outer KimsBean
             * status.
             */
            private int status;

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

            public int getProduct_price() {
                return product_price;
            }

            public void setProduct_price(int product_price) {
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
}
