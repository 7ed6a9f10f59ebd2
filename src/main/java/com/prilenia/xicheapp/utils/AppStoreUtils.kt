package com.prilenia.xicheapp.utils

import android.os.Build

object AppStoreUtils {

    /**
     * 审核模式：隐藏广告等功能，值来自 AppCache.isExamine
     */
    @JvmStatic
    fun isExamine(): Boolean = AppCache.isExamine

    // The same flag for the one caller that reads it as a property.
    val isExamine: Boolean
        @JvmName("isExamineFlag") get() = isExamine()

    /**
     * 是否华为手机
     */
    @JvmStatic
    fun isHuaWei(): Boolean = "HUAWEI".equals(Build.MANUFACTURER, ignoreCase = true)
}
