/*
 * Empty marker type with no fields; only its class carries the meaning.
 */
package com.prilenia.xicheapp.data.event;

/**
 * 扫码添加车辆
 */
public class AddCarEvent {
    public AddCarEvent() {
    }
}
