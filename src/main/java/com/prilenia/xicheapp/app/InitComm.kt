/*
 * Startup task that sets process-wide defaults. It initializes DataCache and turns off the MVVM
 * helper log. It gives every SmartRefreshLayout a black classic header and footer, scrolling
 * content after loading and a footer trigger rate of 0.6. It also registers LoadSir's error, empty
 * and loading pages, with success as the default state.
 */
package com.prilenia.xicheapp.app

import com.renrafen.library.base.appContext
import com.renrafen.library.ext.getColorExt
import com.renrafen.library.state.BaseEmptyCallback
import com.renrafen.library.state.BaseErrorCallback
import com.renrafen.library.state.BaseLoadingCallback
import com.renrafen.library.util.cache.DataCache
import com.renrafen.library.util.setMvvmHelperLog
import com.effective.android.anchors.Task
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.prilenia.xicheapp.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

internal class InitComm() : Task(TASK_ID, true) {

    override fun run(name: String) {
        DataCache.initialize(appContext)
        setMvvmHelperLog(false)
        // These defaults are read when a refresh layout is created, so this task must finish
        // before any such screen is built.
        SmartRefreshLayout.setDefaultRefreshInitializer { _, layout ->
            layout.setEnableScrollContentWhenLoaded(true)
            layout.setFooterTriggerRate(0.6f)
        }
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            ClassicsHeader(context).apply { setAccentColor(getColorExt(R.color.colorBlack)) }
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context).apply {
                setAccentColor(getColorExt(R.color.colorBlack))
                // Sets the static no-more-data footer text, reassigned each time a footer is
                // created.
                ClassicsFooter.REFRESH_FOOTER_NOTHING = "已经到底了哦~"
            }
        }
        /**
         * LoadSir 注册
         */
        LoadSir.beginBuilder()
            .addCallback(BaseErrorCallback())//错误
            .addCallback(BaseEmptyCallback()) //空
            .addCallback(BaseLoadingCallback()) //加载
            .setDefaultCallback(SuccessCallback::class.java) //设置默认加载状态页
            .commit()
    }

    companion object {
        /**
         * Anchored in InitHelper.initCommon.
         */
        const val TASK_ID = "2"
    }
}
