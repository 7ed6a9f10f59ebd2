/*
 * Empty marker type with no fields; only its class carries the meaning.
 */
package com.prilenia.xicheapp.data.event;

/**
 *  广告成功展示
 */
public class AdShow {
    public AdShow() {
    }
}
