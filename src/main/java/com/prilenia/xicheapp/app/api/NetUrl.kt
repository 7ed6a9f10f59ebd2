/*
 * Collects the server endpoint paths and the result codes the networking layer checks. Every path
 * is relative text with no host, and all of them except POSTER start without a slash; POSTER has a
 * leading "/". Paths are grouped by prefix: service-area management sits under "app/citycom/area/"
 * and city-company management under "app/citycom/city/", each with matching list, add, remove,
 * switch and top-info entries. ADD_TO_CAR and SHOP_CART_UPDATE_NUM hold the same path, so they
 * call one endpoint, yet editing one constant does not move the other.
 */
package com.prilenia.xicheapp.app.api

/**
 * 网络请求地址
 */
object NetUrl {
    /**
     * Base address for the relative paths below. It ends in a slash, so a path such as
     * "app/config/single" joined by simple concatenation gets exactly one separator. Nothing in
     * this object combines the base with the paths, and whichever code joins them decides how a
     * leading slash like POSTER's is treated.
     */
    const val DEV_URL = "https://api.shop.example/"

    //没有token token失效
    const val NEED_LOGIN_CODE = 403

    /**
     * ResponseParser compares the code inside the response envelope with this value and with
     * NEED_LOGIN_CODE above. A code of 403 clears the cached user and throws
     * TokenInvalidException, and 200 returns the data. Any other code, say 500, throws
     * ParseException with "500". These are body codes, not HTTP statuses; ResultInterceptor checks
     * HTTP status 403 on its own.
     */
    const val SUCCESS_CODE = 200

    /**
     * apk更新
     */
    const val APK_UPDATE = "app/version/check"

    /**
     * upload
     */
    const val UPLOAD_IMAGE = "app/upload/form"
    /**
     * Multiple-file variant of UPLOAD_IMAGE. Both share the "app/upload/form" stem, so if that
     * stem moves, both constants have to change together.
     */
    const val UPLOAD_IMAGE_MULTIPLE = "app/upload/form/multiple"

    /**
     * Startup image path, grouped under "app/startup/". As a plain constant it carries no query
     * parameters, so any parameters the request needs are added by the caller.
     */
    const val START_IMAGE = "app/startup/getImage"

    /**
     * 配置
     */
    const val CONFIG = "app/config/single"

    /**
     * banner
     */
    const val BANNER = "app/index/banner/carousel"

    /**
     * poster
     */
    const val POSTER = "/app/index/banner/poster"

    /**
     * 消息
     */
    const val ARTICLE_LIST = "app/article/index/list"

    /**
     * 登录
     */
    const val LOGIN_BY_SMS = "app/user/login/smsAuth"

    /**
     * 微信登录
     */
    const val LOGIN_BY_WX = "app/user/login/wechat/byCode"

    /**
     * 发送验证码
     */
    const val SEND_CODE = "app/user/login/sendSms"

    /**
     * 微信登录修改手机号
     */
    const val UPDATE_MOBILE = "app/user/login/wechat/bindUser"

    /**
     * 获取个人信息
     */
    const val USER_INFO = "app/user/mine/getInfo"

    /**
     * 设置个人信息
     */
    const val SAVE_USER_INFO = "app/user/mine/setInfo"

    /**
     * 我的代理人
     */
    const val MY_AGENT = "app/merchant/myAgentList"

    /**
     * is my mer
     */
    const val MY_MERCHANTS = "app/merchant/myExtendList"

    /**
     * 激活任务奖励
     */
    const val ACTIVATE_TASK = "app/taskV2/activation"

    /**
     * 更新历史累计订单
     */
    const val MINE_NUM_COUNT = "app/order/numCount"

    /**
     * 我的权益url
     */
    const val EQUITY_URL = "app/mall/other/getUrls"

    /**
     * 星火分类数据
     */
    const val MALL_XINGHUO_DATA = "app/mall/v2/xinghuoCategoryTree"

