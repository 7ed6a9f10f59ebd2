/*
 * Loads a video fragment asynchronously from AdHelper.getVideoFragment and adds it into
 * fragment_container. When null comes back instead, it hides the container and shows a failure
 * text. Every time the fragment becomes visible, it reapplies a dark status-bar font.
 */
package com.prilenia.xicheapp.ui.main.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.gyf.immersionbar.ImmersionBar
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.ad.AdHelper
import com.prilenia.xicheapp.app.base.BaseNewFragment
import com.prilenia.xicheapp.databinding.FragmentVideoBinding
import com.prilenia.xicheapp.ui.main.viewmodel.StoreViewModel

/**
 * @see #newInstance 创建当前Fragment对象
 */
class VideoFragment : BaseNewFragment<StoreViewModel, FragmentVideoBinding>() {

    companion object {
        fun newInstance() = VideoFragment()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Posting to rootView delays the request until the queued runnable runs on the UI thread.
        mViewBind.rootView.post {
            AdHelper.getVideoFragment {
                // The callback may arrive after the fragment has left its activity. In that case
                // the result is dropped.
                val host = activity ?: return@getVideoFragment
                // The callback thread is not known here, so view changes are moved onto the UI
                // thread.
                host.runOnUiThread {
                    // Stops here when the fragment is detached or isFinishing() reports true.
                    if (!isAdded || host.isFinishing) {
                        return@runOnUiThread
                    }
                    if (it == null) {
                        mViewBind.fragmentContainer.visibility = View.GONE
                        mViewBind.tvState.visibility = View.VISIBLE
                        mViewBind.tvState.text = "获取数据失败，请点击重试！"
                    } else {
                        mViewBind.tvState.visibility = View.GONE
                        mViewBind.fragmentContainer.visibility = View.VISIBLE
                        val manager = childFragmentManager
                        val transaction = manager.beginTransaction()
                        transaction.add(R.id.fragment_container, it)
                        // commit() would throw if the host had already saved its state. This call
                        // goes through anyway, and the transaction may be lost on restore.
                        transaction.commitAllowingStateLoss()
                    }
                }

            }
        }


    }

    override fun onVisible() {
        super.onVisible()
        // Runs on every visibility change, so returning to this fragment restores its status-bar
        // style.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
    }


}
