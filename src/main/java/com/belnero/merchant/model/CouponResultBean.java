/*
 * Serializable record of one coupon held by a user, pairing user and ticket identifiers, a short
 * code, expiry data and a token with a nested TicketBean that describes the coupon itself. The
 * outer bean reaches its TicketBean only through the ticket field, and nothing keeps ticket_id
 * equal to the nested ticket's id. All accessors store or return values unchanged, and no status
 * code is validated.
 */
package com.belnero.merchant.model;

import java.io.Serializable;

public class CouponResultBean implements Serializable {

    /**
     * Creation and expiry times are strings, so no date parsing or ordering check happens here.
     */
    private String create_time; //创建时间
    /**
     * A new bean reads 0 for expire and expire_status, which matches neither listed code (1 or 2).
     */
    private int expire;  //用户优惠券过期前3天是否推送提醒过(1 已经推送过,2 还未推送)
    private int expire_status;   // (1 未过期,2 已过期）
    private String expire_time;
    /**
     * id, ticket_id and user_id are separate longs; no method derives one from another.
     */
    private long id;            //用户票券 id
    private String mobile;      //手机号
    /**
     * Held by reference: setTicket stores the given object and getTicket returns that same
     * instance, null until set.
     */
    private TicketBean ticket;  //票券详情
    private String ticket_code; //票券短码
    private long ticket_id;     //票券 id
    private long user_id;       //用户 id
    private String user_name;    //姓名
    /**
     * Token string, null until setToken runs; nothing in this class reads or checks it.
     */
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public int getExpire_status() {
        return expire_status;
    }

    public void setExpire_status(int expire_status) {
        this.expire_status = expire_status;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public TicketBean getTicket() {
        return ticket;
    }

    public void setTicket(TicketBean ticket) {
        this.ticket = ticket;
    }

    public String getTicket_code() {
        return ticket_code;
    }

    public void setTicket_code(String ticket_code) {
        this.ticket_code = ticket_code;
    }

    public long getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(long ticket_id) {
        this.ticket_id = ticket_id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Static so it can be built without an outer instance; it implements Serializable because Java
     * serialization of the outer bean needs each non-null, non-transient field object to be
     * serializable.
     */
    public static class TicketBean implements Serializable {
        /**
         * appointment : 0
         * cancel_ticket : 0
         * content : happy
         * d_price : 2.0
         * discount : 2
         * exchange_ticket : 1
         * id : 301665
         * m_price : 3.0
         * merchant_type : 3
         * package_instructions :
         * pay_cash : 0
         * pick_condition :
         * pick_type : 3
         * scope : 是噶是噶是噶是噶
         * ticket_category : 2
         * ticket_name : 现金券
         * use_ticket_num : 0
         * validity : 365
         */

        private int appointment;
        /**
         * Int codes such as appointment, cancel_ticket and pick_type are plain storage; their
         * meanings are not checked here and each reads 0 until set.
         */
        private int cancel_ticket;
        private String content;
        /**
         * d_price and m_price are independent; nothing here derives either one from the other or
         * from discount.
         */
        private double d_price;
        private double discount;
        private int exchange_ticket;
        /**
         * The ticket id is a long, the same type as the outer ticket_id.
         */
        private long id;
        private double m_price;
        /**
         * merchant_id and merchant_name are absent from the sample above and read 0 and null until
         * set.
         */
        private long merchant_id;
        private String merchant_name;
        private int merchant_type;
        private String package_instructions;
        private int pay_cash;
        private String pick_condition;
        private int pick_type;
        /**
         * scope is free text held as given.
         */
        private String scope;
        private int ticket_category;
        private String ticket_name;
        /**
         * use_ticket_num is an int here, while the field of the same name in CouponsBean is a
         * String, so values do not pass between the two classes without conversion.
         */
        private int use_ticket_num;
        /**
         * Validity is stored as given; nothing here turns it into a date or compares it with the
         * outer expire_time.
         */
        private int validity;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public double getD_price() {
            return d_price;
        }

        public void setD_price(int d_price) {
            this.d_price = d_price;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public int getExchange_ticket() {
            return exchange_ticket;
        }

        public void setExchange_ticket(int exchange_ticket) {
            this.exchange_ticket = exchange_ticket;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public double getM_price() {
            return m_price;
        }

        public void setM_price(int m_price) {
            this.m_price = m_price;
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

        public int getMerchant_type() {
            return merchant_type;
        }

        public void setMerchant_type(int merchant_type) {
            this.merchant_type = merchant_type;
        }

        public String getPackage_instructions() {
            return package_instructions;
        }

        public void setPackage_instructions(String package_instructions) {
            this.package_instructions = package_instructions;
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

        public int getUse_ticket_num() {
            return use_ticket_num;
        }

        public void setUse_ticket_num(int use_ticket_num) {
            this.use_ticket_num = use_ticket_num;
        }

        public int getValidity() {
            return validity;
        }

        public void setValidity(int validity) {
            this.validity = validity;
        }
    }
}
