/*
 * Carries a free-form string type; this class defines no set of allowed values.
 */
package com.prilenia.xicheapp.data.event;

/**
 *   首页事件
 */
public class HomeEvent {

    /**
     * 事件类型
     */
    public String type;

    public HomeEvent(String type) {
        this.type = type;
    }
}
