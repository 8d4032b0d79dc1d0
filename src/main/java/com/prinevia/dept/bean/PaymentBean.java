/*
 * Carries one payment channel id, read-only; it stays 0 until set.
 */
package com.prinevia.dept.bean;

/**
 * POST /userProgram/payment: the payment channel (id 1, 2, 3 or 4).
 */
public class PaymentBean {

    private int id;

    public int getId() {
        return id;
    }
}
