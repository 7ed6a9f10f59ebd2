/*
 * Collects app-wide extension helpers: toolbar setup with a back action, HTML and number
 * formatting, dialing, clipboard copy, store and browser launches, banner navigation and the
 * add-car dialog. Most helpers keep no state. The one shared state is the file-level addCarDialog,
 * which getAddCar reuses while its context matches the caller and replaces otherwise, and which
 * cleanAddCarDialog drops. The clipboard and browser helpers use Ktx.app and currentActivity, so
 * they need no caller Context.
 */
package com.prilenia.xicheapp.app.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.ListPopupWindow
import android.widget.Spinner
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.renrafen.library.base.Ktx
import com.renrafen.library.ext.currentActivity
import com.renrafen.library.ext.jump
import com.renrafen.library.ext.lifecycleOwner
import com.renrafen.library.ext.toast
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.response.BannerBean
import com.prilenia.xicheapp.data.response.SkuBean
import com.prilenia.xicheapp.ui.ad.activity.ADActivity
import com.prilenia.xicheapp.ui.dialog.AddCarDialog
import com.prilenia.xicheapp.ui.login.activity.LoginActivity
import com.prilenia.xicheapp.uni.UniHelper
import com.prilenia.xicheapp.utils.StringUtil
import com.prilenia.xicheapp.utils.UserCache
import com.prilenia.xicheapp.widget.CustomToolBar

import java.math.BigDecimal

/**
 * App公用逻辑
 */

/**
 * 初始化 左边返回，中间标题的toolbar
 */
fun CustomToolBar.initBack(
    titleStr: String = "侬车我养",
    backImg: Int = R.drawable.ic_back_black,
    onBack: CustomToolBar.() -> Unit
): CustomToolBar {
    // Both overloads finish the same way: set the title, set the navigation icon, then add a click
    // listener that runs onBack with the toolbar as receiver; the toolbar is returned for
    // chaining.
    setCenterTitle(titleStr)
    baseToolBar.setNavigationIcon(backImg)
    baseToolBar.setNavigationOnClickListener {
        onBack()
    }
    return this
}

/**
 * 初始化 左边返回，中间标题的toolbar
 * @param isWhite 标题栏是否为白色，默认为false；为true时返回图标ic_back改为ic_back_black
 */
fun CustomToolBar.initBack(
    titleStr: String = "侬车我养",
    isWhite: Boolean = false,
    backImg: Int = R.drawable.ic_back_black,
    onBack: CustomToolBar.() -> Unit
): CustomToolBar {

    // With isWhite the title is recoloured and the background set white. A back icon passed as
    // ic_back is swapped for ic_back_black; any other icon, including the default, is kept.
    var effectId = backImg
    if (isWhite) {
        setCenterTitleColor(resources.getColor(R.color.text_color_1))
        setBackgroundColor(resources.getColor(R.color.white))
        if (effectId == R.drawable.ic_back) {
            effectId = R.drawable.ic_back_black
        }
    }

    setCenterTitle(titleStr)
    baseToolBar.setNavigationIcon(effectId)
    baseToolBar.setNavigationOnClickListener {
        onBack()
    }
    return this
}


//----------String----------

fun String.toHtml(flag: Int = 0): Spanned {
    // The two-argument Html.fromHtml exists only from API 24 (N); older devices use the
    // one-argument form, so flag is ignored there.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, flag)
    } else {
        Html.fromHtml(this)
    }
}

/**
 * 跳转拨号界面
 */
fun Context.callPhone(phoneNum: String) {
    //用intent打开拨号界面
    val intent = Intent(Intent.ACTION_DIAL).apply {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        data = Uri.parse("tel:$phoneNum")
    }
    startActivity(intent)
}

/**
 * 通过Java反射修改下拉列表高度
 * @param height
 */
fun Spinner.setPopupHeight(height: Int) {
    try {
        // Reads Spinner's private mPopup field by reflection. If the field is missing, is not a
        // ListPopupWindow or cannot be accessed, the caught exception is swallowed and the height
        // stays unchanged.
        val field = Spinner::class.java.getDeclaredField("mPopup")
        field.isAccessible = true
        val obj = field.get(this)
        obj as ListPopupWindow
        obj.height = height
    } catch (e: NoClassDefFoundError) {
    } catch (e: ClassCastException) {
    } catch (e: NoSuchFieldException) {
    } catch (e: IllegalAccessException) {
    }
}


/**
 *  数字转字符串，大于 99 的数字显示 99+
 */
fun Int.toShowDot(): String {
    // Example: 100 gives "99+", while 99 gives "99"; negative numbers come back as plain digits.
    return if (this > 99) "99+" else this.toString()
}

/**
 * 更新文本显示
 */
fun TextView.showDotNum(num: Int) {
    // Zero or a negative number hides the view with GONE, so it takes no space; 150 shows "99+".
    if (num > 0) {
        visibility = View.VISIBLE
        text = num.toShowDot()
    } else {
        visibility = View.GONE
    }
}

/**
 * 扩展，交由StringUtil.getChineseNum处理
 */
fun String.getChineseNum(): Int = StringUtil.getChineseNum(this)


/**
 * 存储内容到剪贴板
 */
