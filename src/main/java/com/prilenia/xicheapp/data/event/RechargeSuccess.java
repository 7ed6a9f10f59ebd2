/*
 * Empty marker type with no fields; only its class carries the meaning.
 */
package com.prilenia.xicheapp.data.event;

/**
 *  充值成功
 */
public class RechargeSuccess {
    public RechargeSuccess() {
    }
}
