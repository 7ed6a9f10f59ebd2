/*
 * Builds the app's server calls from one stateless entry point. Each method starts an RxHttp POST
 * form to a relative path, adds its arguments as form fields, and ends with toResponse<T>(), which
 * hands back an Await typed to the expected response bean. No request goes out when a method
 * returns; the caller runs it by awaiting the Await. The only outside state read here is
 * UserCache, for saveUserInfo's defaults, and the JPush registration ID, for the two login calls.
 * Most nullable arguments are turned into empty strings, so those fields are still sent.
 */
package com.prilenia.xicheapp.data.repository

import cn.jpush.android.api.JPushInterface

import com.renrafen.library.base.Ktx
import com.prilenia.xicheapp.data.event.InitAdSdk
import com.prilenia.xicheapp.data.response.AreaListBean
import com.prilenia.xicheapp.data.response.ArticleListBean
import com.prilenia.xicheapp.data.response.BannerListBean
import com.prilenia.xicheapp.data.response.BrandListBean
import com.prilenia.xicheapp.data.response.CateGoryTreeBean
import com.prilenia.xicheapp.data.response.CategoryListBean
import com.prilenia.xicheapp.data.response.CityAreaBean
import com.prilenia.xicheapp.data.response.CityComTopBean
import com.prilenia.xicheapp.data.response.CityListBean
import com.prilenia.xicheapp.data.response.CityServiceListBean
import com.prilenia.xicheapp.data.response.CityStoreListBean
import com.prilenia.xicheapp.data.response.CommissionListBean
import com.prilenia.xicheapp.data.response.DynamicListBean
import com.prilenia.xicheapp.data.response.EggsInfoBean
import com.prilenia.xicheapp.data.response.EquityBean
import com.prilenia.xicheapp.data.response.GroupBuyListBean
import com.prilenia.xicheapp.data.response.HomeInfoBean
import com.prilenia.xicheapp.data.response.IndustryListBean
import com.prilenia.xicheapp.data.response.IndustryParentListBean
import com.prilenia.xicheapp.data.response.MallGoodsListBean
import com.prilenia.xicheapp.data.response.ManagerListBean
import com.prilenia.xicheapp.data.response.MerchantListBean
import com.prilenia.xicheapp.data.response.MineNumBean
import com.prilenia.xicheapp.data.response.NoviceVideoListBean
import com.prilenia.xicheapp.data.response.OfficialCommerceBean
import com.prilenia.xicheapp.data.response.PayBean
import com.prilenia.xicheapp.data.response.PaymentCodeListBean
import com.prilenia.xicheapp.data.response.PaymentStoreBean
import com.prilenia.xicheapp.data.response.ProductListBean
import com.prilenia.xicheapp.data.response.ProjectDetailsBean
import com.prilenia.xicheapp.data.response.ProjectInformationBean
import com.prilenia.xicheapp.data.response.ProjectListBean
import com.prilenia.xicheapp.data.response.RechargeIntegralListBean
import com.prilenia.xicheapp.data.response.RewardBean
import com.prilenia.xicheapp.data.response.RewardListBean
import com.prilenia.xicheapp.data.response.ServiceTopBean
import com.prilenia.xicheapp.data.response.ShopCartBean
import com.prilenia.xicheapp.data.response.ShopCategoryBean
import com.prilenia.xicheapp.data.response.StartImageBean
import com.prilenia.xicheapp.data.response.StoreListBean
import com.prilenia.xicheapp.data.response.TaskListBean
import com.prilenia.xicheapp.data.response.UserInfo
import com.prilenia.xicheapp.utils.UserCache

import java.io.File

import rxhttp.toResponse
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

/**
 * A Kotlin object, so there is one shared instance. It holds no fields of its own, so its methods
 * carry no state from one call to the next and have no required call order.
 */
object UserRepository {

    /**
     * Sends one file under the form key "file"; adding a file makes RxHttp send the form as
     * multipart. The response is parsed as a plain String rather than a bean.
     */
    fun uploadImage(file: File): Await<String> {
        return RxHttp.postForm("app/upload/form")
            .addFile("file", file)
            .toResponse<String>()
    }

