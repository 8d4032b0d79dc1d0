/*
 * Read-only order number and string data payload with no setters, filled only by reflection-based
 * parsing.
 */
package com.prinevia.dept.bean;

import java.io.Serializable;

public class PayBean implements Serializable {

    private String orderNo;
    private String data;

    public String getOrderNo() {
        return orderNo;
    }

    public String getData() {
        return data;
    }
}
