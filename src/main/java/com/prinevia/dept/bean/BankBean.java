/*
 * Holds only a name for one platform list entry, with no setter.
 */
package com.prinevia.dept.bean;

/**
 * One entry of /userDebt/platformList (type 0 banks, 1 loan platforms, 2 business platforms).
 */
public class BankBean {

    private String name;

    public String getName() {
        return name;
    }
}
