/*
 * Empty marker type with no fields; only its class carries the meaning.
 */
package com.prilenia.xicheapp.data.event;

/**
 *  需要退出登录
 */
public class LogoutEvent {
    public LogoutEvent() {
    }
}
