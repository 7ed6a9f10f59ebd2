/*
 * Keeps the signed-in user's profile, token, balances and flags in one lazily opened DataCache,
 * each value under its own string key. saveUser copies a UserInfo into the cache field by field.
 * cleanUserInfo overwrites the same keys, plus the lock-bean and equity entries, with empty
 * strings, nulls or zeros. Every getter reads straight from the cache with no in-memory copy, so a
 * read after a save reflects that save. Amounts are stored as plain strings and parsed back into
 * BigDecimal, with "0" as the fallback.
 */
package com.prilenia.xicheapp.utils

import android.text.TextUtils
import com.renrafen.library.util.cache.DataCache
import com.prilenia.xicheapp.data.response.UserInfo
import java.math.BigDecimal

object UserCache {

    /**
     * Opened on first access from the file name and encryption setting in ConstantHelp; every
     * accessor below shares this one instance.
     */
    private val userCache: DataCache by lazy {
        DataCache.withID(
            ConstantHelp.userCacheFileName,
            1,
            ConstantHelp.userCacheEncrypt
        )
    }

    /**
     * Hands out the same store so other code can read or write keys directly, outside the typed
     * accessors.
     */
    fun getCache(): DataCache {
        return userCache
    }

    // 是否登录
    val isLogin: Boolean
        get() = !userId.isNullOrBlank()

    // 获取用户ID
    val userIdNotNull: String
        get() = userCache.getStringData("user_id", "") ?: ""

    // 获取用户id
    val userId: String?
        get() = userCache.getStringData("user_id", null)

    // 保存用户ID
    fun saveUserId(userId: String?) {
        // Saving an empty string here, as cleanUserInfo does, makes isLogin false, because isLogin
        // tests the id with isNullOrBlank rather than for null only.
        userCache.putData("user_id", userId)
    }



    /**
     * Nullable read; needBindPhone and the nickname fallback treat null and empty alike through
     * TextUtils.isEmpty.
     */
    val userMobile: String?
        get() = userCache.getStringData("user_mobile", null)

    fun saveUserMobile(mobile: String?) {
        userCache.putData("user_mobile", mobile)
    }

    // 昵称为空时使用手机号
    val userNickname: String
        get() {
            // A stored nickname is returned as is; when none is stored, as after
            // saveUserNickname(""), the mobile is used instead, and an empty string when there is
            // no mobile either, so the result is never null.
            val nickName = userCache.getStringData("user_nickName", null)
            return nickName ?: if (TextUtils.isEmpty(userMobile)) {
                ""
            } else {
                userMobile ?: ""
            }
        }

    fun saveUserNickname(nickName: String?) {
        // Empty input is stored as null rather than "", so userNickname falls back to the mobile
        // and needPerfectInfo reports the profile as incomplete.
        if (TextUtils.isEmpty(nickName)) {
            userCache.putData("user_nickName", null as String?)
        } else {
            userCache.putData("user_nickName", nickName)
        }
    }

    /**
     * True only for a signed-in user with no nickname stored; it reads the raw key so the mobile
     * fallback in userNickname cannot hide the gap.
     */
    fun needPerfectInfo(): Boolean {
        if (!isLogin) {
            return false
        }
        val nickName = userCache.getStringData("user_nickName", null)
        return TextUtils.isEmpty(nickName)
    }



    val userLogo: String
        get() = userCache.getStringData("user_logo", "")!!

    fun saveUserLogo(logo: String?) {
        userCache.putData("user_logo", logo)
    }

    /**
     * The fallback passed for the gender is "1", unlike the empty-string fallback of most text
     * fields.
     */
    val userGender: String
        get() = userCache.getStringData("user_gender", "1")!!

    fun saveUserGender(gender: String?) {
        userCache.putData("user_gender", gender)
    }

    val userToken: String
        get() = userCache.getStringData("user_token", "") ?: ""

    fun saveUserToken(token: String?) {
        userCache.putData("user_token", token)
    }

    val wxOpenId: String
        get() = userCache.getStringData("open_id", "") ?: ""

    fun saveWxOpenId(openId: String?) {
        userCache.putData("open_id", openId)
    }

    // 设置特定数据
    fun saveHttpData(key: String, data: String?) {
        // Keys here share the file with the profile fields, so a key such as "user_id" would read
        // or overwrite profile data.
        userCache.putData(key, data)
    }

    // 获取特定数据
    fun getHttpData(key: String): String? {
        return userCache.getStringData(key, null)
    }