    /**
     * 分红分类数据
     */
    const val MALL_FENHONG_DATA = "app/mall/v2/fenhongCategoryTree"

    /**
     * 产品分类数据
     */
    const val MALL_PRODUCT_DATA = "app/mall/v2/productCategoryTree"

    /**
     * 商品类目列表
     */
    const val MALL_CATEGORY_LIST = "app/mall/category/list"

    /**
     * Child category list in the v2 mall group. Like the other v2 paths it sits under
     * "app/mall/v2/", while MALL_CATEGORY_LIST and MALL_PRODUCT use the unversioned "app/mall/"
     * paths. Changing the version in one group does not touch the other.
     */
    const val MALL_CHILD_CATEGORY = "app/mall/v2/childrenCategoryList"

    /**
     * 店铺 商品列表
     */
    const val MALL_PRODUCT = "app/mall/goods/list"

    /**
     * 商品列表
     */
    const val MALL_PRODUCT2 = "app/mall/v2/goodsPageList"

    /**
     * 商品品牌列表
     */
    const val MALL_BRAND_LIST = "app/mall/v2/brandPageList"

    /**
     * 加入购物车
     */
    const val ADD_TO_CAR = "app/mall/v2/shopcartQuantity"

    /**
     * 购物车 更新商品数量
     */
    const val SHOP_CART_UPDATE_NUM = "app/mall/v2/shopcartQuantity"

    /**
     * 删除购物车中商品记录
     */
    const val SHOP_CART_DELETE = "app/mall/v2/shopcartRemove"

    /**
     * 购物车汇总数据
     */
    const val SHOP_CART_DATA = "app/mall/v2/shopcartSummaryData"

    /**
     * 首页固定模块信息
     */
    const val HOME_INFO = "app/index/homeInfoQuery"

    /**
     * 服务区 管理员列表
     */
    const val SERVICE_AREA_MANAGER_LIST = "app/citycom/area/adminUserList"

    /**
     * 服务区 管理员添加
     */
    const val SERVICE_AREA_MANAGER_ADD = "app/citycom/area/adminUserAdd"

    /**
     * 服务区 管理员删除
     */
    const val SERVICE_AREA_MANAGER_DELETE = "app/citycom/area/adminUserRemove"

    /**
     * 服务区 门店列表
     */
    const val SERVICE_STORE = "app/citycom/area/storePageList"

    /**
     * 服务区 佣金列表
     */
    const val SERVICE_COMMISSION = "app/citycom/area/commissionPageList"

    /**
     * 城市公司 门店列表
     */
    const val COM_STORE = "app/citycom/city/storePageList"

    /**
     * 城市公司 佣金列表
     */
    const val COM_COMMISSION = "app/citycom/city/commissionPageList"

    /**
     * 服务区 切换确认
     */
    const val SERVICE_AREA_UPDATE = "app/citycom/area/switchConfirm"

    /**
     * 服务区 可切换列表
     */
    const val SERVICE_AREA_LIST = "app/citycom/area/switchSelectList"

    /**
     * 服务区 顶部信息
     */
    const val SERVICE_TOP_INFO = "app/citycom/area/topInfo"

    /**
     * 城市公司 管理员列表
     */
    const val COM_CITY_MANAGER_LIST = "app/citycom/city/adminUserList"

    /**
     * 城市公司 管理员添加
     */
    const val COM_CITY_MANAGER_ADD = "app/citycom/city/adminUserAdd"

    /**
     * 城市公司 管理员删除
     */
    const val COM_CITY_MANAGER_DELETE = "app/citycom/city/adminUserRemove"

    /**
     * 城市公司 切换可使用城市
     */
    const val COM_CITY_UPDATE = "app/citycom/city/switchConfirm"

    /**
     * 城市公司 可切换城市列表
     */
    const val COM_CITY_LIST = "app/citycom/city/switchSelectList"

    /**
     * 城市公司 获取区县
     */
    const val COM_AREA_SETTING = "app/citycom/city/areaSetting"

