/*
 * Shows a three-pane mall screen: a vertical list of top-level categories, a horizontal strip of
 * the selected category's child categories, and the goods of the selected child. The view model's
 * LiveData feeds the left list. Picking a left item refills the child strip and then picks a
 * child, which refills the goods list. A category dialog mirrors the child strip and passes picks
 * back through the top adapter.
 */
package com.prilenia.xicheapp.ui.mall.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.getDp
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.base.BaseEmptyView
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.app.ext.initBack
import com.prilenia.xicheapp.data.response.CateGoryTreeBean
import com.prilenia.xicheapp.data.response.MallGoodsBean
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

class XhMallActivity : BaseNewActivity<MallViewModel, ActivityFhMallBinding>(),
    FhLeftAdapter.Listener, FhTopAdapter.Listener, FhCategoryDialog.Listener {

    private val leftAdapter by lazy { FhLeftAdapter(this) }
    private val leftLayoutManager by lazy { LinearLayoutManager(this) }

    private val topAdapter by lazy { FhTopAdapter(this) }
    private val topLayoutManager by lazy { LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) }

    private val emptyView by lazy { BaseEmptyView(this) }
    private val rightAdapter by lazy { FhRightAdapter() }

    /**
     * Created on first use, so the dialog is only built when the more button is first tapped with
     * data present.
     */
    private val topDialog by lazy { FhCategoryDialog(this, this) }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("星火区", true) { onBackPressed() }
        mToolbar.setBackgroundResource(R.color.color_f4)
        mToolbar.setToolbarBackGround(resources.getColor(R.color.color_f4))

        mDataBind.rcLeft.layoutManager = leftLayoutManager
        mDataBind.rcLeft.adapter = leftAdapter
        mDataBind.rcChildType.layoutManager = topLayoutManager
        mDataBind.rcChildType.adapter = topAdapter
        mDataBind.rcRight.layoutManager = LinearLayoutManager(this)
        mDataBind.rcRight.adapter = rightAdapter

        emptyView.setEmptyText("已经售卖完啦，看看其他商品吧。")
        rightAdapter.setEmptyView(emptyView)
        // The position indexes rightAdapter.data. Logged-out users go to login instead of the
        // product page.
        rightAdapter.setOnItemClickListener { _, _, i ->
            if (UserCache.isLogin()) {
                //跳转积分商品详情
                UniHelper.toIntegralProduct(this, rightAdapter.data[i].id)
            } else {
                LoginActivity.startActivity()
            }
        }

        //展示分类弹窗
        mDataBind.ivMore.clickNoRepeat {
            // With no child categories there is nothing to pick, so the dialog is never opened
            // empty.
            if (topAdapter.data.isEmpty()) return@clickNoRepeat
            // The data is refreshed on every tap so the dialog always lists the children of the
            // current left category.
            topDialog.updateData(topAdapter.data)
            if (!topDialog.isShowing) topDialog.show()
        }

        mViewModel.getXhMallData()
    }

    override fun initObserver() {
        mViewModel.xhAllLiveData.observe(this) {
            // A null or empty result leaves the screen as it was.
            if (it.isNullOrEmpty()) return@observe
            it[0].isCheck = true
            leftAdapter.setNewInstance(it.toMutableList())
            // Runs the selection cascade for the first category directly, so the child strip and
            // goods list are filled on load.
            onLeftSelectChange(leftAdapter, it[0], 0)
        }
    }

    //左侧一级分类选中监听
    override fun onLeftSelectChange(
        adapter: FhLeftAdapter, newSelect: CateGoryTreeBean, newPosition: Int
    ) {
        val scroller = TopSmoothScroller(this)
        scroller.targetPosition = newPosition
        leftLayoutManager.startSmoothScroll(scroller)

        //设置子分类
        if (newSelect.children == null) newSelect.children = arrayListOf()
        // A null children list is replaced on the bean itself, so the adapter and the isEmpty
        // check below always see a list.
        topAdapter.setNewInstance(newSelect.children)

        //无子分类时清空右侧商品
        if (newSelect.children.isEmpty()) {
            // Clearing with null lets the goods adapter show its empty view.
            rightAdapter.setNewInstance(null)
            return
        }

        //子分类无选中项时默认选中第一个
        val index = newSelect.children.indexOfFirst { it.isCheck }
        // isCheck lives on the child beans, so returning to a category restores its earlier child
        // choice. For example, with the second child checked, index is 1, and the strip scrolls to
        // 1 with a 20dp offset. If no child is checked, index is -1, so child 0 is marked and
        // used.
        if (index == -1) newSelect.children[0].isCheck = true
        topLayoutManager.scrollToPositionWithOffset(
            if (index == -1) 0 else index,
            20.getDp()
        )
        onTopSelectChange(topAdapter, newSelect.children[if (index == -1) 0 else index], if (index == -1) 0 else index)
    }

    //子分类选中监听
    override fun onTopSelectChange(
        adapter: FhTopAdapter, newSelect: CateGoryTreeBean, newPosition: Int
    ) {
        val scroller = TopSmoothScroller(this)
        scroller.targetPosition = newPosition
        topLayoutManager.startSmoothScroll(scroller)

        //右侧显示当前分类下的所有商品
        rightAdapter.setNewInstance(newSelect.goodsList)
    }

    override fun onDialogSelectCateGory(
        dialog: FhCategoryDialog,
        position: Int,
        bean: CateGoryTreeBean
    ) {
        // The dialog closes first, then the pick is applied by position through the top adapter.
        dialog.dismiss()
        topAdapter.updateSelect(position)
    }
}
