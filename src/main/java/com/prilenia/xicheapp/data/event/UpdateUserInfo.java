/*
 * Empty marker type with no fields; only its class carries the meaning.
 */
package com.prilenia.xicheapp.data.event;

/**
 *  更新用户数据
 */
public class UpdateUserInfo {
    public UpdateUserInfo() {
    }
}