    /**
     * 城市公司 顶部信息
     */
    const val COM_TOP_INFO = "app/citycom/city/topInfo"

    /**
     * 领取蛋任务列表
     */
    const val EGGS_DYNAMIC = "app/bangEgg/dynamicList"

    /**
     * 领取蛋任务记录
     */
    const val EGGS_RECORD = "app/bangEgg/myRecords"

    /**
     * 领取蛋任务详情
     */
    const val EGGS_INFO = "app/bangEgg/query"

    /**
     * 完成任务 领取蛋
     */
    const val EGGS_FINISH = "app/bangEgg/finish"

    /**
     * 新手视频列表
     */
    const val GET_NOVICE_VIDEO_LIST = "app/video/indexList"

    /**
     * 广告平台appId
     */
    const val AD_APP_ID = "app/config/adsdk/appid"

    /**
     * 获取广告列表
     */
    const val AD_DYNAMIC = "app/taskV2/dynamicList"

    /**
     * 所有行业类目列表
     */
    const val ALL_INDUSTRY = "app/store/allIndustry"

    /**
     * 顶级行业类目列表
     */
    const val TOP_INDUSTRY = "app/store/indexIndustry"

    /**
     * 行业下商品分类
     */
    const val INDUSTRY_STORE_CATEGORY_LIST = "app/store/industryCategory"

    /**
     * 同城用户 门店分页列表
     */
    const val STORE_LIST = "app/store/list"

    /**
     * 门店分类列表
     */
    const val STORE_CATEGORY_LIST = "app/store/category/list"

    /**
     * 查询商家收款码
     */
    const val QUERY_PAYMENT_CODE = "app/merchant/queryPaymentQrcode"

    /**
     * 查询门店信息是否存在 并返回状态
     */
    const val STORE_PAYMENT_CODE = "app/merchant/queryStoreInfo"

    /**
     * 门店实际支付金额
     */
    const val STORE_PAY_COMMIT = "app/merchant/confirmCreatePayment"

    /**
     * 充值积分列表
     */
    const val RECHARGE_INTEGRAL_LIST = "app/integral/charge/list"

    /**
     * 充值积分 微信/支付宝
     */
    const val RECHARGE_INTEGRAL = "app/integral/charge/getPay"

    /**
     * 检查任务状态
     */
    const val QUERY_TASK = "app/taskV2/query"

    /**
     * 完成任务
     */
    const val TASK_FINISH = "app/taskV2/finish"

    /**
     * 获取考级列表
     */
    const val CAMP_PROJECT_LIST = "app/camp/projectList"

    /**
     * 2.0 考级项目创建 （支付）
     */
    const val PROJECT_CREATE_PAY = "app/camp/projectCreatePay"

    /**
     * 2.0 考级记录列表
     */
    const val CAMP_PROJECT_DETAILS = "app/camp/projectQuery"

    /**
     * 2.0 认定项目申请
     * */
    const val OFFICIAL_COMMERCE_APPLY = "app/camp/officialCommerceApply"

    /**
     * 2.0 认定项目列表
     * */
    const val OFFICIAL_COMMERCE = "app/camp/officialCommerceQuery"

    /**
     * 2.0 营业执照认证 （支付）
     */
    const val OFFICIAL_COMMERCE_PAY = "app/camp/officialCommercePay"

    /**
     * 2.0 信息提交
     */
    const val CAMP_INFO_SUBMIT = "app/camp/infoSubmit"

    /**
     * 2.0 兑换优惠券
     */
    const val EXCHANGE_COUPON = "app/camp/exchangeCoupon"

    /**
     *
     * 2.0 省市区数据
     *
     */
    const val CITY_AREA_QUERY = "app/camp/cityAreaQuery"

    /**
     *
     * 2.0 团购
     * 团购分页列表
     */
    const val GROUP_BUY_LIST = "app/group/pageList"

}
