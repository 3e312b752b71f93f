/*
 * Holds one ticket's usage, pricing, pick-up, package and display details as a serializable value
 * object. Every field is private and is reached only through a getter and setter that return or
 * assign it directly, with no checks, defaults or derived values. Nothing ties one field to
 * another, so callers may set fields in any order. Unset fields read back as 0, 0.0, false or null
 * by Java's defaults.
 */
package com.belnero.merchant.model;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets a whole instance be written out and restored, but that works only
 * if every field's runtime type is serializable too, including the elements of both lists.
 */
public class GetUseBean implements Serializable {
    //是否可以自提
    private int pick_type;
    //自提条件
    private String pick_condition_en;

    //自提条件
    private String pick_condition_zh;
    //可使用商品数量
    private int use_ticket_num;
    //验证类型
    private int use_num;
    //订单原价
    private double m_price;

    //会员价格
    private double d_price;
    //密码消耗数量（1：按订单总数，2：按票券数）
    private int pay_cash;

    //积分消耗数量
    private int integral;
    //兑换卡券数
    private int exchange_ticket;

    //允许的取消数量
    private int cancel_ticket;

    //限制数量
    private int limit_num;
    //成员数量
    private int composition;
    //有效期
    private int validity;
    //产品数量
    private int ticket_num;
    //使用日期（验证方式：1：指定时段，2：按星期）
    private String use_time;
    /**
     * Package content is kept in two separate lists with different element types, this one and
     * package_content_list. Setting one never fills or changes the other.
     */
    private List<PackageContentBean> package_content;
    //中文内容
    private String content_zh;
    //英文内容
    private String content_en;

    /**
     * scope, scope_zh and scope_en are three independent strings, and none is derived from
     * another. A caller that needs one language must set that field itself.
     */
    private String scope;

    /**
     * The Chinese and English names sit beside the plain ticket_name field. No accessor falls back
     * from one to another when a value is null.
     */
    private String ticket_name_zh;
    private String ticket_name_en;
    /**
     * Package instructions come in the same zh/en pair and are stored exactly as given, with no
     * trimming or length limit.
     */
    private String package_instructions_zh;
    private String package_instructions_en;

    /**
     * ticket_category accepts any int, and no code here checks it against a set of known
     * categories.
     */
    private int ticket_category;


    /**
     * discount is stored as a plain double and is never applied to m_price or d_price here, so
     * neither price changes when it is set.
     */
    private double discount;

    /**
     * The field is named isSelect, but its accessors are isSelect() and setSelect(), so the
     * JavaBeans property name is select. Tools that read fields and tools that read accessors
     * therefore see different keys.
     */
    private boolean isSelect;

    /**
     * ticket_id is a long, so ids beyond the int range fit without overflow.
     */
    private long ticket_id;

    /**
     * Java lets a method read a field declared further down, so using ticket_name below is valid
     * here. Where fields are placed in this class has no effect on behaviour.
     */
    public String getTicket_name() {
        return ticket_name;
    }

    private String ticket_name;
    /**
     * Returns the stored list itself, not a copy. It is null until set, and changes a caller makes
     * to it show up in this bean.
     */
    public List<PackageContentListBean> getPackage_content_list() {
        return package_content_list;
    }

    public void setPackage_content_list(List<PackageContentListBean> package_content_list) {
        this.package_content_list = package_content_list;
    }

    public void setTicket_name(String ticket_name) {
        this.ticket_name = ticket_name;
    }

    /**
     * package_content_list is separate from package_content above and, like every other reference
     * field, starts as null.
     */
    private List<PackageContentListBean> package_content_list;
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public long getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(long ticket_id) {
        this.ticket_id = ticket_id;
    }

    public String getValidity_content() {
        return validity_content;
    }

    public void setValidity_content(String validity_content) {
        this.validity_content = validity_content;
    }

    /**
     * validity_content is a free-text string kept apart from the int validity field, and setting
     * one does not update the other.
     */
    private String validity_content;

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

    public int getUse_ticket_num() {
        return use_ticket_num;
    }

    public void setUse_ticket_num(int use_ticket_num) {
        this.use_ticket_num = use_ticket_num;
    }

    public String getScope_zh() {
        return scope_zh;
    }

    public void setScope_zh(String scope_zh) {
        this.scope_zh = scope_zh;
    }

    public String getScope_en() {
        return scope_en;
    }

    public void setScope_en(String scope_en) {
        this.scope_en = scope_en;
    }

    private String scope_zh;

    private String scope_en;

    public int getPick_type() {
        return pick_type;
    }

    public void setPick_type(int pick_type) {
        this.pick_type = pick_type;
    }

    public int getPay_cash() {
        return pay_cash;
    }

    public void setPay_cash(int pay_cash) {
        this.pay_cash = pay_cash;
    }

    public int getExchange_ticket() {
        return exchange_ticket;
    }

    public void setExchange_ticket(int exchange_ticket) {
        this.exchange_ticket = exchange_ticket;
    }

    public double getD_price() {
        return d_price;
    }

    public void setD_price(double d_price) {
        this.d_price = d_price;
    }

    public int getCancel_ticket() {
        return cancel_ticket;
    }

    public void setCancel_ticket(int cancel_ticket) {
        this.cancel_ticket = cancel_ticket;
    }

    /**
     * appointment accepts any int value, and no range is enforced here.
     */
    private int appointment;

    public int getAppointment() {
        return appointment;
    }

    public void setAppointment(int appointment) {
        this.appointment = appointment;
    }

    public int getComposition() {
        return composition;
    }

    public void setComposition(int composition) {
        this.composition = composition;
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

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getLimit_num() {
        return limit_num;
    }

    public void setLimit_num(int limit_num) {
        this.limit_num = limit_num;
    }

    public double getM_price() {
        return m_price;
    }

    public void setM_price(double m_price) {
        this.m_price = m_price;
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

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public int getTake_out() {
        return take_out;
    }

    public void setTake_out(int take_out) {
        this.take_out = take_out;
    }

    public int getTicket_category() {
        return ticket_category;
    }

    public void setTicket_category(int ticket_category) {
        this.ticket_category = ticket_category;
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

    public int getTicket_num() {
        return ticket_num;
    }

    public void setTicket_num(int ticket_num) {
        this.ticket_num = ticket_num;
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

    public List<PackageContentBean> getPackage_content() {
        return package_content;
    }

    public void setPackage_content(List<PackageContentBean> package_content) {
        this.package_content = package_content;
    }

    /**
     * take_out and pay_type are declared last but behave like every other field, each with its own
     * getter and setter above.
     */
    private int take_out;

    /**
     * pay_type is independent of pay_cash, integral and the price fields, and setting it changes
     * none of them.
     */
    private int pay_type;
}
