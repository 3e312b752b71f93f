/*
 * Wraps one page of ticket records; list starts as an empty ArrayList, so a bean whose list is
 * never filled holds no null.
 */
package com.belnero.merchant.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of /director/ticket/ticket/list.
 */
public class ReceivedResponse {

    private List<ReceivedBean> list = new ArrayList<>();
    private int pageNum;

    public List<ReceivedBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }
}
