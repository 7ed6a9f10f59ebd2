package com.prilenia.xicheapp.data.event;

import androidx.annotation.IntRange;

/**
 *  微信支付结果
 */
public class WxResult {

    /**
     * 结果
     * -1 = Error
     * 0 = 成功
     * 1 =取消
     */
    @IntRange(from = -1, to = 1)
    public int result;

    /**
     * 类型：0 = 微信支付，1 = 微信登陆
     */
    @IntRange(from = 0, to = 1)
    public int type;

    /**
     * 微信登陆的返回code
     */
    public String code;


    public WxResult(int result, int type) {
        this.result = result;
        this.type = type;
    }

    /**
     * Only this constructor sets code; the two-argument one leaves it null.
     */
    public WxResult(String code, int result, int type) {
        this.result = result;
        this.code = code;
        this.type = type;
    }

    /**
     * 是否是微信支付
     * @return true 是
     */
    public boolean isWxPay(){
        // Any type other than 0 or 1 makes both isWxPay and isWxLogin false.
        return type == 0;
    }

    /**
     * 是否是微信登陆
     * @return true 是
     */
    public boolean isWxLogin(){
        return type == 1;
    }
}