    /**
     * Uses the same path family as uploadImage plus /multiple. Every file in the list goes under
     * the one key "files", and the result is parsed as a List<String>.
     */
    fun uploadImageMultiple(files: ArrayList<File>): Await<List<String>> {
        return RxHttp.postForm("app/upload/form/multiple")
            .addFiles("files", files)
            .toResponse<List<String>>()
    }

    /**
     * Each default is read from UserCache at the moment of the call, not once. So
     * saveUserInfo(name = "A") resends the cached logo and gender and changes only the nickname.
     * Note that the parameter url is sent under the form key logo.
     */
    fun saveUserInfo(
        url: String = UserCache.userLogo,
        name: String = UserCache.userNickname,
        gender: String = UserCache.userGender
    ): Await<Any> {
        return RxHttp.postForm("app/user/mine/setInfo")
            .add("gender", gender)
            .add("logo", url)
            .add("nickName", name)
            .toResponse<Any>()
    }

    /*文章列表*/
    fun getArticleList(pageIndex: Int, pageSize: Int = 10): Await<ArticleListBean> {
        // A paged request. getArticleList(2) sends pageIndex=2 and pageSize=10, with the Int
        // values written into the form as their decimal text.
        return RxHttp.postForm("app/article/index/list")
            .add("pageIndex", pageIndex)
            .add("pageSize", pageSize)
            .toResponse<ArticleListBean>()
    }

    /*轮播图*/
    fun getBanner(place: String): Await<BannerListBean> {
        // The place value is sent exactly as given, so an empty string still goes out as an empty
        // field.
        return RxHttp.postForm("app/index/banner/carousel")
            .add("place", place)
            .toResponse<BannerListBean>()
    }

    /*首页海报*/
    fun getHomePoster(): Await<BannerListBean> {
        // Sends no fields, and the result uses the same BannerListBean type as getBanner.
        return RxHttp.postForm("/app/index/banner/poster")
            .toResponse<BannerListBean>()
    }

    /*获取验证码*/
    fun getSmsCode(mobile: String): Await<Any> {
        // Only the mobile is sent here. login and bindPhone both take a verifyCode alongside the
        // same mobile field.
        return RxHttp.postForm("app/user/login/sendSms")
            .add("mobile", mobile)
            .toResponse<Any>()
    }

    /*登录*/
    fun login(mobile: String, verifyCode: String, inviteCode: String = ""): Await<UserInfo> {
        // inviteCode defaults to an empty string, so that field is always present. pushId is read
        // from JPush at call time, and if it returns null the elvis sends an empty string instead,
        // so login still goes ahead without an ID.
        return RxHttp.postForm("app/user/login/smsAuth")
            .add("mobile", mobile)
            .add("verifyCode", verifyCode)
            .add("inviteCode", inviteCode)
            .add("pushId", JPushInterface.getRegistrationID(Ktx.app) ?: "")
            .toResponse<UserInfo>()
    }

    /*微信登录*/
    fun loginByWx(code: String): Await<UserInfo> {
        // Uses the same pushId handling as login. The code argument is the only identifying field;
        // no mobile or invite code is sent here.
        return RxHttp.postForm("app/user/login/wechat/byCode")
            .add("code", code)
            .add("pushId", JPushInterface.getRegistrationID(Ktx.app) ?: "")
            .toResponse<UserInfo>()
    }

    fun getConfig(configName: String): Await<String> {
        // Looks up one configuration value by configName and parses the result as a plain String,
        // so any further parsing is up to the caller.
        return RxHttp.postForm("app/config/single")
            .add("configName", configName)
            .toResponse<String>()
    }

    /*获取广告 appId*/
    fun getAdAppId(): Await<InitAdSdk> {
        // The parsed result is the InitAdSdk class from the event package, not a bean from the
        // response package.
        return RxHttp.postForm("app/config/adsdk/appid")
            .toResponse<InitAdSdk>()
    }

