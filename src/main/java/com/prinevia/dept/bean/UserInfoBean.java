package com.prinevia.dept.bean;

/**
 * GET /users/getUserInfo. inadmissible is only set (true) for a user who may not apply.
 */
public class UserInfoBean {

    private String phone;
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
