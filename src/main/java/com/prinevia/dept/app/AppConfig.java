/*
 * Holds app-wide string constants: WeChat app and mini-program IDs, a WeChat Work customer-service
 * page link, and two protocol page URLs.
 */
package com.prinevia.dept.app;

/**
 * 配置类
 *
 */
public class AppConfig {
    /** 微信AppId */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_XCX_ID="YOUR_WX_XCX_ID";
    public static final String WX_XCX_ID_TWO="YOUR_WX_XCX_ID_TWO";
    public static final String H5_KEFU="https://work.weixin.qq.com/kfid/YOUR_KF_ID?enc_scene=YOUR_ENC_SCENE";
    /**
     * The two protocol URLs share one page and differ only in the type query value, 0 or 1.
     */
    public static final String PRIVACY_ONE="https://h5.company.example/#/protocol?type=0";
    public static final String PRIVACY_TWO="https://h5.company.example/#/protocol?type=1";
}