    /**
     * 获取商铺分类
     */
    fun getStoreCategoryList(): Await<CategoryListBean> {
        // Shares CategoryListBean with getMallCategoryList and getIndustryCategoryList, so all
        // three category sources come back as one type.
        return RxHttp.postForm("app/store/category/list")
            .toResponse<CategoryListBean>()
    }

    /*商城分类*/
    fun getMallCategoryList(): Await<CategoryListBean> {
        return RxHttp.postForm("app/mall/category/list")
            .toResponse<CategoryListBean>()
    }

    /*商品分类*/
    fun getShopCategoryList(): Await<List<ShopCategoryBean>> {
        // Unlike the two category calls above, this v2 endpoint yields a bare
        // List<ShopCategoryBean> instead of a wrapper bean.
        return RxHttp.postForm("app/mall/v2/topCategoryList")
            .toResponse<List<ShopCategoryBean>>()
    }

    /*用户信息*/
    fun getUserInfo(): Await<UserInfo> {
        // Sends no fields and returns the same UserInfo type as login, loginByWx and bindPhone.
        return RxHttp.postForm("app/user/mine/getInfo")
            .toResponse<UserInfo>()
    }

    /*砸蛋蛋信息*/
    fun getEggsInfo(): Await<EggsInfoBean> {
        return RxHttp.postForm("app/bangEgg/query")
            .toResponse<EggsInfoBean>()
    }

    /*砸蛋蛋*/
    fun smashingEggs(): Await<RewardBean> {
        // Sends no fields and returns a RewardBean, the same type tasKhFinish returns.
        // getEggsRecord parses past results as RewardListBean instead.
        return RxHttp.postForm("app/bangEgg/finish")
            .toResponse<RewardBean>()
    }

    /*任务动态*/
    fun getAdDynamic(): Await<DynamicListBean> {
        return RxHttp.postForm("app/taskV2/dynamicList")
            .toResponse<DynamicListBean>()
    }

    /*砸蛋动态*/
    fun getEggsDynamic(): Await<DynamicListBean> {
        // Shares DynamicListBean with getAdDynamic; the two differ only in path.
        return RxHttp.postForm("app/bangEgg/dynamicList")
            .toResponse<DynamicListBean>()
    }

    /*砸蛋记录*/
    fun getEggsRecord(): Await<RewardListBean> {
        return RxHttp.postForm("app/bangEgg/myRecords")
            .toResponse<RewardListBean>()
    }

    /*我的权益url*/
    fun getEquityUrl(): Await<EquityBean> {
        // Sends no fields; the urls come back inside EquityBean.
        return RxHttp.postForm("app/mall/other/getUrls")
            .toResponse<EquityBean>()
    }

    /* 商铺列表
      categoryId 分类
       longitude String 经度
       latitude String 纬度
       Integer pageIndex*/
    fun getStoreList(
        categoryId: String,
        latitude: String,
        longitude: String,
        pageIndex: Int,
        pageSize: Int = 10,
        industryId: String?
    ): Await<StoreListBean> {
        // industryId is the last parameter and has no default, while pageSize before it does, so a
        // caller that keeps pageSize at 10 must name industryId. A null industryId is sent as an
        // empty string, which keeps the field present. The parameters take latitude before
        // longitude, and both are Strings sent unchanged. For example, getStoreList("3", "30.5",
        // "114.3", 1, industryId = null) posts pageSize=10 and an empty industryId.
        return RxHttp.postForm("app/store/list")
            .add("categoryId", categoryId)
            .add("latitude", latitude)
            .add("longitude", longitude)
            .add("pageIndex", pageIndex)
            .add("pageSize", pageSize)
            .add("industryId", industryId ?: "")
            .toResponse<StoreListBean>()
    }

    /*商品列表*/
    fun getProductList(
        categoryId: String,
        mallType: Int = 0,
        keywords: String?,
        isActivity: String,
        showIndex: String,
        pageIndex: Int,
        pageSize: Int = 10
    ): Await<ProductListBean> {
        // mallType has a default but keywords after it does not, so positional callers must still
        // pass mallType; to use the default, name the later arguments. A null keywords becomes an
        // empty string, so the field is always sent.
        return RxHttp.postForm("app/mall/goods/list")
            .add("categoryId", categoryId)
            .add("mallType", mallType)
            .add("isActivity", isActivity)
            .add("showIndex", showIndex)
            .add("keywords", keywords ?: "")
            .add("pageIndex", pageIndex)
            .add("pageSize", pageSize)
            .toResponse<ProductListBean>()
    }

