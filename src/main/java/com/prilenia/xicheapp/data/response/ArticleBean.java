/*
 * Holds one article for a multi-type list, or, when built by getAdBean, an express ad slot with
 * every article field left empty. getItemType returns -100 for an ad and the article's style
 * otherwise, so an adapter needs a separate layout for each style value and for -100.
 */
package com.prilenia.xicheapp.data.response;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ArticleBean implements MultiItemEntity {
    public String title;
    public String id;
    public String categoryName;
    public List<String> imgs;

    public int style;
    public String createTime;
    public int praiseNum;

    public TTNativeExpressAd ttNativeExpressAd;

    /**
     * Set by renderTTAd after the first render, so later calls do not render the same ad again.
     */
    public boolean isRender;

    public static ArticleBean getAdBean(TTNativeExpressAd ttBannerViewAd) {
        ArticleBean articleBean=new ArticleBean();
        articleBean.ttNativeExpressAd = ttBannerViewAd;
        return articleBean;
    }

    public void renderTTAd() {
        if (ttNativeExpressAd != null) {
            if (!isRender) {
                ttNativeExpressAd.render();
                isRender=true;
            }
        }
    }

    @Override
    public int getItemType() {
        if (ttNativeExpressAd != null) {
            //广告类型
            return -100;
        }
        return style;
    }

}
