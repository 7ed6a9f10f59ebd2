/*
 * Holds one banner for a multi-type list: either an image with link data, or an express ad wrapped
 * by getAdBean. getItemType returns 2 for an ad and 1 for an image. renderTTAd renders the ad only
 * while isRender is false.
 */
package com.prilenia.xicheapp.data.response;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BannerBean implements MultiItemEntity {
    public String id;
    public String imgUrl;
    public String hrefType;
    public String hrefId;
    public String pageUrl;
    public int resourcesId;

    public TTNativeExpressAd ttNativeExpressAd;

    public boolean isRender;

    public static BannerBean getAdBean(TTNativeExpressAd ttBannerViewAd) {
        BannerBean banner = new BannerBean();
        banner.ttNativeExpressAd = ttBannerViewAd;
        return banner;
    }

    public void renderTTAd() {
        if (ttNativeExpressAd != null) {
            if (!isRender) {
                ttNativeExpressAd.render();
                isRender = true;
            }
        }
    }


    /**
     * Adds the ad view only when it has no parent, because Android refuses to add a view that
     * already belongs to a parent. isRender is cleared before the call so that renderTTAd renders
     * again after each attach.
     */
    public void addAdToShow(ViewGroup flBanner) {
        if (ttNativeExpressAd != null) {
            View adView = ttNativeExpressAd.getExpressAdView();
            if (adView != null) {
                ViewParent parent = adView.getParent();
                if (parent == null || parent == adView) {
                    flBanner.addView(adView);
                    isRender=false;
                    renderTTAd();
                }
            }
        }
    }


    @Override
    public int getItemType() {
        if (ttNativeExpressAd != null) {
            //广告类型
            return 2;
        }

        return 1;
    }
}