    /*v2版本的商品列表*/
    fun getProductList2(
        brandId: String = "",//品牌Id
        categoryIds: String = "",//分类id
        isShopCart: String = "0",
        sortOrder: String = "",//排序方式
        sortType: String = "",//排序类型
        pageIndex: Int,
        pageSize: Int = 10
    ): Await<MallGoodsListBean> {
        // Every parameter except pageIndex has a default, and the defaults are empty strings apart
        // from isShopCart="0". So getProductList2(pageIndex = 1) posts empty brandId, categoryIds,
        // sortOrder and sortType, plus isShopCart=0, pageIndex=1 and pageSize=10. pageIndex
        // follows defaulted parameters, so it must be passed by name unless all earlier ones are
        // given.
        return RxHttp.postForm("app/mall/v2/goodsPageList")
            .add("brandId", brandId)
            .add("categoryIds", categoryIds)
            .add("isShopCart", isShopCart)
            .add("sortOrder", sortOrder)
            .add("sortType", sortType)
            .add("pageIndex", pageIndex)
            .add("pageSize", pageSize)
            .toResponse<MallGoodsListBean>()
    }

    /*组合购页面*/
    fun getGroupBy(showIndex: String, pageIndex: Int, pageSize: Int = 10): Await<GroupBuyListBean> {
        // showIndex is a String here, as in getProductList, and goes out unchanged alongside the
        // usual paging pair.
        return RxHttp.postForm("app/group/pageList")
            .add("showIndex", showIndex)
            .add("pageIndex", pageIndex)
            .add("pageSize", pageSize)
            .toResponse<GroupBuyListBean>()
    }

    /*完成任务*/
    fun tasKhFinish(): Await<RewardBean> {
        return RxHttp.postForm("app/taskV2/finish")
            .toResponse<RewardBean>()
    }

    /*绑定手机*/
    fun bindPhone(
        openid: String,
        mobile: String,
        verifyCode: String,
        inviteCode: String = ""
    ): Await<UserInfo> {
        // Fields are added in alphabetical order of name, not parameter order. inviteCode defaults
        // to an empty string, so it is always sent. No pushId is added here, unlike login and
        // loginByWx.
        return RxHttp.postForm("app/user/login/wechat/bindUser")
            .add("inviteCode", inviteCode)
            .add("mobile", mobile)
            .add("openid", openid)
            .add("verifyCode", verifyCode)
            .toResponse<UserInfo>()
    }

    /*启动图*/
    fun getStartImage(): Await<StartImageBean> {
        return RxHttp.postForm("app/startup/getImage")
            .toResponse<StartImageBean>()
    }

    /*充值积分列表*/
    fun requestRechargeIntegralList(): Await<RechargeIntegralListBean> {
        return RxHttp.postForm("app/integral/charge/list")
            .toResponse<RechargeIntegralListBean>()
    }

    /*确认支付*/
    fun requestRecharge(id: String, payType: Int): Await<PayBean> {
        // payType is an Int here, whereas payCommit and payOfficial take it as a String. Either
        // way it reaches the form as text, so 2 and "2" post the same value.
        return RxHttp.postForm("app/integral/charge/getPay")
            .add("id", id)
            .add("payType", payType)
            .toResponse<PayBean>()
    }

    /*激活任务*/
    fun activateTask(): Await<PayBean> {
        // Sends no fields yet is parsed as a PayBean, the same result type as requestRecharge,
        // payCommit, payOfficial and openProject.
        return RxHttp.postForm("app/taskV2/activation")
            .toResponse<PayBean>()
    }

    /*查询任务*/
    fun queryTask(): Await<TaskListBean> {
        return RxHttp.postForm("app/taskV2/query")
            .toResponse<TaskListBean>()
    }

