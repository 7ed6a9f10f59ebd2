/*
 * Browses a category tree in three linked views: a left list of top categories, a horizontal strip
 * of child categories, and a right list of goods for the selected child. One `getFhMallData` call
 * fills `fhAllLiveData`, and its observer selects the first top category. `onLeftSelectChange`
 * loads that category's children into the strip, picks the checked child or defaults to the first,
 * and passes it to `onTopSelectChange`, which shows its `goodsList`. The selection is stored in
 * each bean's `isCheck` flag, so reopening a category restores the child that was checked before.
 * The dialog mirrors the strip and forwards its picks to `topAdapter` by position.
 */
package com.prilenia.xicheapp.ui.mall.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.getDp
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.base.BaseEmptyView
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.app.ext.initBack
import com.prilenia.xicheapp.data.response.CateGoryTreeBean
import com.prilenia.xicheapp.databinding.ActivityFhMallBinding
import com.prilenia.xicheapp.ui.dialog.FhCategoryDialog
import com.prilenia.xicheapp.ui.login.activity.LoginActivity
import com.prilenia.xicheapp.ui.main.viewmodel.MallViewModel
import com.prilenia.xicheapp.ui.mall.adapter.FhLeftAdapter
import com.prilenia.xicheapp.ui.mall.adapter.FhRightAdapter
import com.prilenia.xicheapp.ui.mall.adapter.FhTopAdapter
import com.prilenia.xicheapp.uni.UniHelper
import com.prilenia.xicheapp.utils.UserCache
import com.prilenia.xicheapp.widget.TopSmoothScroller

/**
 * Description: 分红区
 */
class FhMallActivity : BaseNewActivity<MallViewModel, ActivityFhMallBinding>(),
    FhLeftAdapter.Listener,
    FhTopAdapter.Listener,
    FhCategoryDialog.Listener {

    private val leftAdapter by lazy { FhLeftAdapter(this) }
    private val leftLayoutManager by lazy { LinearLayoutManager(this) }
    private val topAdapter by lazy { FhTopAdapter(this) }
    private val topLayoutManager by lazy { LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) }
    private val emptyView by lazy { BaseEmptyView(this) }
    private val rightAdapter by lazy { FhRightAdapter() }

    /**
     * The activity is passed as both the context and the selection listener.
     */
    private val topDialog by lazy { FhCategoryDialog(this, this) }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("分红区", true) {
            onBackPressed()
        }
        mToolbar.setBackgroundResource(R.color.color_f4)
        mToolbar.setToolbarBackGround(resources.getColor(R.color.color_f4))
        //rcLeft
        mDataBind.rcLeft.layoutManager = leftLayoutManager
        mDataBind.rcLeft.adapter = leftAdapter
        //rcChildType
        mDataBind.rcChildType.layoutManager = topLayoutManager
        mDataBind.rcChildType.adapter = topAdapter
        //rcItems
        mDataBind.rcRight.layoutManager = LinearLayoutManager(this)
        mDataBind.rcRight.adapter = rightAdapter
        emptyView.setEmptyText("已经售卖完啦，看看其他商品吧。")
        rightAdapter.setEmptyView(emptyView)
        // Only a logged-in user can open a product; anyone else is sent to login.
        rightAdapter.setOnItemClickListener { adapter, view, position ->
            if (UserCache.isLogin()) {
                val item = rightAdapter.data[position]
                UniHelper.toIntegralProduct(this, item.id)
            } else {
                LoginActivity.startActivity()
            }

        }

        //ivMore
        mDataBind.ivMore.clickNoRepeat {
            // The dialog receives the strip's current children each time it opens, so it always
            // matches the selected top category.
            if (topAdapter.data.isEmpty()) return@clickNoRepeat
            topDialog.updateData(topAdapter.data)
            if (!topDialog.isShowing) topDialog.show()
        }
        mViewModel.getFhMallData()
    }

    override fun initObserver() {
        mViewModel.fhAllLiveData.observe(this) {
            if (it.isNullOrEmpty()) return@observe
            // The first category is marked before it reaches the adapter, and its selection is
            // then applied by calling the callback directly.
            it[0].isCheck = true
            leftAdapter.setNewInstance(it.toMutableList())
            onLeftSelectChange(leftAdapter, it[0], 0)
        }
    }

    override fun onLeftSelectChange(
        adapter: FhLeftAdapter,
        newSelect: CateGoryTreeBean,
        newPosition: Int
    ) {
        val smoothScroller = TopSmoothScroller(this)
        smoothScroller.targetPosition = newPosition
        leftLayoutManager.startSmoothScroll(smoothScroller)
        // A null children list is replaced on the bean itself, which makes the `!!` below and
        // later visits safe to rely on.
        if (newSelect.children == null) newSelect.children = arrayListOf()
        val data = newSelect.children!!
        topAdapter.setNewInstance(data)
        // A top category with no children clears the goods list.
        if (data.isEmpty()) {
            rightAdapter.setNewInstance(null)
        } else {
            // Finds the first checked child. For children [A, B*, C] the index is 1; if none is
            // checked, the index is 0 and A gets marked.
            var findSelectIndex = -1
            var index = 0
            for (item in data) {
                if (item.isCheck) {
                    findSelectIndex = index
                    break
                }
                index++
            }
            if (findSelectIndex == -1) {
                findSelectIndex = 0
                data[0].isCheck = true
            }
            // Jumps the strip straight to the selected child, 20dp from its start, before the
            // smooth scroll in `onTopSelectChange` runs.
            topLayoutManager.scrollToPositionWithOffset(findSelectIndex, 20.getDp())
            onTopSelectChange(topAdapter, data[findSelectIndex], findSelectIndex)
        }

    }

    override fun onTopSelectChange(
        adapter: FhTopAdapter,
        newSelect: CateGoryTreeBean,
        newPosition: Int
    ) {
        val smoothScroller = TopSmoothScroller(this)
        smoothScroller.targetPosition = newPosition
        topLayoutManager.startSmoothScroll(smoothScroller)
        // The goods shown are exactly the selected child's `goodsList`.
        rightAdapter.setNewInstance(newSelect.goodsList)
    }

    override fun onDialogSelectCateGory(
        dialog: FhCategoryDialog,
        position: Int,
        bean: CateGoryTreeBean
    ) {
        // The dialog closes first, and the pick is then handed to `topAdapter` by its position in
        // the strip.
        dialog.dismiss()
        topAdapter.updateSelect(position)
    }


}
