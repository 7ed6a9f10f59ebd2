package com.prilenia.xicheapp.utils

import com.renrafen.library.util.cache.DataCache

/**
 * Device-level settings that outlive a login: privacy consent, start image and splash time,
 * WeChat app id, push switch, location and the JSON caches of list screens.
 */
object AppCache {

    /**
     * Opened on first access, in the default store (not the user store, so logout keeps it).
     */
    private val appCache: DataCache by lazy {
        DataCache.withDefault()
    }

    // 是否同意隐私政策
    val isAgreePrivacy: Boolean
        get() = appCache.getBooleanData("agree_privacy", false)

    fun saveAgreePrivacy(agree: Boolean) {
        appCache.putData("agree_privacy", agree)
    }

    // 设置特定数据
    fun saveHttpData(key: String, data: String?) {
        appCache.putData(key, data)
    }

    // 获取特定数据
    fun getHttpData(key: String): String? {
        return appCache.getStringData(key, null)
    }

    /**
     * No WeChat app id is built in: until one is saved (from a WeChat pay answer) this is "".
     */
    fun getWxAppId(): String {
        return appCache.getStringData("wx_app_id", "") ?: ""
    }

    fun saveWxAppId(appId: String?) {
        appCache.putData("wx_app_id", appId)
    }

    // 启动图
    fun getStartImageUrl(): String? {
        return appCache.getStringData("start_image_url", null)
    }

    fun saveStartImageUrl(url: String?) {
        appCache.putData("start_image_url", url)
    }

    fun saveStartImagePath(path: String) {
        appCache.putData("start_image_path", path)
    }

    // 上次展示开屏广告的时间，0 表示从未展示
    fun getStartAdTime(): Long {
        return appCache.getLongData("start_ad_time", 0L)
    }

    fun saveStartAdTime(time: Long) {
        appCache.putData("start_ad_time", time)
    }

    /**
     * True until saveRequestPermission has recorded that the permissions were asked for once.
     */
    fun requestPermission(): Boolean {
        return !appCache.getBooleanData("request_permission", false)
    }

    fun saveRequestPermission() {
        appCache.putData("request_permission", true)
    }

    // 推送开关，默认打开
    fun getPushSwitch(): Boolean {
        return appCache.getBooleanData("push_switch", true)
    }

    fun savePushSwitch(open: Boolean) {
        appCache.putData("push_switch", open)
    }

    // 兑换确认文字与链接
    fun getExchangeText(): String {
        return appCache.getStringData("exchange_text", "") ?: ""
    }

    fun saveExchangeText(text: String) {
        appCache.putData("exchange_text", text)
    }

    fun getExchangeUrl(): String {
        return appCache.getStringData("exchange_url", "") ?: ""
    }

    fun saveExchangeUrl(url: String?) {
        appCache.putData("exchange_url", url)
    }

    // 广告开关，默认打开
    fun hasAd(): Boolean {
        return appCache.getBooleanData("has_ad", true)
    }

    fun saveAdState(hasAd: Boolean) {
        appCache.putData("has_ad", hasAd)
    }

    // 用户是否拒绝了定位权限
    fun userRefusedLocation(): Boolean {
        return appCache.getBooleanData("refused_location", false)
    }

    fun saveRefusedLocation(refused: Boolean) {
        appCache.putData("refused_location", refused)
    }

    // 上次定位的经纬度，未定位时为 ""
    val latitude: String
        get() = appCache.getStringData("latitude", "") ?: ""

    fun saveLatitude(latitude: String) {
        appCache.putData("latitude", latitude)
    }

    val longitude: String
        get() = appCache.getStringData("longitude", "") ?: ""

    fun saveLongitude(longitude: String) {
        appCache.putData("longitude", longitude)
    }

    /**
     * Store-review (examine) mode, saved from the version check; off until saved.
     */
    val isExamine: Boolean
        get() = appCache.getBooleanData("examine", false)

    fun saveExamine(examine: Boolean) {
        appCache.putData("examine", examine)
    }
}
