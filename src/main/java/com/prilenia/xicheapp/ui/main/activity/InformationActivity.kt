/*
 * Shows a paged article list with pull-to-refresh and load-more, where ad entries sit among the
 * articles. The page field tracks the requested page, and loadData passes it with a page size to
 * HomeViewModel.getArticleList. initObserver receives each result from articleLiveData and does
 * several things from it. It replaces or appends items, ends or completes paging, and rolls back
 * the page on failure. dealArticleAd attaches dislike callbacks so an ad the user rejects is
 * removed from the adapter.
 */
package com.prilenia.xicheapp.ui.main.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.prilenia.xicheapp.app.base.BaseEmptyView
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.app.ext.initBack
import com.prilenia.xicheapp.data.response.ArticleBean
import com.prilenia.xicheapp.databinding.ActivityInformationBinding
import com.prilenia.xicheapp.ui.login.activity.LoginActivity
import com.prilenia.xicheapp.ui.main.adapter.HomeArticleAdapter
import com.prilenia.xicheapp.ui.main.viewmodel.HomeViewModel
import com.prilenia.xicheapp.uni.UniHelper
import com.prilenia.xicheapp.utils.AppStoreUtils
import com.prilenia.xicheapp.utils.UserCache

class InformationActivity : BaseNewActivity<HomeViewModel, ActivityInformationBinding>() {

    private val articleAdapter: HomeArticleAdapter by lazy { HomeArticleAdapter() }
    private val emptyView by lazy {
        BaseEmptyView(this)
    }
    /**
     * One-based page counter: reset to 1 on refresh and first load, raised by load-more, and
     * lowered again when a request yields null.
     */
    var page = 1

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("每日资讯", true) {
            onBackPressed()
        }
        mDataBind.layoutRefresh.setOnRefreshListener {
            page = 1
            loadData()
        }
        mDataBind.layoutRefresh.setEnableLoadMore(false)
        val recyclerView = mDataBind.rcView
        recyclerView.layoutManager = LinearLayoutManager(this)

        articleAdapter.setEmptyView(emptyView)
        // Opening an article needs a login, and entries carrying ttNativeExpressAd are ads that
        // are not opened as articles.
        articleAdapter.setOnItemClickListener { adapter, view, position ->
            if (UserCache.isLogin()) {
                if (articleAdapter.data[position].ttNativeExpressAd == null) {
                    UniHelper.toArticleDetail(this, articleAdapter.data[position].id)
                }
            } else {
                LoginActivity.startActivity()
            }
        }
        // Paging is driven by the adapter's load-more module, since the refresh layout's own
        // load-more is switched off above.
        articleAdapter.loadMoreModule.setOnLoadMoreListener {
            page++
            loadData()
        }
        recyclerView.adapter = articleAdapter

        emptyView.setEmptyText("正在加载数据")
        //页面初始化loading
        page = 1
        loadData()
    }

    private fun loadData() {
        // For example, page 2 in review mode asks for 3 items, otherwise 10.
        val size = if (AppStoreUtils.isExamine()) 3 else 10
        mViewModel.getArticleList(page, size)
    }

    override fun initObserver() {
        mViewModel.articleLiveData.observe(this) {
            // A null result counts as a failure: the page goes back, so the next load-more asks
            // for the same page again, for example 3 fails, page returns to 2, the next scroll
            // requests 3 again.
            if (it == null) {
                if (page > 1) page--
                mDataBind.layoutRefresh.finishRefresh()
                articleAdapter.loadMoreModule.loadMoreFail()
                return@observe
            }
            it.list?.run {
                dealArticleAd(this)
                // The response's own page number, not the local field, decides between replacing
                // the list and appending to it.
                if (it.page == 1) {
                    articleAdapter.setNewInstance(this)
                    mDataBind.layoutRefresh.finishRefresh()
                } else {
                    articleAdapter.addData(this)
                    mDataBind.layoutRefresh.finishLoadMore()
                }
                // On the last page the adapter stops loading more, and the refresh layout is left
                // showing its no-more-data state.
                if (it.isEnd) {
                    articleAdapter.loadMoreModule.loadMoreEnd(true)
                    mDataBind.layoutRefresh.finishLoadMoreWithNoMoreData()
                    mDataBind.layoutRefresh.setEnableLoadMore(true)
                } else {
                    articleAdapter.loadMoreModule.loadMoreComplete()
                }
            } ?: let {
                articleAdapter.loadMoreModule.loadMoreEnd(true)
                mDataBind.layoutRefresh.finishLoadMoreWithNoMoreData()
                mDataBind.layoutRefresh.setEnableLoadMore(true)
            }
            // After the first response the empty view switches from its loading text to the
            // no-data text.
            articleAdapter.setEmptyView(emptyView)
            emptyView.setEmptyText("暂无数据")
        }
    }

    //广告回调
    private fun dealArticleAd(list: List<ArticleBean>) {
        // Callbacks are attached before the items reach the adapter, so each ad can remove itself
        // later.
        for (articleBean in list) {
            articleBean.ttNativeExpressAd?.setDislikeCallback(
                this,
                object : TTAdDislike.DislikeInteractionCallback {
                    override fun onShow() {}

                    //用户选择不喜欢原因后，移除广告展示
                    override fun onSelected(
                        position: Int,
                        value: String,
                        enforce: Boolean
                    ) {
                        //然后删除广告类型
                        articleAdapter.remove(articleBean)
                    }

                    override fun onCancel() {}
                })
        }
    }
}
