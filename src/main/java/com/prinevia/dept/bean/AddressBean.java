/*
 * Holds one receiving address: id, name, phone, address text and a default flag, exposed only
 * through getters.
 */
package com.prinevia.dept.bean;

/**
 * One receiving address of GET /userAddresses.
 */
public class AddressBean {

    private String id;
    private String name;
    private String phone;
    private String address;
    /**
     * Primitive, so it reads false unless a value is filled in.
     */
    private boolean isDefault;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
