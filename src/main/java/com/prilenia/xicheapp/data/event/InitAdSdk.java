package com.prilenia.xicheapp.data.event;

/**
 * 初始化验证广告sdk
 */
public class InitAdSdk {
    //商户的appid
    public String appId;
    //广告类型
    public int adType;
}
