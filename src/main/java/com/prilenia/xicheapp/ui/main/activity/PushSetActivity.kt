/*
 * Lets the user turn push messages on or off. The switch starts from the value saved in AppCache,
 * and each toggle calls JPushUPSManager and then saves the new state.
 */
package com.prilenia.xicheapp.ui.main.activity

import android.os.Bundle
import cn.jpush.android.ups.JPushUPSManager
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.app.ext.initBack
import com.prilenia.xicheapp.databinding.ActivityPushSetBinding
import com.prilenia.xicheapp.ui.main.viewmodel.MainViewModel
import com.prilenia.xicheapp.utils.AppCache

class PushSetActivity : BaseNewActivity<MainViewModel, ActivityPushSetBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack(
            "推送消息设置", true
        ) { onBackPressed() }
        // The checked state is set before the listener is attached, so this first value does not
        // call turnOnPush or turnOffPush.
        mDataBind.sbPush.isChecked = AppCache.getPushSwitch()
        mDataBind.sbPush.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                JPushUPSManager.turnOnPush(this, null)
                AppCache.savePushSwitch(true)
            } else {
                JPushUPSManager.turnOffPush(this, null)
                AppCache.savePushSwitch(false)
            }
        }
    }
}