    /*我的推广商家列表*/
    fun getMyMerchants(pageIndex: Int, pageSize: Int = 10): Await<MerchantListBean> {
        return RxHttp.postForm("app/merchant/myExtendList")
            .add("pageIndex", pageIndex)
            .add("pageSize", pageSize)
            .toResponse<MerchantListBean>()
    }

    /*我的代理商列表*/
    fun getMyAgents(pageIndex: Int, pageSize: Int = 10): Await<MerchantListBean> {
        // Shares MerchantListBean and the paging pair with getMyMerchants; the two differ only in
        // path.
        return RxHttp.postForm("app/merchant/myAgentList")
            .add("pageIndex", pageIndex)
            .add("pageSize", pageSize)
            .toResponse<MerchantListBean>()
    }

    /*收款码*/
    fun getPaymentCode(): Await<PaymentCodeListBean> {
        return RxHttp.postForm("app/merchant/queryPaymentQrcode")
            .toResponse<PaymentCodeListBean>()
    }

    /*核销商家信息*/
    fun getStorePaymentCode(sn: String): Await<PaymentStoreBean> {
        // The sn value is sent as given. payCommit posts a field of the same name.
        return RxHttp.postForm("app/merchant/queryStoreInfo")
            .add("sn", sn)
            .toResponse<PaymentStoreBean>()
    }

    /*确认支付*/
    fun payCommit(payMoney: String, payType: String, sn: String): Await<PayBean> {
        // payMoney is a String and goes out exactly as passed, so formatting such as "12.50"
        // versus "12.5" is left to the caller. All three fields are sent with no local check for
        // blank values.
        return RxHttp.postForm("app/merchant/confirmCreatePayment")
            .add("payMoney", payMoney)
            .add("payType", payType)
            .add("sn", sn)
            .toResponse<PayBean>()
    }

    /*新手教程*/
    fun getNoviceVideos(): Await<NoviceVideoListBean> {
        return RxHttp.postForm("app/video/indexList")
            .toResponse<NoviceVideoListBean>()
    }

    /*顶部行业*/
    fun getTopIndustryData(): Await<IndustryListBean> {
        return RxHttp.postForm("app/store/indexIndustry")
            .toResponse<IndustryListBean>()
    }

    /*行业分类列表*/
    fun getIndustryCategoryList(id: String): Await<CategoryListBean> {
        // The id is sent as given, and the result reuses the category list type rather than an
        // industry bean.
        return RxHttp.postForm("app/store/industryCategory")
            .add("id", id)
            .toResponse<CategoryListBean>()
    }

    /*获取所有一级和二级行业数据*/
    fun getAllIndustry(): Await<IndustryParentListBean> {
        // Unlike getTopIndustryData, which yields IndustryListBean, this returns
        // IndustryParentListBean.
        return RxHttp.postForm("app/store/allIndustry")
            .toResponse<IndustryParentListBean>()
    }

    /*城市分公司top*/
    fun requestComTop(): Await<CityComTopBean> {
        return RxHttp.postForm("app/citycom/city/topInfo")
            .toResponse<CityComTopBean>()
    }

    /*城市分公司 区域服务商列表*/
    fun requestCityServices(): Await<CityServiceListBean> {
        return RxHttp.postForm("app/citycom/city/areaPageList")
            .toResponse<CityServiceListBean>()
    }

    /*服务商设置*/
    fun updateAreaSetting(areaId: String, mobile: String, rate: String): Await<Any> {
        // rate is a String, so no numeric range is checked here; text such as "5" or "0.05" is
        // sent unchanged.
        return RxHttp.postForm("app/citycom/city/areaSetting")
            .add("areaId", areaId)
            .add("mobile", mobile)
            .add("rate", rate)
            .toResponse<Any>()
    }

