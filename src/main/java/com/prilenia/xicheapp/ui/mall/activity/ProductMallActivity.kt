/*
 * Shows a two-level product category browser with three lists and a dialog: top-level categories
 * on the left, the selected category's children as a horizontal strip, and a vertical list on the
 * right bound to those same children. The dialog lists the same children. Loaded data arrives
 * through productAllLiveData; the observer checks the first category and routes it through
 * onLeftSelectChange. That method fills the top and right adapters, then calls onTopSelectChange
 * to scroll both lists. The isRightRecyclerScroll flag separates user scrolling of the right list,
 * which drives the strip's selection, from programmatic scrolls started by a strip selection,
 * which must not.
 */
package com.prilenia.xicheapp.ui.mall.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.dp
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.base.BaseEmptyView
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.app.ext.initBack
import com.prilenia.xicheapp.data.response.CateGoryTreeBean
import com.prilenia.xicheapp.databinding.ActivityProductMallBinding
import com.prilenia.xicheapp.ui.dialog.FhCategoryDialog
import com.prilenia.xicheapp.ui.main.viewmodel.MallViewModel
import com.prilenia.xicheapp.ui.mall.adapter.ProductLeftAdapter
import com.prilenia.xicheapp.ui.mall.adapter.ProductRightAdapter
import com.prilenia.xicheapp.ui.mall.adapter.ProductTopAdapter
import com.prilenia.xicheapp.widget.TopSmoothScroller

/**
 * 商品商城，主页面
 */
