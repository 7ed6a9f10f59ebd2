/*
 * One list of banners, each an image or an ad, with the total count.
 */
package com.prilenia.xicheapp.data.response;

import java.util.List;

public class BannerListBean {
    public List<BannerBean> list;
    public int total;
}
