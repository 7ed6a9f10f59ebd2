/*
 * Hosts an ad SDK draw-video fragment full screen, with a back button placed under the status bar.
 * The activity registers itself as the fragment's listener, so the playback callbacks below come
 * back to it. Each callback only logs, except completion, which also posts an ADVideoComplete
 * event on the default EventBus.
 */
package com.prilenia.xicheapp.ui.ad.activity

import android.os.Bundle
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.logE
import com.gyf.immersionbar.ImmersionBar
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.data.event.ADVideoComplete
import com.prilenia.xicheapp.databinding.ActivityShortVideoBinding
import com.prilenia.xicheapp.ui.ad.viewmodel.ADViewModel
import com.mob.adsdk.AdSdk
import org.greenrobot.eventbus.EventBus

class ShortVideoActivity :
    BaseNewActivity<ADViewModel, ActivityShortVideoBinding>(),
    AdSdk.DrawVideoListener{

    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.ivBack.clickNoRepeat { onBackPressed() }
        // Passing this as the listener is what routes every callback below to this activity.
        val fragment = AdSdk.getInstance().getDrawVideoFragment(this, "df1", this)
        // The commit runs synchronously and does not throw if the activity state is already saved.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNowAllowingStateLoss()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mDataBind.ivBack)
            .statusBarDarkFont(false)
            .init()
    }

    override fun showToolBar(): Boolean = false

    override fun onError(id: String, code: Int, message: String) {
        logE("onError")
    }

    override fun onVideoShow(id: String, position: Int) {
        logE("onVideoShow")
    }

    override fun onVideoStart(id: String, position: Int) {
        logE("onVideoStart")
    }

    override fun onVideoPause(id: String, position: Int) {
        logE("onVideoPause")
    }

    override fun onVideoResume(id: String, position: Int) {
        logE("onVideoResume")
    }

    override fun onVideoComplete(id: String, position: Int) {
        logE("onVideoComplete")
        // This is the only callback that tells the rest of the app anything; subscribers to
        // ADVideoComplete on the default bus receive it.
        EventBus.getDefault().post(ADVideoComplete(11))
    }

    override fun onVideoError(id: String, code: Int, extra: Int) {
        logE("onVideoError")
    }
}
