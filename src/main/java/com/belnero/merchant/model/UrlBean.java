/*
 * Carries three strings (regist_agreement, agentUrl, about) that ApiService.getUrl returns inside
 * a ModelResponse; each stays null until set, and nothing here checks or parses them.
 */
package com.belnero.merchant.model;

import java.io.Serializable;

public class UrlBean implements Serializable {

    private String regist_agreement;
    private String agentUrl;
    private String about;

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getAgentUrl() {
        return agentUrl;
    }

    public void setAgentUrl(String agentUrl) {
        this.agentUrl = agentUrl;
    }

    public String getRegist_agreement() {
        return regist_agreement;
    }

    public void setRegist_agreement(String regist_agreement) {
        this.regist_agreement = regist_agreement;
    }
}
