/*
 * Read-only order number and string data payload with no setters, so only reflection-based parsing
 * can fill them.
 */
package com.prinevia.dept.bean;

import java.io.Serializable;

public class AliPayBean implements Serializable {

    private String orderNo;
    private String data;

    public String getOrderNo() {
        return orderNo;
    }

    public String getData() {
        return data;
    }
}