    // 白银积分
    fun saveWhiteIntegral(data: BigDecimal?) {
        // toPlainString avoids exponent notation, e.g. BigDecimal("1E+2") is written as "100"; a
        // null amount is passed on as null.
        userCache.putData("whiteIntegral", data?.toPlainString())
    }

    /**
     * This and the other amount getters below parse on every read with the BigDecimal string
     * constructor and pass "0" as the fallback, so an amount that was never saved reads as zero.
     */
    val whiteIntegral: BigDecimal
        get() = BigDecimal(userCache.getStringData("whiteIntegral", "0"))

    // 白金积分
    fun saveBlackIntegral(data: BigDecimal?) {
        userCache.putData("blackIntegral", data?.toPlainString())
    }

    val blackIntegral: BigDecimal
        get() = BigDecimal(userCache.getStringData("blackIntegral", "0"))

    // 洗币余额
    fun saveBeanBalance(data: BigDecimal?) {
        userCache.putData("beanBalance", data?.toPlainString())
    }

    val beanBalance: BigDecimal
        get() = BigDecimal(userCache.getStringData("beanBalance", "0"))

    // 金币余额
    fun saveGoldBeanBalance(data: BigDecimal?) {
        userCache.putData("goldBeanBalance", data?.toPlainString())
    }

    val goldBeanBalance: BigDecimal
        get() = BigDecimal(userCache.getStringData("goldBeanBalance", "0"))

    // 纪念币余额
    fun saveCommemorateCoin(data: BigDecimal?) {
        userCache.putData("commemorateCoinNum", data?.toPlainString())
    }

    val commemorateCoin: BigDecimal
        get() = BigDecimal(userCache.getStringData("commemorateCoinNum", "0"))

    // 期权余额
    fun saveOptionBalance(data: BigDecimal?) {
        userCache.putData("optionBalance", data?.toPlainString())
    }

    val optionBalance: BigDecimal
        get() = BigDecimal(userCache.getStringData("optionBalance", "0"))

    // 钱包余额
    fun saveWalletBalance(data: BigDecimal?) {
        userCache.putData("walletBalance", data?.toPlainString())
    }

    val walletBalance: BigDecimal
        get() = BigDecimal(userCache.getStringData("walletBalance", "0"))

    // 期权利率
    fun saveOptionScale(data: BigDecimal?) {
        userCache.putData("optionScale", data?.toPlainString())
    }

    val optionScale: BigDecimal
        get() = BigDecimal(userCache.getStringData("optionScale", "0"))

    fun saveServicePhone(phone: String?) {
        userCache.putData("service_phone", phone)
    }

    val servicePhone: String
        get() = userCache.getStringData("service_phone", "") ?: ""

    fun saveVipGrade(vipGrade: String?) {
        userCache.putData("vipGrade", vipGrade)
    }

    /**
     * "1" is used both as the cache fallback and when the cache returns null.
     */
    val vipGrade: String
        get() = userCache.getStringData("vipGrade", "1") ?: "1"

    fun saveVipGradeName(vipGradeName: String?) {
        userCache.putData("vipGradeName", vipGradeName)
    }

    val vipGradeName: String
        get() = userCache.getStringData("vipGradeName", "") ?: ""

    fun saveStoreUser(storeUser: Int) {
        userCache.putData("storeUser", storeUser)
    }

    val storeUser: Int
        get() = userCache.getIntData("storeUser", 0)

    fun saveBdUser(isBdUser: Int) {
        userCache.putData("isBdUser", isBdUser)
    }

    /**
     * Stored as an Int flag; only the exact value 1 reads as true, so 0, 2 or any other value
     * reads as false.
     */
    val isBdUser: Boolean
        get() = userCache.getIntData("isBdUser", 0) == 1

    fun saveExtendUser(isBdUser: Int) {
        userCache.putData("isExtendUser", isBdUser)
    }

    val isExtendUser: Boolean
        get() = userCache.getIntData("isExtendUser", 0) == 1

    fun saveCarName(carName: String) {
        userCache.putData("carName", carName)
    }

    val carName: String
        get() {
            // A missing or empty car name both yield the placeholder "暂无", so this getter never
            // returns an empty string.
            val carName = userCache.getStringData("carName", "暂无")
            return if (TextUtils.isEmpty(carName)) "暂无" else carName ?: ""
        }

    // 是否需要绑定手机号
    fun needBindPhone(): Boolean {
        // True when no mobile is stored but a WeChat open id is, i.e. a WeChat-linked account
        // without a phone.
        return TextUtils.isEmpty(userMobile) && !TextUtils.isEmpty(wxOpenId)
    }

