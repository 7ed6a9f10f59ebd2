/*
 * Runs a smash-the-golden-egg screen: five egg images share one tap handler, which is gated by the
 * chance count held in countNum. The data comes from MainViewModel through LiveData observers.
 * onRequestData loads the egg info and the reward record. When a finished smash is observed, the
 * reward dialog is shown, the count is lowered locally and both requests run again. The danmaku
 * strip asks for new dynamics on every resume and whenever its listener fires, and it is released
 * once the activity is finishing.
 */
package com.prilenia.xicheapp.ui.main.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.toast
import com.gyf.immersionbar.ImmersionBar
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.data.response.DynamicListBean
import com.prilenia.xicheapp.data.response.EggsInfoBean
import com.prilenia.xicheapp.data.response.RewardBean
import com.prilenia.xicheapp.data.response.RewardListBean
import com.prilenia.xicheapp.databinding.ActivityGoldenEggsBinding
import com.prilenia.xicheapp.ui.dialog.ShareEggsDialog
import com.prilenia.xicheapp.ui.main.adapter.EggsRecordAdapter
import com.prilenia.xicheapp.ui.main.viewmodel.MainViewModel
import com.prilenia.xicheapp.utils.glide.GlideApp
import com.prilenia.xicheapp.widget.danmaku.AdDanmakuView

/**
 * Serves as the danmaku view's listener so that it can ask for fresh dynamics, and as the record
 * adapter's listener so that record rows can reopen the reward dialog.
 */
class GoldenEggsActivity : BaseNewActivity<MainViewModel, ActivityGoldenEggsBinding>(),
    AdDanmakuView.Listener, EggsRecordAdapter.Listener {

    /**
     * -1表示还未请求到
     * -2表示接口异常
     * 0表示无砸金蛋机会
     * 正数表示还有砸金蛋的次数
     */
    private var countNum = -1

    private val recordAdapter by lazy { EggsRecordAdapter(this) }


    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.rcHistory.layoutManager = LinearLayoutManager(this)
        mDataBind.rcHistory.adapter = recordAdapter
        mDataBind.ivClose.clickNoRepeat {
            onBackPressed()
        }
        mDataBind.ivEggs1.clickNoRepeat {
            smashing(mDataBind.ivEggs1)
        }
        mDataBind.ivEggs2.clickNoRepeat {
            smashing(mDataBind.ivEggs2)
        }
        mDataBind.ivEggs3.clickNoRepeat {
            smashing(mDataBind.ivEggs3)
        }
        mDataBind.ivEggs4.clickNoRepeat {
            smashing(mDataBind.ivEggs4)
        }
        mDataBind.ivEggs5.clickNoRepeat {
            smashing(mDataBind.ivEggs5)
        }
        mDataBind.danmakuView.setListener(this)
    }

    /**
     * A tap is refused with a toast unless countNum is positive; before getEggsInfo answers, for
     * example, it is still -1. On a valid tap the tapped egg switches to the smashed image and the
     * smash request is sent, but the count is lowered only in onEggsFinish.
     */
    fun smashing(imageView: ImageView) {
        if (countNum == -1) {
            toast("正在请求金蛋数据，请稍后")
            return
        }
        if (countNum == -2) {
            toast("金蛋信息查询错误，请退出重试")
            return
        }
        if (countNum == 0) {
            toast("当前无砸金蛋机会")
            return
        }
        GlideApp.with(imageView).load(R.mipmap.ic_eggs_smas).centerInside()
            .useAnimationPool(true)
            .into(imageView)

        mViewModel.smashingEggs()
    }

    /**
     * Runs again after every finished smash, so the chance count and the record list are replaced
     * with fresh server data.
     */
    override fun onRequestData() {
        mViewModel.getEggsInfo()
        mViewModel.getEggsRecord()
    }

    override fun initObserver() {
        mViewModel.eggsLiveData.observe(this) {
            onEggsInfo(it)
        }
        mViewModel.eggsRecordLiveData.observe(this) {
            onEggsRecord(it)
        }
        mViewModel.dynamicLiveData.observe(this) {
            onDynamic(it)
        }
        mViewModel.eggsFinishLiveData.observe(this) {
            onEggsFinish(it)
        }
    }

    /**
     * A null bean marks the query as failed, so every tap shows the retry toast until a non-null
     * bean arrives.
     */
    private fun onEggsInfo(bean: EggsInfoBean?) {
        if (bean == null) {
            countNum = -2
            return
        }
        countNum = bean.chance
        mDataBind.tvCountNum.text = bean.chanceText
        mDataBind.tvExp.text = bean.ruleTextString
    }

    /**
     * A missing or empty list becomes one placeholder item flagged isEmpty, so the adapter always
     * has at least one row. When bean exists, the placeholder list is also written back into it.
     */
    private fun onEggsRecord(bean: RewardListBean?) {
        var list = bean?.list
        if (list == null || list.size == 0) {
            list = ArrayList()
            val item = RewardBean()
            item.isEmpty = true
            list.add(item)
            bean?.list = list
        }
        recordAdapter.setNewInstance(list)
    }

    /**
     * A null or empty list is ignored, and the danmaku view keeps whatever data it already has.
     */
    private fun onDynamic(bean: DynamicListBean?) {
        val list = bean?.list
        if (list == null || list.isEmpty()) {
            return
        }
        mDataBind.danmakuView.setDanmakuData(list)
    }

    /**
     * Null results are dropped. The local decrement, for example from 3 to 2, keeps taps gated
     * correctly until getEggsInfo overwrites countNum, and it never goes below zero.
     */
    private fun onEggsFinish(bean: RewardBean?) {
        bean ?: return
        showAdReward(bean)
        if (countNum > 0) {
            countNum--
        }
        onRequestData()
    }


    /**
     * A single dialog is reused: it is built for the first reward and then only updated with each
     * later bean.
     */
    var shareEggsDialog: ShareEggsDialog? = null

    private fun showAdReward(result: RewardBean) {
        if (shareEggsDialog == null) {
            shareEggsDialog = ShareEggsDialog(this, result, "金蛋奖励")
        } else {
            shareEggsDialog?.updateBean(result)
        }
        shareEggsDialog?.show()
    }

    override fun onResume() {
        super.onResume()
        mViewModel.getEggsDynamic()
    }

    /**
     * Releasing only when finishing means a stop caused by going to the background leaves the view
     * intact for the next resume.
     */
    override fun onStop() {
        super.onStop()
        if (isFinishing) {
            mDataBind.danmakuView.release()
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    /**
     * Skipped while finishing, so a closing screen starts no new request.
     */
    override fun onRefreshDanmaku() {
        if (!isFinishing) {
            mViewModel.getEggsDynamic()
        }
    }

    override fun onShare(item: RewardBean) {
        showAdReward(item)
    }

    override fun showToolBar(): Boolean {
        return false
    }
}
