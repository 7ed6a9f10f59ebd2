package com.prilenia.xicheapp.widget.floatwindow;

/**
 * 浮窗状态类型
 */
public @interface FloatType {
}
