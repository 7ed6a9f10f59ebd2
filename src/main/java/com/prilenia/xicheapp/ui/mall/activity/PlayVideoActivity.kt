/*
 * Plays one video from a URL passed in the intent, full screen and looping, with only a close
 * button on top. Player controls are hidden at first, and one second after start their auto-hide
 * delay is set to 2500 ms. Playback pauses on every stop, resumes in onRestart, and the player is
 * released only when the activity finishes.
 */
package com.prilenia.xicheapp.ui.mall.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.renrafen.library.ext.clickNoRepeat
import com.gyf.immersionbar.ImmersionBar
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.databinding.ActivityPlayVideoBinding
import com.prilenia.xicheapp.ui.main.viewmodel.MallViewModel

class PlayVideoActivity : BaseNewActivity<MallViewModel, ActivityPlayVideoBinding>() {

    /**
     * Null when the intent has no "playUrl" extra. The value is passed to the player unchanged.
     */
    val playUrl by lazy { intent.getStringExtra("playUrl") }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.ivClose.clickNoRepeat {
            finish()
        }

        mDataBind.ivClose.visibility = View.VISIBLE
        // Back, start and fullscreen buttons are hidden below, so the close icon is the only exit
        // besides the system back action.
        mDataBind.videoPlayer.setUp(playUrl, true, "")
        mDataBind.videoPlayer.isLooping = true
        mDataBind.videoPlayer.backButton.visibility = View.GONE
        mDataBind.videoPlayer.startButton.visibility = View.GONE
        mDataBind.videoPlayer.fullscreenButton.visibility = View.GONE
        // The control auto-hide delay is 0 while playback starts. The delayed block below raises
        // it to 2500 ms after one second, unless the activity is finishing.
        mDataBind.videoPlayer.dismissControlTime = 0

        mDataBind.videoPlayer.startPlayLogic()

        mDataBind.videoPlayer.postDelayed({
            if (!isFinishing) {
                mDataBind.videoPlayer.dismissControlTime = 2500
            }
        }, 1000)
    }

    override fun onRestart() {
        super.onRestart()
        // Pairs with the pause in onStop, so returning from the background continues playback.
        mDataBind.videoPlayer.onVideoResume()
    }

    override fun onStop() {
        super.onStop()
        // The player is released only when the activity is finishing, so going to the background
        // keeps it. Playback is paused on every stop and resumed in onRestart.
        mDataBind.videoPlayer.onVideoPause()
        if (isFinishing) {
            mDataBind.videoPlayer.release()
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
        // Adds a top margin the height of the status bar to the close icon and the player, so
        // neither sits under the status bar.
        ImmersionBar.setTitleBarMarginTop(this, mDataBind.ivClose, mDataBind.videoPlayer)
    }

    override fun showToolBar(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun start(context: Context, playUrl: String) {
            val intent = Intent(context, PlayVideoActivity::class.java)
                .putExtra("playUrl", playUrl)
            context.startActivity(intent)
        }
    }
}
