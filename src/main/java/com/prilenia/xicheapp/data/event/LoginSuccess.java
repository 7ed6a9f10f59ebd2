/*
 * Empty marker type with no fields; only its class carries the meaning.
 */
package com.prilenia.xicheapp.data.event;

/**
 *   登录成功
 */
public class LoginSuccess {

    public LoginSuccess() {
    }
}
