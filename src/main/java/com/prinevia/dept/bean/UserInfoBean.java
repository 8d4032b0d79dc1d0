/*
 * Carries a user's phone, real name, id card number and real-name flag, read through getters with
 * no setters.
 */
package com.prinevia.dept.bean;

/**
 * GET /users/getUserInfo. inadmissible is absent until the user has answered the "four kinds"
 * prompt, then the answer; HomeFragment stores whether there is one.
 */
public class UserInfoBean {

    private String phone;
    /**
     * Boxed Boolean, so an absent answer stays null and is distinct from false; callers must
     * null-check before unboxing.
     */
    private Boolean inadmissible;
    private String realname;
    private String idcard;
    private boolean realNameStatus;

    public String getPhone() {
        return phone;
    }

    public Boolean getInadmissible() {
        return inadmissible;
    }

    public String getRealname() {
        return realname;
    }

    public String getIdcard() {
        return idcard;
    }

    public boolean getRealNameStatus() {
        return realNameStatus;
    }
}