    /*城市分公司商户列表*/
    fun requestCityStore(
        areaId: String,
        pageIndex: Int,//页码
        pageSize: Int = 10,
        keywords: String = ""
    ): Await<CityStoreListBean> {
        // areaId comes first and pageIndex has no default, so both must be given. keywords
        // defaults to an empty string and is always sent; for example, requestCityStore("7", 1)
        // posts areaId=7, pageIndex=1, pageSize=10 and an empty keywords.
        return RxHttp.postForm("app/citycom/city/storePageList")
            .add("areaId", areaId)
            .add("pageIndex", pageIndex)
            .add("pageSize", pageSize)//做分页
            .add("keywords", keywords)
            .toResponse<CityStoreListBean>()
    }

    /*城市选择列表*/
    fun requestCityList(): Await<CityListBean> {
        return RxHttp.postForm("app/citycom/city/switchSelectList")
            .toResponse<CityListBean>()
    }

    /*选择城市*/
    fun updateCity(cityId: String): Await<Any> {
        // The result is typed Any, so no bean is parsed for this call.
        return RxHttp.postForm("app/citycom/city/switchConfirm")
            .add("cityId", cityId)
            .toResponse<Any>()
    }

    /*城市分公司佣金列表*/
    fun requestCityCommission(
        areaId: String,
        pageIndex: Int,
        pageSize: Int = 10,
        keywords: String = ""
    ): Await<CommissionListBean> {
        // Uses the same fields and defaults as requestCityStore, posted to the commission path and
        // parsed as CommissionListBean.
        return RxHttp.postForm("app/citycom/city/commissionPageList")
            .add("areaId", areaId)
            .add("pageIndex", pageIndex)
            .add("pageSize", pageSize)//做分页
            .add("keywords", keywords)
            .toResponse<CommissionListBean>()
    }

    /*区域服务商*/
    fun requestServiceTop(): Await<ServiceTopBean> {
        return RxHttp.postForm("app/citycom/area/topInfo")
            .toResponse<ServiceTopBean>()
    }

    /*区域服务商商户列表*/
    fun requestAreaStore(
        pageIndex: Int,
        pageSize: Int = 10,
        keywords: String = ""
    ): Await<CityStoreListBean> {
        // The area counterpart of requestCityStore; no areaId field is sent, so only the paging
        // pair and keywords go out.
        return RxHttp.postForm("app/citycom/area/storePageList")
            .add("pageIndex", pageIndex)
            .add("pageSize", pageSize)//做分页
            .add("keywords", keywords)
            .toResponse<CityStoreListBean>()
    }

    /*区域服务商佣金列表*/
    fun requestAreaCommission(
        pageIndex: Int,
        pageSize: Int = 10,
        keywords: String = ""
    ): Await<CommissionListBean> {
        // Uses the same fields and defaults as requestAreaStore, parsed as CommissionListBean.
        return RxHttp.postForm("app/citycom/area/commissionPageList")
            .add("pageIndex", pageIndex)
            .add("pageSize", pageSize)//做分页
            .add("keywords", keywords)
            .toResponse<CommissionListBean>()
    }

    /*服务区域选择列表*/
    fun requestAreaList(): Await<AreaListBean> {
        return RxHttp.postForm("app/citycom/area/switchSelectList")
            .toResponse<AreaListBean>()
    }

    /*选择区域*/
    fun updateArea(areaId: String): Await<Any> {
        // Mirrors updateCity, keyed by areaId instead of cityId.
        return RxHttp.postForm("app/citycom/area/switchConfirm")
            .add("areaId", areaId)
            .toResponse<Any>()
    }

    /*城市分公司运营管理者列表*/
    fun requestCityManagerList(): Await<ManagerListBean> {
        return RxHttp.postForm("app/citycom/city/adminUserList")
            .toResponse<ManagerListBean>()
    }

    /*城市分公司添加运营管理者*/
    fun addCityManager(mobile: String): Await<Any> {
        return RxHttp.postForm("app/citycom/city/adminUserAdd")
            .add("mobile", mobile)
            .toResponse<Any>()
    }

    /*城市分公司-删除运营管理者*/
    fun deleteCityManager(userId: String): Await<Any> {
        // Adding a manager takes a mobile, while removal is keyed by userId rather than by that
        // mobile.
        return RxHttp.postForm("app/citycom/city/adminUserRemove")
            .add("userId", userId)
            .toResponse<Any>()
    }

