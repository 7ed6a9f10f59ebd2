/*
 * Binds a list of SKU rows and tracks one selected SKU in currSku. On the first bind it picks a
 * default row, but only if that row has stock. Every row repaints its highlight by comparing
 * itself with currSku. A click on an in-stock row moves the selection, rebinds all rows and
 * reports the new SKU through onClickSpecListener.
 */
package com.prilenia.xicheapp.ui.dialog.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.response.SkuBean

/**
 * A defaultPosition of -1 turns off automatic selection, and a value past the end of the list
 * falls back to the first row.
 */
class AddCarSkuAdapter(private val defaultPosition:Int=0) : BaseQuickAdapter<SkuBean, BaseViewHolder>(R.layout.item_add_car_sku) {
    private val selectTextColor = Color.parseColor("#AA6D16")
    /**
     * Shared by all rows, and null means nothing is selected.
     */
    var currSku: SkuBean? =null

    var onClickSpecListener: OnClickSkuListener? = null

    override fun convert(holder: BaseViewHolder, item: SkuBean) {

        //尚未选中时按默认位置选中，无库存则不选
        if (currSku==null&&defaultPosition!=-1){
            // For example, defaultPosition 3 with two items picks data[0]; convert only runs for
            // existing rows, so data has at least one item here.
            currSku=if (defaultPosition>=data.size){
                data[0]
            }else{
                data[defaultPosition]
            }
            if (currSku!!.stock>0){
                onClickSpecListener?.onChangeSku(currSku)
            }else{
                // While currSku stays null, each later bind repeats this check and lands on the
                // same out-of-stock row, so nothing gets selected.
                currSku=null
            }
        }

        val tvSku = holder.getView<TextView>(R.id.tv_sku)
        val tvPrice = holder.getView<TextView>(R.id.tv_price)
        val layoutDetail = holder.getView<View>(R.id.layout_content)

        tvPrice.text="￥${item.price}"
        tvSku.text = item.suk

        if (currSku==item){
            layoutDetail.background=tvSku.context.resources.getDrawable(R.drawable.shape_fill_13ffb03e_strok_ffb03e_6dp)
            tvSku.setTextColor(selectTextColor)
            tvPrice.setTextColor(selectTextColor)
        }else{
            layoutDetail.background=tvSku.context.resources.getDrawable(R.drawable.shape_fill_f3_6dp)
            tvSku.setTextColor(tvSku.context.resources.getColor(R.color.text_color_1))
            tvPrice.setTextColor(tvSku.context.resources.getColor(R.color.text_color_1))
        }

        layoutDetail.clickNoRepeat {
            // An out-of-stock row only shows a toast and leaves the current selection as it was.
            if (item.stock<1){
                toast("库存不足!")
            }else{
                currSku =item
                // Rebinds every row so the old highlight is cleared and the new one drawn before
                // the listener hears of the change.
                notifyDataSetChanged()
                onClickSpecListener?.onChangeSku(currSku)
            }
        }
    }

    /**
     * Both shown call sites pass a non-null SKU: the default pick and a row click.
     */
    interface OnClickSkuListener {
        fun onChangeSku(skuBean: SkuBean?)
    }
}
