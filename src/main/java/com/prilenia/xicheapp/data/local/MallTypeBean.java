/*
 * Defines integer ids for mall sections and builds a fixed list of sections. Each section pairs
 * one of those ids with a label and a mipmap drawable resource.
 */
package com.prilenia.xicheapp.data.local;

import com.prilenia.xicheapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 *   获取商城类型数据
 */
public class MallTypeBean {

    /**
     * These ids are plain static ints. A section is identified by comparing them against actionId,
     * and the values are not sequential.
     */
    public static int MALL_FU_LI = 2;
    public static int MALL_GUO_JI = 10000;
    public static int MALL_DUI_HUAN = 3;
    public static int MALL_PIN_PAI = 1000;
    public static int MALL_CHAN_PIN = 100;
    public static int MALL_SHANG_HU = 4;
    public static int MALL_XING_HUO = 100000;
    public static int MALL_FEN_HONG = 6;
    public int actionId;
    public String name;
    public int iconId;

    /**
     * Builds a new list of six sections in insertion order on every call, so each caller owns and
     * may change its copy.
     */
    public static List<MallTypeBean> getMallTypeData(){
        List<MallTypeBean> mallData = new ArrayList<>();
        mallData.add(new MallTypeBean(MALL_FEN_HONG , "分红区", R.mipmap.icon_mall_fenhong));
        mallData.add(new MallTypeBean(MALL_CHAN_PIN , "产品区", R.mipmap.icon_mall_chanpin));
        mallData.add(new MallTypeBean(MALL_SHANG_HU , "商户区", R.mipmap.icon_mall_shanghu));
        mallData.add(new MallTypeBean(MALL_XING_HUO , "星火区", R.mipmap.icon_mall_fenhong));
        mallData.add(new MallTypeBean(MALL_PIN_PAI , "品牌区",R.mipmap.icon_mall_pinpai));
        mallData.add(new MallTypeBean(MALL_GUO_JI , "国际区", R.mipmap.icon_mall_guoji));
        return mallData;
    }

    public MallTypeBean(int actionId, String name, int iconId) {
        this.actionId = actionId;
        this.name = name;
        this.iconId = iconId;
    }
}