class ProductMallActivity :
    BaseNewActivity<MallViewModel, ActivityProductMallBinding>(),
    ProductLeftAdapter.Listener,
    ProductTopAdapter.Listener,
    FhCategoryDialog.Listener {

    // title
    private val titleText: String by lazy {
        // Falls back to a fixed title when the extra is absent; start always supplies it.
        intent.getStringExtra("title")?:"产品区"
    }

    // 左侧 adapter
    private val leftAdapter: ProductLeftAdapter by lazy {
        ProductLeftAdapter(this)
    }

    /**
     * Held as a field so onLeftSelectChange can smooth-scroll the left list to the chosen
     * category.
     */
    private val leftLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    // 顶部 adapter
    private val topAdapter: ProductTopAdapter by lazy {
        ProductTopAdapter(this)
    }

    private val topLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    private val emptyView: BaseEmptyView by lazy {
        BaseEmptyView(this)
    }

    // 右侧 adapter
    private val rightAdapter: ProductRightAdapter by lazy {
        ProductRightAdapter()
    }

    /**
     * Its first visible index is reused directly as a strip index, which only lines up because
     * both adapters receive the same children list.
     */
    private val rightLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    // 滚动时更新 顶部
    private var topLastPo = -1
    // 手动滚动右侧
    private var isRightRecyclerScroll = false

    private val topDialog by lazy {
        FhCategoryDialog(this, this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack(titleText, true) {
            // 返回事件处理
            onBackPressed()
        }

        mToolbar.setBackgroundResource(R.color.color_f4)
        mToolbar.setToolbarBackGround(resources.getColor(R.color.color_f4))
        mDataBind.rcLeft.apply {
            // 初始化左侧分类
            layoutManager = leftLayoutManager
            adapter = leftAdapter
        }

        mDataBind.rcChildType.apply {
            // 初始化二级标题
            layoutManager = topLayoutManager
            adapter = topAdapter
        }

        mDataBind.rcRight.apply {
            // 初始化右侧列表
            layoutManager = rightLayoutManager
            adapter = rightAdapter
        }

        emptyView.setEmptyText("该分类已经售空啦～")
        rightAdapter.setEmptyView(emptyView)

        // 手动滚动监听点击
        mDataBind.rcRight.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // A touch-down marks the following scrolls as user-driven; onTopSelectChange
                // clears the flag so its own smooth scroll does not feed back into the strip.
                isRightRecyclerScroll = true
            }
            // Returning false leaves the event to the RecyclerView, so normal scrolling still
            // happens.
            false
        }
        // 滚动更新 二级分类标题
        mDataBind.rcRight.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (isRightRecyclerScroll) {
                    // The strip is only updated when the first visible item changes. For example,
                    // scrolling from item 2 into item 3 selects strip index 3 once. Later frames
                    // that still report 3 are skipped because topLastPo already holds 3. Since
                    // topLastPo starts at -1, the first user scroll always updates.
                    val findFirstVisibleItemPosition = rightLayoutManager.findFirstVisibleItemPosition()
                    // 移动二级分类
                    if (findFirstVisibleItemPosition != topLastPo) {
                        //当前标题滚动的下标开始刷新当前选中项
                        topAdapter.updateSelectData(findFirstVisibleItemPosition, true)
                        //结束二级分类列表的动画，避免切换时闪烁
                        val itemAnimator = mDataBind.rcChildType.getItemAnimator()
                        if (itemAnimator != null) {
                            itemAnimator.endAnimations()
                        }
                        // Jumps without animation so the strip keeps pace with the finger.
                        mDataBind.rcChildType.scrollToPosition(findFirstVisibleItemPosition)
                    }
                    topLastPo = findFirstVisibleItemPosition
                }
            }
        })

        // 类别点击
        mDataBind.ivMore.clickNoRepeat {
            // The strip's data is empty until a category with children is selected, so the dialog
            // never opens empty.
            if (topAdapter.data.isEmpty()) {
                return@clickNoRepeat
            }
            // 加载数据
            topDialog.updateData(topAdapter.data)
            // Data is pushed on every tap so the dialog reflects the current left category.
            if (!topDialog.isShowing) topDialog.show()
        }

        // Starts the load whose result reaches the observer in initObserver.
        mViewModel.getProductMallData()
    }

    override fun initObserver() {

        mViewModel.productAllLiveData.observe(this) { result ->
            if (result.isNullOrEmpty()) {
                // A null or empty result leaves the lists as they are.
                return@observe
            }
            // 选中第一个分类
            result[0].isCheck = true
            // 绑定分类数据
            leftAdapter.setNewInstance(result.toMutableList())
            // 手动通知选中第一个
            onLeftSelectChange(leftAdapter, result[0], 0)
        }
    }

    /**
     * Called by the left adapter on selection and by the observer for index 0.
     */
    override fun onLeftSelectChange(adapter: ProductLeftAdapter, newSelect: CateGoryTreeBean, newPosition: Int) {
        val scroller = TopSmoothScroller(this)
        scroller.targetPosition = newPosition
        leftLayoutManager.startSmoothScroll(scroller)

        // Replacing null with an empty list lets both adapters and the isEmpty check below share
        // one non-null list instance.
        if (newSelect.children == null) {
            newSelect.children = arrayListOf()
        }

        topAdapter.setNewInstance(newSelect.children)

        // With no children the right list shows the empty view set up in initView.
        rightAdapter.setNewInstance(newSelect.children)

        // 没有二级分类时只显示空视图
        if (newSelect.children.isEmpty()) {
            return
        }

        var selectPosition = newSelect.children.indexOfFirst{
            it.isCheck
        }
        // A child already checked is kept, so returning to a category restores its last selection;
        // otherwise the first child becomes checked.
        if (selectPosition == -1) {
            selectPosition = 0
            newSelect.children[0].isCheck = true
        }

        // 移动顶部分类位置
        topLayoutManager.scrollToPositionWithOffset(selectPosition, 20.dp)
        // 二级通知选中某个
        onTopSelectChange(topAdapter, newSelect.children[selectPosition], selectPosition)
    }

    override fun onTopSelectChange(adapter: ProductTopAdapter, newSelect: CateGoryTreeBean, newPosition: Int) {
        // Cleared first so the programmatic right-list scroll below is ignored by the scroll
        // listener until the user touches again.
        isRightRecyclerScroll = false

        // The same index targets both the strip and the right list because they hold the same
        // children.
        val scroller = TopSmoothScroller(this)
        scroller.targetPosition = newPosition
        topLayoutManager.startSmoothScroll(scroller)
        // 移动右侧
        mDataBind.rcRight.smoothScrollToPosition(newPosition)
    }

    override fun onDialogSelectCateGory(dialog: FhCategoryDialog, position: Int, bean: CateGoryTreeBean) {
        // 选择了分类
        dialog.dismiss()
        // The position from the dialog is applied as an index into the strip's data, which is the
        // list passed in by updateData.
        topAdapter.updateSelect(position)
    }

    companion object {

        /**
         * 商品分区
         */
        @JvmStatic
        fun start(context: Context, title: String) {
            // The title extra is read back lazily by titleText.
            val intent = Intent(context, ProductMallActivity::class.java).putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
