/*
 * Mutable holder for one result record: user, card and ticket ids, prices, discounts, counts,
 * display text and two nested CardDiscountBean values. Every accessor just stores or returns its
 * field; nothing is computed, checked or parsed.
 */
package com.belnero.merchant.model;

import java.io.Serializable;

public class QrcodeResultBean implements Serializable {

    private String avatar;
    /**
     * The Double and Long wrapper fields here and below stay null until set. Unboxing an unset one
     * into a primitive, such as double d = getCard_discount(), throws NullPointerException.
     */
    private Double card_discount;
    private Long card_id;
    private String card_num;
    private Double d_price;
    /**
     * Both time fields are kept as raw strings and no format is checked. Any comparison or date
     * arithmetic has to parse them first.
     */
    private String end_time;
    private String expire_time;
    private Double m_price;
    private Long merchant_id;
    private String show_content;
    private Long ticket_code;
    /**
     * A primitive int, unlike the Double card_discount above, so this discount has no null state.
     * An unset value and a real zero both read as 0.
     */
    private int ticket_discount;
    private Long ticket_id;
    /**
     * ticket_num and use_num are unbounded ints. Nothing ties use_num to ticket_num or rejects
     * negative values.
     */
    private int ticket_num;
    private int ticket_type;
    private int use_num;
    private Long user_id;
    private String user_name;
    /**
     * Both discount detail fields share the CardDiscountBean type and each holds its own
     * reference. The setters store the passed object itself, so later changes to that object show
     * through the getter.
     */
    private CardDiscountBean card_discount_dis;
    private CardDiscountBean ticket_discount_dis;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Double getCard_discount() {
        return card_discount;
    }

    public void setCard_discount(Double card_discount) {
        this.card_discount = card_discount;
    }

    public Long getCard_id() {
        return card_id;
    }

    public void setCard_id(Long card_id) {
        this.card_id = card_id;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public Double getD_price() {
        return d_price;
    }

    public void setD_price(Double d_price) {
        this.d_price = d_price;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public Double getM_price() {
        return m_price;
    }

    public void setM_price(Double m_price) {
        this.m_price = m_price;
    }

    public Long getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(Long merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getShow_content() {
        return show_content;
    }

    public void setShow_content(String show_content) {
        this.show_content = show_content;
    }

    public Long getTicket_code() {
        return ticket_code;
    }

    public void setTicket_code(Long ticket_code) {
        this.ticket_code = ticket_code;
    }

    public int getTicket_discount() {
        return ticket_discount;
    }

    public void setTicket_discount(int ticket_discount) {
        this.ticket_discount = ticket_discount;
    }

    public Long getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(Long ticket_id) {
        this.ticket_id = ticket_id;
    }

    public int getTicket_num() {
        return ticket_num;
    }

    public void setTicket_num(int ticket_num) {
        this.ticket_num = ticket_num;
    }

    public int getTicket_type() {
        return ticket_type;
    }

    public void setTicket_type(int ticket_type) {
        this.ticket_type = ticket_type;
    }

    public int getUse_num() {
        return use_num;
    }

    public void setUse_num(int use_num) {
        this.use_num = use_num;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public CardDiscountBean getCard_discount_dis() {
        return card_discount_dis;
    }

    public void setCard_discount_dis(CardDiscountBean card_discount_dis) {
        this.card_discount_dis = card_discount_dis;
    }

    public CardDiscountBean getTicket_discount_dis() {
        return ticket_discount_dis;
    }

    public void setTicket_discount_dis(CardDiscountBean ticket_discount_dis) {
        this.ticket_discount_dis = ticket_discount_dis;
    }
}
