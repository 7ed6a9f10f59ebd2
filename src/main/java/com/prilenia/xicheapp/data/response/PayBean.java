/*
 * Payment parameters from the server. packageX is bound to the JSON key "package", which Java
 * reserves as a keyword.
 */
package com.prilenia.xicheapp.data.response;

import com.google.gson.annotations.SerializedName;

public class PayBean {

    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;

    public String partnerid;
    public String appid;
    @SerializedName("package")
    public String packageX;

    public int payType = 0;

    public String payUrl;
}