fun String.toClipboard(success: String = "复制成功", failure: String = "复制失败") {
    try {
        // Uses the application context, so no Activity is needed. An empty success or failure
        // message skips that toast.
        val clipboard = Ktx.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", this))
        if (!TextUtils.isEmpty(success)) {
            toast(success)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        if (!TextUtils.isEmpty(failure)) {
            toast(failure)
        }
    }
}

//----------BigDecimal----------

/**
 * BigDecimal 去掉多余的0，比如 10.00 显示为 10
 */
fun BigDecimal.getStripTrailingZeros(): String {
    // toPlainString avoids exponent form: 10.00 strips to 1E+1 and prints as "10", and 1.50 prints
    // as "1.5".
    if (this.compareTo(BigDecimal.ZERO) == 0) {
        return "0"
    }
    return this.stripTrailingZeros().toPlainString()
}


/**
 * 根据banner的数据跳转页面
 */
fun Context.jumpByBanner(bean: BannerBean?) {
    // Checks run in this order: a null bean does nothing, a logged-out user is sent to login
    // before anything else, and a bean carrying ttNativeExpressAd is ignored.
    if (bean == null) return

    if (!UserCache.isLogin()) {
        LoginActivity.startActivity()
        return
    }
    if (bean.ttNativeExpressAd != null) {
        return
    } else if (TextUtils.equals(bean.hrefType, "1")) {
        // For hrefType "1", hrefId "1" opens ADActivity on the current activity, "0" does nothing,
        // and any other value asks the user to update. Every other hrefType goes to UniHelper, but
        // only when pageUrl is non-empty.
        when (bean.hrefId) {
            "1" -> {
                //1的时候跳转广告页面
                currentActivity?.jump(ADActivity::class.java)
            }
            "0" -> {
                //0点击无任何操作
            }
            else -> toast("当前版本不支持，请更新app版本")
        }
    } else {
        //pageUrl为空时不支持跳转
        if (!bean.pageUrl.isNullOrEmpty()) {
            //其他页面走uni逻辑
            UniHelper.toUniPage(this, bean.pageUrl)
        }
    }
}

/**
 * 判断应用是否安装
 */
fun Context.isAvilible(name: String): Boolean {
    // Collects the package name of every package the PackageManager returns, then checks for an
    // exact match with name.
    val pkgManager = packageManager//获取apk 包的管理对象
    val infoList = pkgManager.getInstalledPackages(0)/**是一次获取所有安装的packageInfo 的意思 返回一个List 的数组.传入的参数是0 就是默认的意思 */

    val pNames = ArrayList<String>()
    for (i in infoList.indices) {
        pNames.add(infoList[i].packageName)
    }
    return pNames.contains(name)
}

/**
 * 跳转应用商店指定应用详情页
 * @param marketPkg 应用商店包名 ,如果为空则由系统弹出应用商店列表供用户选择,否则调转到目标市场的应用详情界面，某些应用商店可能会失败
 */
fun Context.launchAppDetail(appPkg: String, marketPkg: String?) {
    try {
        if (TextUtils.isEmpty(appPkg)) return

        val uri = Uri.parse("market://details?id=$appPkg")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (!TextUtils.isEmpty(marketPkg)) {
            //如果不设置市场，则会弹出选择窗口
            intent.setPackage(marketPkg)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

//----------Dialog----------

private var addCarDialog: AddCarDialog? = null

/**
 * Only clears the cache, so the next showAddCar builds a new dialog; it does not dismiss the
 * current one.
 */
fun cleanAddCarDialog() {
    addCarDialog = null
}

private fun getAddCar(context: Context): AddCarDialog {
    // A cached dialog is reused only for the same Context; a call from another context builds a
    // new dialog that replaces the cached one.
    return if (addCarDialog == null || addCarDialog!!.context != context) {
        // 重新创建dialog
        createAddCarDialog(context).also {
            addCarDialog = it
        }
    } else {
        addCarDialog!!
    }
}

private fun createAddCarDialog(context: Context): AddCarDialog {
    return AddCarDialog(context).apply {
        // Only a LifecycleOwner context is handed to the library's lifecycleOwner; other contexts
        // get an unbound dialog.
        if (context is LifecycleOwner) {
            // 绑定宿主的生命周期
            lifecycleOwner(context)
        }
    }
}

/**
 * 显示添加小车弹窗
 */
fun Context.showAddCar(skuList: List<SkuBean>) {
    // Pushes the new SKU list into the shared cached dialog before showing it.
    getAddCar(this).updateSku(skuList).show()
}

/**
 * 显示添加小车弹窗（使用新逻辑）
 */
fun Context.showNewAddCar(skuList: List<SkuBean>) {
    // Builds a new dialog on every call, bypassing both the cache and the lifecycle binding that
    // createAddCarDialog adds.
    AddCarDialog(this).updateSku(skuList).show()
}

/**
 * 使用外部浏览器打开 web URL地址
 */
fun String.openExternalBrowser() {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(this@openExternalBrowser)
    }
    // If no installed app can handle the URL, it is copied to the clipboard with the default
    // toasts instead. When currentActivity is null, nothing opens.
    if (intent.resolveActivity(Ktx.app.packageManager) != null) {
        currentActivity?.startActivity(intent)
    } else {
        //复制到剪贴板
        toClipboard()
    }
}
