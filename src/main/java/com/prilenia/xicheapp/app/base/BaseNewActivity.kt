/*
 * Supplies the shared title bar for activities built on the library's BaseVBActivity.
 * getTitleBarView inflates a toolbar layout, stores its CustomToolBar in mToolbar and wires the
 * back icon to onBackPressed. initImmersionBar then fits the status bar to that toolbar when
 * showToolBar() is true. Because it reads mToolbar, it relies on getTitleBarView having run first
 * in that case.
 */
package com.prilenia.xicheapp.app.base

import android.view.LayoutInflater
import android.view.View

import androidx.databinding.ViewDataBinding

import com.renrafen.library.base.BaseVBActivity
import com.renrafen.library.base.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.ext.initBack
import com.prilenia.xicheapp.widget.CustomToolBar

/**
 * 描述　:这里是项目中需要的基类补充
 */
abstract class BaseNewActivity<VM : BaseViewModel, VB : ViewDataBinding> : BaseVBActivity<VM, VB>() {

    /**
     * lateinit: reading it before getTitleBarView assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mToolbar: CustomToolBar


    override fun getTitleBarView(): View {

        val rootView = LayoutInflater.from(this).inflate(R.layout.layout_titlebar_view, null)
        mToolbar = rootView.findViewById(R.id.customToolBar)
        //改变标题栏颜色
        mToolbar.setBackgroundResource(R.color.white)
        //处理标题栏返回事件
        //设置标题
        mToolbar.initBack {
            onBackPressed()
        }

        return rootView

    }

    /**
     * 初始化沉浸式
     */
    override fun initImmersionBar() {
        // 标题栏 View
        if (showToolBar()) {
            ImmersionBar.with(this)
                .titleBar(mToolbar)
                // 默认状态栏字体颜色为黑色
                .statusBarDarkFont(true)
                .init()
        }
    }
}
