// Stand-in for the XBanner library's BaseBannerInfo (com.stx.xhb.androidx.entity), which no registry serves.
package com.stx.xhb.androidx.entity;

/**
 * One banner page: the image to load and its title.
 */
public interface BaseBannerInfo {

    Object getXBannerUrl();

    String getXBannerTitle();
}
