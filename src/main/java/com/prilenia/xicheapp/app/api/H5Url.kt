/*
 * Holds the web page addresses the app opens, each built at compile time by templating a path onto
 * H5_PREFIX. Most of them end in "?token=", so a caller appends the user's token directly after.
 * The privacy and service-terms pages take no query at all. These are plain constants, so nothing
 * here checks or encodes the token that gets appended.
 */
package com.prilenia.xicheapp.app.api

object H5Url {

    /**
     * Every page below embeds this host, so changing it moves all of them. The host has no
     * trailing slash, because each path that follows starts with "/".
     */
    const val H5_PREFIX = "https://h5.shop.example"

    /**
     * 我的积分
     */
    const val H5_URL_MY_COIN = "$H5_PREFIX/meIntegral?token="

    /**
     * 我的钱包
     */
    const val H5_URL_MY_WALLET = "$H5_PREFIX/mywallet?token="

    /**
     * 搜索
     */
    const val H5_URL_SEARCH = "$H5_PREFIX/search?token="


    /**
     * 售后列表
     */
    const val H5_URL_AFTER_SALE_LIST = "$H5_PREFIX/afterSale?token="

    /**
     * 我的评价
     */
    const val H5_URL_COMMENT_LIST = "$H5_PREFIX/evaluate?token="

    /**
     * 添加售后
     */
    const val H5_URL_DRIVE_AFTER_SALE = "$H5_PREFIX/afterSale/item?token="

    /**
     * 建议反馈
     */
    const val H5_URL_SUGGEST = "$H5_PREFIX/suggest?token="

    /**
     * 我的变更
     */
    const val H5_URL_MY_CHANGE = "$H5_PREFIX/mychange?token="

    /**
     * 好友列表
     */
    const val H5_URL_FRIENDS_LIST = "$H5_PREFIX/invite?token="

    /**
     * 更多限时抢购
     */
    const val H5_URL_LIMIT_MORE = "$H5_PREFIX/activity?token="

    /**
     * 新品推荐
     */
    const val H5_URL_NEW_GOODS_MORE = "$H5_PREFIX/new/goods?token="

    /**
     * 工单中心
     */
    const val H5_URL_WORKBENCH = "$H5_PREFIX/workbench/list?token="

    /**
     * 水果中心
     */
    const val H5_URL_FRUIT_CENTER = "$H5_PREFIX/fruitcenter?token="

    /**
     * 积分商城
     */
    const val H5_URL_POINTS_MALL = "$H5_PREFIX/points/list?token="

    /**
     * 我的加盟
     */
    const val H5_URL_MY_FRAME = "$H5_PREFIX/frame/list?token="

    /**
     * 加盟申请
     */
    const val H5_URL_FRAME_AFTER = "$H5_PREFIX/frame/after?token="

    /**
     * 用户隐私条款
     */
    const val H5_URL_SECRET_TREATY = "$H5_PREFIX/privacy"

    /**
     * 用户服务条款
     */
    const val H5_URL_SERVICE_TREATY = "$H5_PREFIX/protocol"

    /**
     * 订单详情
     */
    const val H5_URL_ORDER_DETAILS = "$H5_PREFIX/order/details?token="

    /**
     * 支付订单
     */
    const val H5_URL_ORDER_WAIT_PAY = "$H5_PREFIX/order/pay?token="
}
