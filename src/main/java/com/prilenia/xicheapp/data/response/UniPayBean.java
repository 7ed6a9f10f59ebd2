/*
 * Holds a payment request with a type string, a source and nested payment data.
 */
package com.prilenia.xicheapp.data.response;

public class UniPayBean {
    public ParamBean param;
    public String source;
    public String type;

    public static class ParamBean {
        public PayBean data;
    }

    /**
     * Maps type to payType: the first recognised string gives 2 and the second gives 1. Any other
     * type leaves payType unchanged. For the two recognised types, param and param.data must be
     * non-null.
     */
    public void coverPayType() {
        if ("weixin".equals(type)) {
            param.data.payType = 2;
        } else if ("alipay".equals(type)) {
            param.data.payType = 1;
        }
    }
}
