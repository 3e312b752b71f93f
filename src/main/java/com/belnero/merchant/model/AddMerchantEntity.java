/*
 * Mutable Serializable holder for a store's registration details: names and descriptions in two
 * languages, address and coordinates, opening hours, contact data, amenity flags, point values and
 * image references. Each field is private and reached only through a getter and setter pair that
 * stores or returns the value unchanged, with no validation, parsing or defaults beyond Java's
 * zero and null. Flag fields are int codes, so a bean built without setters reads 0 in each of
 * them, which the field notes map to bookable, physical store, and no parking, room or Wi-Fi.
 */
package com.belnero.merchant.model;

import java.io.Serializable;
import java.util.List;

public class AddMerchantEntity implements Serializable {

    /**
     * No code here gives delivery or store_type a meaning; both stay 0 until their setters run.
     */
    private int delivery;
    private int store_type;
    //接口参数
    private int appointment;//可否预订 0 可以 1 不可以
    /**
     * Area id is a long, so values beyond the int range fit; it reads 0 until set.
     */
    private long area_id; //所属区域id
    private String chinese_content; //中文店铺介绍
    private String close_time;//营业结束时间
    /**
     * Per-person spend is kept as text, so no arithmetic or range check applies to it here.
     */
    private String consumption;//人均消费
    private String english_content;//英文店铺介绍
    /**
     * Gold and silver points are doubles and accept fractional or negative values unchecked.
     */
    private double gold;//黄金积分
    private String landmark;//店铺地标
    /**
     * Coordinates are raw doubles with no range check; an unset location reads 0.0, 0.0.
     */
    private double latitude;//纬度
    private double longitude;//经度
    private String merchant_address;//店铺详细地址
    /**
     * Names, address and landmark are independent strings; no method keeps them consistent with
     * one another.
     */
    private String merchant_chinese_name;//中文店铺名称
    private String merchant_english_name;//英文店铺名称
    /**
     * The sub-type id is an int that nothing here checks against merchant_type.
     */
    private int merchant_sub_type;//实体店子分类id  int  是
    private int merchant_type;//商家分类，0实体店
    private String mobile;//手机号码
    /**
     * Opening time is a free string; nothing here parses the hours or compares them with
     * close_time.
     */
    private String open_time;//营业时间(格式: 09:00-21:00）
    private int park; //是否有停车场（1  有 ，0 无）
    private String phunited;//与phunited合作首塞icon UI显示字符串
    private int room;//是否有包间（1  有 ，0 无）
    private double silver;//白银积分
    /**
     * Storefront image and video are single strings held exactly as given.
     */
    private String storefront_image;//店铺门面图片
    private String video;//视频
    private int wifi;//是否有Wi-Fi（ 1  有 ， 0 无 ）
    private String wx_account;//微信号码
    /**
     * Null until setInterior_images runs.
     */
    private List<String> interior_images;//店铺内观图片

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

    public String getPhunited() {
        return phunited;
    }

    public void setPhunited(String phunited) {
        this.phunited = phunited;
    }

    public int getRoom() {
        return room;
    }

    public void setRoom(int room) {
        this.room = room;
    }

    public double getSilver() {
        return silver;
    }

    public void setSilver(double silver) {
        this.silver = silver;
    }

    public String getStorefront_image() {
        return storefront_image;
    }

    public void setStorefront_image(String storefront_image) {
        this.storefront_image = storefront_image;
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

    public String getWx_account() {
        return wx_account;
    }

    public void setWx_account(String wx_account) {
        this.wx_account = wx_account;
    }

    public List<String> getInterior_images() {
        return interior_images;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up through
     * getInterior_images.
     */
    public void setInterior_images(List<String> interior_images) {
        this.interior_images = interior_images;
    }
}
