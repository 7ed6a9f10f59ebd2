/*
 * Empty marker type with no fields; only its class carries the meaning.
 */
package com.prilenia.xicheapp.data.event;

/**
 *   创建圈子之后在列表刷新数据
 */
public class CreateDiscuss {
    public CreateDiscuss() {
    }
}
