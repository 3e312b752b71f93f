/*
 * Describes one merchant activity: its bilingual name, introduction, rule and message text, its
 * time window, two status values and an image list. It extends BaseBean and adds only private
 * fields, each read and set directly through its own accessor pair, with no checks and no link
 * between fields.
 */
package com.belnero.merchant.model;

import java.util.List;

public class MerchantActivityInfo extends BaseBean {

    /**
     * The Chinese and English messages are kept as separate strings, and nothing here picks one by
     * locale or falls back to the other.
     */
    private String chinese_message;

    private String english_message;

    /**
     * create_time, start_time and end_time are stored as strings and never parsed or compared
     * here, so nothing in this class ensures that start_time comes before end_time.
     */
    private String create_time;

    private String end_time;

    /**
     * id is a boxed Long, so it is null until set. Unboxing it into a long at that point throws a
     * NullPointerException.
     */
    private Long id;

    private String introduce_chinese;

    private String introduce_english;

    /**
     * merchant_user_id is held as a String, unlike the numeric id of the activity itself.
     */
    private String merchant_user_id;

    private String merchant_user_name;

    private String name_chinese;

    private String name_english;

    private String rule_chinese;

    /**
     * ruls_english pairs with rule_chinese, and its accessors keep the same spelling, so
     * getRuls_english is the getter to call.
     */
    private String ruls_english;

    private String start_time;

    /**
     * status and time_status are independent ints. time_status is not computed from start_time or
     * end_time.
     */
    private int status;

    private int time_status;


    /**
     * The image list is stored and returned by reference, so it is null until set and shares later
     * changes with the list that was passed in.
     */
    private List<String> image;

    public String getChinese_message() {
        return chinese_message;
    }

    public void setChinese_message(String chinese_message) {
        this.chinese_message = chinese_message;
    }

    public String getEnglish_message() {
        return english_message;
    }

    public void setEnglish_message(String english_message) {
        this.english_message = english_message;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIntroduce_chinese() {
        return introduce_chinese;
    }

    public void setIntroduce_chinese(String introduce_chinese) {
        this.introduce_chinese = introduce_chinese;
    }

    public String getIntroduce_english() {
        return introduce_english;
    }

    public void setIntroduce_english(String introduce_english) {
        this.introduce_english = introduce_english;
    }

    public String getMerchant_user_id() {
        return merchant_user_id;
    }

    public void setMerchant_user_id(String merchant_user_id) {
        this.merchant_user_id = merchant_user_id;
    }

    public String getMerchant_user_name() {
        return merchant_user_name;
    }

    public void setMerchant_user_name(String merchant_user_name) {
        this.merchant_user_name = merchant_user_name;
    }

    public String getName_chinese() {
        return name_chinese;
    }

    public void setName_chinese(String name_chinese) {
        this.name_chinese = name_chinese;
    }

    public String getName_english() {
        return name_english;
    }

    public void setName_english(String name_english) {
        this.name_english = name_english;
    }

    public String getRule_chinese() {
        return rule_chinese;
    }

    public void setRule_chinese(String rule_chinese) {
        this.rule_chinese = rule_chinese;
    }

    public String getRuls_english() {
        return ruls_english;
    }

    public void setRuls_english(String ruls_english) {
        this.ruls_english = ruls_english;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTime_status() {
        return time_status;
    }

    public void setTime_status(int time_status) {
        this.time_status = time_status;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }
}
