/*
 * Builds a navigation deep link for one of three map apps and starts it with an ACTION_VIEW intent
 * bound to that app's package. Each builder adds the start point only when hasStart allows it. It
 * percent-encodes the place names and the package name, then hands the string to start.
 */
package com.prilenia.xicheapp.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * 调起第三方地图导航。起点经纬度为 0.0 时由地图 App 以当前位置为起点。
 */
object MapUtil {

    // 高德地图
    fun openGaoDeNavi(
        context: Context, sLat: Double, sLon: Double, sName: String?,
        dLat: Double, dLon: Double, dName: String
    ) {
        val builder = StringBuilder("amapuri://route/plan/?sourceApplication=")
            .append(Uri.encode(context.packageName))
        // A start with only one zero coordinate, such as (0.0, 113.2), still counts as given.
        if (hasStart(sLat, sLon)) {
            builder.append("&slat=").append(sLat).append("&slon=").append(sLon)
                .append("&sname=").append(Uri.encode(sName ?: ""))
        }
        builder.append("&dlat=").append(dLat).append("&dlon=").append(dLon)
            .append("&dname=").append(Uri.encode(dName))
            .append("&dev=0&t=0")
        start(context, builder.toString(), "com.autonavi.minimap")
    }

    // 百度地图（坐标按国测局 gcj02 传入）
    fun openBaiDuNavi(
        context: Context, sLat: Double, sLon: Double, sName: String?,
        dLat: Double, dLon: Double, dName: String
    ) {
        val builder = StringBuilder("baidumap://map/direction?")
        if (hasStart(sLat, sLon)) {
            // The whole latlng:…|name:… value is encoded as one parameter, so a | or & in the name
            // stays inside it. The trailing & separates it from destination.
            builder.append("origin=").append(Uri.encode("latlng:$sLat,$sLon|name:${sName ?: ""}"))
                .append("&")
        }
        builder.append("destination=").append(Uri.encode("latlng:$dLat,$dLon|name:$dName"))
            .append("&coord_type=gcj02&mode=driving&src=").append(Uri.encode(context.packageName))
        start(context, builder.toString(), "com.baidu.BaiduMap")
    }

    // 腾讯地图
    fun openTencentMap(
        context: Context, sLat: Double, sLon: Double, sName: String?,
        dLat: Double, dLon: Double, dName: String
    ) {
        val builder = StringBuilder("qqmap://map/routeplan?type=drive")
        if (hasStart(sLat, sLon)) {
            builder.append("&from=").append(Uri.encode(sName ?: ""))
                .append("&fromcoord=").append(sLat).append(",").append(sLon)
        } else {
            // Without a start point, the Tencent link names CurrentLocation explicitly instead of
            // leaving the start out.
            builder.append("&fromcoord=CurrentLocation")
        }
        builder.append("&to=").append(Uri.encode(dName))
            .append("&tocoord=").append(dLat).append(",").append(dLon)
            .append("&referer=").append(Uri.encode(context.packageName))
        start(context, builder.toString(), "com.tencent.map")
    }

    /**
     * hasStart is false only when both values are exactly 0.0.
     */
    private fun hasStart(lat: Double, lon: Double): Boolean = lat != 0.0 || lon != 0.0

    private fun start(context: Context, uri: String, packageName: String) {
        // setPackage makes the intent resolve only to that map app.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName)
        // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
