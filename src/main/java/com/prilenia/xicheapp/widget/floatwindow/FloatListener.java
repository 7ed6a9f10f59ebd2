package com.prilenia.xicheapp.widget.floatwindow;

import android.app.Activity;
import android.view.MotionEvent;

/**
 * Hooks a float window uses to ask its host about permission and activity, and to report type
 * changes and outside touches.
 */
public interface FloatListener {
    /**
     * 没有悬浮窗权限时是否仍需显示
     *
     * @return boolean
     */
    boolean noPermissionNeedShow();

    /**
     * 获取被附加 view 所在的 Activity
     *
     * @return HostActivity
     */
    Activity getHostActivity();

    /**
     * 获取浮窗改变的类型
     *
     * @param type FloatType
     */
    void floatType(@FloatType int type);

    /**
     * 被附加 view 外部的触摸事件
     *
     * @param event MotionEvent
     */
    void actionOutSide(MotionEvent event);
}
