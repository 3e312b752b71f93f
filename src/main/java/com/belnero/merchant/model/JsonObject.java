/*
 * Wraps one JsonObjectBean reference in a serializable holder whose getter returns it as stored,
 * or null until it is set.
 */
package com.belnero.merchant.model;

import java.io.Serializable;

public class JsonObject implements Serializable {
    private JsonObjectBean jsonObject;

    public JsonObjectBean getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JsonObjectBean jsonObject) {
        this.jsonObject = jsonObject;
    }
}
