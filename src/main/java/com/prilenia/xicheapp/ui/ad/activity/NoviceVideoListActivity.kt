/*
 * Lists beginner videos in a pull-to-refresh RecyclerView and opens PlayVideoActivity with a
 * tapped item's videoUrl. loadData() sets the empty view to a loading text and asks ADViewModel
 * for videos. The observer on noviceVideoLiveData fills the adapter, ends the refresh, and changes
 * the empty text to a network-error or no-videos message.
 */
package com.prilenia.xicheapp.ui.ad.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.prilenia.xicheapp.app.base.BaseEmptyView
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.app.ext.initBack
import com.prilenia.xicheapp.data.response.NoviceVideoBean
import com.prilenia.xicheapp.databinding.ActivityNoviceVideoListBinding
import com.prilenia.xicheapp.ui.ad.adapter.NoviceVideoAdapter
import com.prilenia.xicheapp.ui.ad.viewmodel.ADViewModel
import com.prilenia.xicheapp.ui.mall.activity.PlayVideoActivity

class NoviceVideoListActivity :
    BaseNewActivity<ADViewModel, ActivityNoviceVideoListBinding>() {
    private val noviceVideoAdapter: NoviceVideoAdapter by lazy { NoviceVideoAdapter() }

    private val emptyView: BaseEmptyView by lazy { BaseEmptyView(this) }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("新手必看视频", true) {
            onBackPressed()
        }
        mDataBind.refreshView.setOnRefreshListener {
            loadData()
        }
        mDataBind.rcView.run {
            layoutManager = LinearLayoutManager(this@NoviceVideoListActivity)
            // Load-more is disabled, so the list reloads only on pull-to-refresh or the first
            // load.
            mDataBind.refreshView.setEnableLoadMore(false)

            // Each item is cast to NoviceVideoBean, so the adapter's data must hold only that
            // type.
            noviceVideoAdapter.setOnItemClickListener { _, _, position ->
                (noviceVideoAdapter.data[position] as NoviceVideoBean).videoUrl.run {
                    PlayVideoActivity.start(
                        this@NoviceVideoListActivity,
                        this
                    )
                }
            }

            adapter = noviceVideoAdapter
        }
        // The empty view appears while the adapter has no items and shows whatever text loadData
        // or the observer last set.
        noviceVideoAdapter.setEmptyView(emptyView)

        loadData()
    }

    private fun loadData() {
        emptyView.setEmptyText("新手视频加载中...")
        mViewModel.getNoviceVideos()
    }

    override fun initObserver() {
        mViewModel.noviceVideoLiveData.observe(this) { listBean ->
            //数据为空
            if (listBean == null) {
                emptyView.setEmptyText("网络错误，请稍后再试。")
                mDataBind.refreshView.finishRefresh()
                return@observe
            }
            // Refresh is finished whether or not the response carries a list.
            listBean.list?.run {
                // A null list leaves the current items in place rather than clearing them.
                noviceVideoAdapter.setNewInstance(this)
            }
            mDataBind.refreshView.finishRefresh()
            // Set after every non-null response; the text is seen only when the adapter ends up
            // empty.
            emptyView.setEmptyText("暂时没有新手视频哦～")
        }
    }

}