    /*区域服务商运营管理者列表*/
    fun requestAreaManagerList(): Await<ManagerListBean> {
        return RxHttp.postForm("app/citycom/area/adminUserList")
            .toResponse<ManagerListBean>()
    }

    /*区域服务商添加运营管理者*/
    fun addAreaManager(mobile: String): Await<Any> {
        return RxHttp.postForm("app/citycom/area/adminUserAdd")
            .add("mobile", mobile)
            .toResponse<Any>()
    }

    /*区域服务商删除运营管理者*/
    fun deleteAreaManager(userId: String): Await<Any> {
        // The area version uses the same pairing: add by mobile, remove by userId.
        return RxHttp.postForm("app/citycom/area/adminUserRemove")
            .add("userId", userId)
            .toResponse<Any>()
    }

    /*官方商务*/
    fun getOfficial(): Await<OfficialCommerceBean> {
        return RxHttp.postForm("app/camp/officialCommerceQuery")
            .toResponse<OfficialCommerceBean>()
    }

    /*官方商务支付*/
    fun payOfficial(
        commerceId: String,
        payType: String = "1",
        yearNum: String,
        areaId: String?,
        agentGradeId: String?
    ): Await<PayBean> {
        // payType defaults to "1" and is the only defaulted parameter. areaId and agentGradeId are
        // nullable and, unlike the ?: "" pattern used elsewhere, are handed to add() as they are,
        // so how a null travels is left to RxHttp.
        return RxHttp.postForm("app/camp/officialCommercePay")
            .add("commerceId", commerceId)
            .add("payType", payType)
            .add("yearNum", yearNum)
            .add("areaId", areaId)
            .add("agentGradeId", agentGradeId)
            .toResponse<PayBean>()
    }

    /*官方商务提示我已申请*/
    fun applyOfficialTalk(): Await<Any> {
        return RxHttp.postForm("app/camp/officialCommerceApply")
            .toResponse<Any>()
    }

    /*获取项目列表*/
    fun getProjectList(): Await<ProjectListBean> {
        return RxHttp.postForm("app/camp/projectList")
            .toResponse<ProjectListBean>()
    }

    /*获取项目详情*/
    fun getProjectDetails(id: String): Await<ProjectDetailsBean> {
        return RxHttp.postForm("app/camp/projectQuery")
            .add("id", id)
            .toResponse<ProjectDetailsBean>()
    }

    /*兑换券*/
    fun exchangeCoupon(couponCode: String, id: String): Await<Any> {
        // couponCode and id are both sent unchanged, with no local check for blank input.
        return RxHttp.postForm("app/camp/exchangeCoupon")
            .add("couponCode", couponCode)
            .add("id", id)
            .toResponse<Any>()
    }

    /*开启项目*/
    fun openProject(id: String, industryId: String, payType: String): Await<PayBean> {
        // All three values are required Strings, and the result is a PayBean like the other
        // payment calls.
        return RxHttp.postForm("app/camp/projectCreatePay")
            .add("id", id)
            .add("industryId", industryId)
            .add("payType", payType)
            .toResponse<PayBean>()
    }

    /*获取城市列表*/
    fun queryAddressData(): Await<ArrayList<CityAreaBean>> {
        // Parsed straight into an ArrayList<CityAreaBean>, not a wrapper bean, so callers receive
        // a mutable list.
        return RxHttp.postForm("app/camp/cityAreaQuery")
            .toResponse<ArrayList<CityAreaBean>>()
    }

