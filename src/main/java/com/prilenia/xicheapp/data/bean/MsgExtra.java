package com.prilenia.xicheapp.data.bean;

/**
 * Extras of a push notification; msgtype "1" is read aloud.
 */
public class MsgExtra {
    public String msgtype;
}
