/*
 * Lists every industry in a vertical RecyclerView. initView attaches the adapter and an empty view
 * that shows a loading message, then asks StoreViewModel to load the industries. The observer
 * either fills the adapter or changes that same empty view's text to an error message, so the
 * empty view doubles as loading and failure indicator.
 */
package com.prilenia.xicheapp.ui.store.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.prilenia.xicheapp.app.base.BaseEmptyView
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.app.ext.initBack
import com.prilenia.xicheapp.databinding.ActivityAllIndustryBinding
import com.prilenia.xicheapp.ui.main.viewmodel.StoreViewModel
import com.prilenia.xicheapp.ui.store.adapter.AllIndustryAdapter

/**
 * describe：全部服务
 */
class AllIndustryActivity : BaseNewActivity<StoreViewModel, ActivityAllIndustryBinding>() {


    private val allAdapter: AllIndustryAdapter by lazy { AllIndustryAdapter() }
    private val emptyView: BaseEmptyView by lazy { BaseEmptyView(this) }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("全部服务", true) {
            onBackPressed()
        }
        mDataBind.rcView.layoutManager = LinearLayoutManager(this)
        mDataBind.rcView.adapter = allAdapter
        // The empty view only shows while the adapter has no items, which is why the loading text
        // set next is visible until data arrives.
        allAdapter.setEmptyView(emptyView)
        emptyView.setEmptyText("数据加载中...")
        mViewModel.getAllIndustry()

    }

    override fun initObserver() {
        mViewModel.allIndustryLiveData.observe(this) {
            // A null response, a null list and an empty list all take the error branch, and the
            // adapter is left untouched.
            if (it?.list != null && it.list.isNotEmpty()){
                allAdapter.setNewInstance(it.list)
            }else{
                emptyView.setEmptyText("哎呀出错啦，等会再来吧")
            }
        }
    }
}
