/*
 * One home-page item that can be handed straight to XBanner. The banner reads imgUrl as its image
 * and title as its caption, and the list adapters read the same fields through the plain getters.
 */
package com.prinevia.dept.bean;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

/**
 * One home item: banner, product, case or partner. A link URL wins over an article id.
 */
public class HomeDataBean implements BaseBannerInfo {

    private String title;
    private String content;
    private String imgUrl;
    private String linkUrl;
    /**
     * Boxed, so it stays null when no article id is given.
     */
    private Integer articleId;

    @Override
    public Object getXBannerUrl() {
        return imgUrl;
    }

    @Override
    public String getXBannerTitle() {
        return title;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public Integer getArticleId() {
        return articleId;
    }
}