    /*提交相关信息*/
    fun campInfoCommit(
        information: ProjectInformationBean,
        buttonType: String
    ): Await<Any> {
        // Flattens sixteen ProjectInformationBean properties plus buttonType into seventeen form
        // fields; buttonType is the only value not taken from the bean. Each property is passed to
        // add() as it is, with no null-to-empty substitution here.
        return RxHttp.postForm("app/camp/infoSubmit")
            .add("accountName", information.accountName)//公司账户名称
            .add("accountNo", information.accountNo)//公司账号
            .add("areaId", information.areaId)//地址
            .add("businessAddress", information.businessAddress)
            .add("businessLicense", information.businessLicense)
            .add("businessTime", information.businessTime)
            .add("buttonType", buttonType)
            .add("contactMobile", information.contactMobile)
            .add("contactName", information.contactName)
            .add("coordinate", information.coordinate)
            .add("facadeImg", information.facadeImg)
            .add("fundRatio", information.fundRatio)
            .add("infoId", information.infoId)
            .add("merchantName", information.merchantName)
            .add("storeImg", information.storeImg)
            .add("storeName", information.storeName)
            .add("storePhone", information.storePhone)
            .toResponse<Any>()
    }

    /*分红商城*/
    fun getFhMallData(): Await<List<CateGoryTreeBean>> {
        return RxHttp.postForm("app/mall/v2/fenhongCategoryTree")
            .toResponse<List<CateGoryTreeBean>>()
    }

    /*星火商城*/
    fun getXhMallData(): Await<List<CateGoryTreeBean>> {
        return RxHttp.postForm("app/mall/v2/xinghuoCategoryTree")
            .toResponse<List<CateGoryTreeBean>>()
    }

    /*产品商城*/
    fun getProductMallData(): Await<List<CateGoryTreeBean>> {
        // The three mall trees share List<CateGoryTreeBean> and differ only in path.
        // getMallChildCateGory returns the same element type for a given id.
        return RxHttp.postForm("app/mall/v2/productCategoryTree")
            .toResponse<List<CateGoryTreeBean>>()
    }

    /*添加到购物车*/
    fun addToCar(changeNum: String, skuId: String): Await<Any> {
        // Posts to the same shopcartQuantity path as updateGoodsNum. Here changeNum is a String
        // and there it is an Int, but both reach the form as text, so addToCar("1", sku) and
        // updateGoodsNum(1, sku) send identical fields.
        return RxHttp.postForm("app/mall/v2/shopcartQuantity")
            .add("changeNum", changeNum)
            .add("skuId", skuId)
            .toResponse<Any>()
    }

    /*品牌集团*/
    fun getMallBrandList(pageIndex: Int, pageSize: Int = 10): Await<BrandListBean> {
        return RxHttp.postForm("app/mall/v2/brandPageList")
            .add("pageIndex", pageIndex)
            .add("pageSize", pageSize)
            .toResponse<BrandListBean>()
    }

    /**
    获取子分类
    id 父ID
     */
    fun getMallChildCateGory(id: String): Await<List<CateGoryTreeBean>> {
        return RxHttp.postForm("app/mall/v2/childrenCategoryList")
            .add("id", id)
            .toResponse<List<CateGoryTreeBean>>()
    }

    /*购物车数据*/
    fun getShopCartData(): Await<ShopCartBean> {
        return RxHttp.postForm("app/mall/v2/shopcartSummaryData")
            .toResponse<ShopCartBean>()
    }

    /*更改商品的数量*/
    fun updateGoodsNum(changeNum: Int, skuId: String): Await<Any> {
        // Neither the sign nor the size of changeNum is checked here, so whatever Int is passed is
        // posted.
        return RxHttp.postForm("app/mall/v2/shopcartQuantity")
            .add("changeNum", changeNum)
            .add("skuId", skuId)
            .toResponse<Any>()
    }

    /*删除商品*/
    fun deleteShopCarGoods(skuId: String): Await<Any> {
        // Removal is keyed only by skuId; no quantity is sent.
        return RxHttp.postForm("app/mall/v2/shopcartRemove")
            .add("skuId", skuId)
            .toResponse<Any>()
    }

    /*我的订单数量*/
    fun requestMineNum(): Await<MineNumBean> {
        return RxHttp.postForm("app/order/numCount")
            .toResponse<MineNumBean>()
    }

    /*
   首页信息
   */
    fun requestHomeInfo(): Await<HomeInfoBean> {
        // Sends no fields; the whole home payload arrives in one HomeInfoBean.
        return RxHttp.postForm("app/index/homeInfoQuery")
            .toResponse<HomeInfoBean>()
    }
}
