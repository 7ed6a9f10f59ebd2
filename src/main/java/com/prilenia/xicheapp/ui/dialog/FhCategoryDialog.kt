/*
 * Lists categories as wrapping items near the top of the screen and reports the tapped one to a
 * Listener. Callers fill the dialog through updateData, which refills the children list in place
 * and notifies the adapter. onCreate hands that same list to the adapter, so data set before or
 * after the first show both appear. The click handler reads children by adapter position, so the
 * list and the adapter rows must stay in the same order.
 */
package com.prilenia.xicheapp.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renrafen.library.ext.getDp
import com.renrafen.library.ext.getScreenWidth
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.response.CateGoryTreeBean
import com.prilenia.xicheapp.ui.dialog.adapter.FhCategoryAdapter

/**
 * @desc 类目选择弹窗
 */
class FhCategoryDialog(context: Context, val listener: Listener) :
    Dialog(context, R.style.dialog_common_style) {

    val children = mutableListOf<CateGoryTreeBean>()
    val categoryAdapter = FhCategoryAdapter()


    interface Listener {
        fun onDialogSelectCateGory(dialog: FhCategoryDialog, position: Int, bean: CateGoryTreeBean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.dialog_fh_category)
        val recyclerView = findViewById<RecyclerView>(R.id.rc_view)

        // Items run left to right and wrap onto new lines as needed, are centred vertically within
        // each line and start from the left edge.
        val menuListLayoutManager =
            FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW//设置主轴排列方式
                flexWrap = FlexWrap.WRAP//设置子item是单行显示还是多行显示
                alignItems = AlignItems.CENTER//设置子item在纵轴上如何对齐
                justifyContent = JustifyContent.FLEX_START//设置项目在主轴的对齐方式
            }
        recyclerView.layoutManager = menuListLayoutManager
        recyclerView.adapter = categoryAdapter
        categoryAdapter.setNewInstance(children)
        // The dialog stays open after a pick. The listener receives it together with the position
        // and the bean so it can close it.
        categoryAdapter.setOnItemClickListener { _, _, position ->
            listener.onDialogSelectCateGory(this, position, children[position])
        }

        window?.let {
            it.setWindowAnimations(R.style.dialog_alpha_anim)
            val params = it.attributes
            params.width = getScreenWidth()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Full screen width, anchored to the top and pushed 56 dp down.
            params.y = 56.getDp()
            params.gravity = Gravity.TOP
            onWindowAttributesChanged(params)
        }

    }


    /**
     * A null list clears all categories. Returns this for chaining.
     */
    fun updateData(newData: List<CateGoryTreeBean>?): FhCategoryDialog {
        children.clear()
        newData?.let {
            children.addAll(it)
        }
        categoryAdapter.notifyDataSetChanged()
        return this
    }
}