    // 锁仓数量
    fun saveLockBeans(data: BigDecimal?) {
        userCache.putData("lockBeans", data?.toPlainString())
    }

    /**
     * Uses the same string-to-BigDecimal pattern as the amounts above; saveUser never writes this
     * key, only saveLockBeans and cleanUserInfo do.
     */
    fun getLockBeans(): BigDecimal {
        return BigDecimal(userCache.getStringData("lockBeans", "0"))
    }

    // 权益地址
    fun saveEquityUrl(url: String?) {
        userCache.putData("equity_url", url)
    }

    fun saveUser(userInfo: UserInfo?) {
        // A null UserInfo leaves the cache untouched. Otherwise every listed field is overwritten,
        // even with nulls from the response, while the lock beans and the equity URL keep their
        // values.
        if (userInfo == null) return
        saveUserId(userInfo.id)
        saveUserLogo(userInfo.logo)
        saveUserMobile(userInfo.mobile)
        saveUserNickname(userInfo.nickName)
        saveUserToken(userInfo.token)
        saveUserGender(userInfo.gender)
        saveWxOpenId(userInfo.wechatOpenid)
        saveWhiteIntegral(userInfo.whiteIntegral)
        saveBlackIntegral(userInfo.blackIntegral)
        saveBeanBalance(userInfo.beanBalance)
        saveGoldBeanBalance(userInfo.goldBeanBalance)
        saveCommemorateCoin(userInfo.commemorateCoinNum)
        saveOptionBalance(userInfo.optionBalance)
        saveWalletBalance(userInfo.walletBalance)
        saveOptionScale(userInfo.optionRate)
        saveVipGrade(userInfo.vipGrade)
        saveVipGradeName(userInfo.vipGradeName)
        saveStoreUser(userInfo.isStoreUser)
        saveCarName(userInfo.carName)
        saveBdUser(userInfo.isBdUser)
        saveExtendUser(userInfo.isExtendUser)
    }

    fun cleanUserInfo() {
        // Text fields get empty strings, amounts get null and flags get 0, so afterwards isLogin,
        // isBdUser and isExtendUser read false and storeUser reads 0.
        saveUserId("")
        saveUserLogo("")
        saveUserMobile("")
        saveUserNickname("")
        saveUserToken("")
        saveUserGender("")
        saveWxOpenId("")
        saveWhiteIntegral(null)
        saveBlackIntegral(null)
        saveBeanBalance(null)
        saveGoldBeanBalance(null)
        saveCommemorateCoin(null)
        saveOptionBalance(null)
        saveOptionScale(null)
        saveWalletBalance(null)
        saveVipGrade("")
        saveVipGradeName("")
        saveStoreUser(0)
        saveCarName("")
        saveBdUser(0)
        saveExtendUser(0)
        saveLockBeans(null)
        saveEquityUrl(null)
    }

    fun getEquityUrl(): String? {
        return null
    }

    // Callers use these properties in both forms, Kotlin's and Java's getter call.
    @JvmName("isLoginCall") fun isLogin() = isLogin
    @JvmName("getUserTokenCall") fun getUserToken() = userToken
    @JvmName("getUserLogoCall") fun getUserLogo() = userLogo
    @JvmName("getServicePhoneCall") fun getServicePhone() = servicePhone
    @JvmName("getWhiteIntegralCall") fun getWhiteIntegral() = whiteIntegral
    @JvmName("getBlackIntegralCall") fun getBlackIntegral() = blackIntegral
    @JvmName("getBeanBalanceCall") fun getBeanBalance() = beanBalance
    @JvmName("getOptionBalanceCall") fun getOptionBalance() = optionBalance
    @JvmName("getWalletBalanceCall") fun getWalletBalance() = walletBalance
    @JvmName("getGoldBeanBalanceCall") fun getGoldBeanBalance() = goldBeanBalance
    @JvmName("getCommemorateCoinCall") fun getCommemorateCoin() = commemorateCoin
    @JvmName("getVipGradeCall") fun getVipGrade() = vipGrade
    @JvmName("getVipGradeNameCall") fun getVipGradeName() = vipGradeName
    @JvmName("getStoreUserCall") fun getStoreUser() = storeUser
    @JvmName("getCarNameCall") fun getCarName() = carName
    @JvmName("getUserNicknameCall") fun getUserNickname() = userNickname
}
