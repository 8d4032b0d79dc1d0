/*
 * Carries one string, aboutUs, read only through its getter.
 */
package com.prinevia.dept.bean;

/**
 * GET /platformInfo: the "about us" page as HTML.
 */
public class AboutMeBean {

    private String aboutUs;

    public String getAboutUs() {
        return aboutUs;
    }
}
