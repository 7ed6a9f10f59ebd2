/*
 * Holds either one store list entry or, when built by getAdBean, a slot that carries only a native
 * express ad. getItemType tells the two row kinds apart for a multi-type adapter. renderTTAd
 * renders the ad at most once per bean.
 */
package com.prilenia.xicheapp.data.response;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class StoreBean implements MultiItemEntity {
    public String id;
    public int orderNum;
    public String cashBackRatio;

    public String headImg;
    public String storeName;
    public float score;
    public String distance;
    public int isCashBack;
    public List<String> tags;
    public List<ServiceListBean> serviceList;
    public String fundRatio;
    public String viewNum;
    public String roadNo;

    public static class ServiceListBean {
        public ServiceListBean(String serviceName) {
            this.serviceName = serviceName;
        }

        public String serviceName;
    }


    public TTNativeExpressAd ttNativeExpressAd;

    public boolean serviceSpread = false;
    public boolean tagsSpread = false;

    /**
     * Appends the unit suffix to the distance text exactly as received.
     */
    public String getDistanceShow() {
        return distance + "KM";
    }

    /**
     * Counts above 10000 are shown in units of 10000 using integer division. For example, 25600
     * becomes 2 plus the suffix. Exactly 10000 is shown as the plain number.
     */
    public String getOrderNunShow() {
        if (orderNum > 10000) {
            return orderNum / 10000 + "万+";
        } else {
            return orderNum + "";
        }
    }

    /**
     * Returns -100 when the bean holds an ad and 1 for any ordinary store row.
     */
    @Override
    public int getItemType() {
        if (ttNativeExpressAd != null) {
            return -100;
        } else {
            return 1;
        }
    }

    /**
     * Every store field stays at its default, so the result only makes sense as an ad row.
     */
    public static StoreBean getAdBean(TTNativeExpressAd ttNativeExpressAd) {
        StoreBean adBean = new StoreBean();
        adBean.ttNativeExpressAd = ttNativeExpressAd;
        return adBean;
    }

    /**
     * Set by renderTTAd after the first render, so later calls skip rendering the same ad again.
     */
    public boolean isRender;

    public void renderTTAd() {
        // Does nothing for non-ad rows or for an ad that has already been rendered.
        if (ttNativeExpressAd == null || isRender) return;
        ttNativeExpressAd.render();
        isRender = true;
    }

}
