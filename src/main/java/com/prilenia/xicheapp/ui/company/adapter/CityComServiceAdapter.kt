/*
 * Fills each service row for an area with the area name, store count, my commission, area rate,
 * contact phone, activity money and area commission. Null amounts show "-". Taps on the settings
 * view go to the Listener with the item and its position in the data list. The two phone colors
 * are parsed once per adapter and reused in every bind.
 */
package com.prilenia.xicheapp.ui.company.adapter

import android.graphics.Color
import android.text.TextUtils
import android.widget.TextView
import com.renrafen.library.ext.clickNoRepeat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.ext.stripTrailingZeros
import com.prilenia.xicheapp.data.response.CityServiceBean
import java.math.BigDecimal

class CityComServiceAdapter(val listener: Listener) : BaseQuickAdapter<CityServiceBean, BaseViewHolder>(R.layout.item_city_com_service), LoadMoreModule {

    /**
     * The first color is for rows with no phone; the second is for rows that show one.
     */
    private val mobileNullColor = Color.parseColor("#979797")
    private val mobileColor = Color.parseColor("#F9C608")

    override fun convert(holder: BaseViewHolder, item: CityServiceBean) {
        val tvAreaName = holder.getView<TextView>(R.id.tv_area_name)
        val tvStoreNum = holder.getView<TextView>(R.id.tv_store_num)
        val tvMyCommission = holder.getView<TextView>(R.id.tv_my_commission)
        val tvAreaRate = holder.getView<TextView>(R.id.tv_area_rate)
        val tvMobile = holder.getView<TextView>(R.id.tv_mobile)
        val tvActivityMoney = holder.getView<TextView>(R.id.tv_activity_money)
        val tvAreaCommission = holder.getView<TextView>(R.id.tv_area_commission)
        val tvServiceSetting = holder.getView<TextView>(R.id.tv_service_setting)

        tvAreaName.text = item.areaName
        tvStoreNum.text = "${item.storeNum}家"
        tvMyCommission.text = item.myCommission?.stripTrailingZeros ?: "-"
        if (item.showAreaRate == null) {
            tvAreaRate.text = "-"
        } else {
            // showAreaRate holds a fraction, so it is multiplied by 100 before "%" is added; for
            // example, 0.05 becomes 5.00, which stripTrailingZeros then formats.
            val rate = item.showAreaRate.multiply(BigDecimal(100))
            tvAreaRate.text = "${rate.stripTrailingZeros}%"
        }

        // A null or empty showMobile shows the placeholder in the no-phone color; otherwise the
        // row shows the mobile field in the other color.
        if (TextUtils.isEmpty(item.showMobile)) {
            tvMobile.text = "暂缺"
            tvMobile.setTextColor(mobileNullColor)
        } else {
            tvMobile.text = item.mobile
            tvMobile.setTextColor(mobileColor)
        }

        tvActivityMoney.text = if (item.activityMoney == null) "-" else "￥${item.activityMoney.stripTrailingZeros}"
        tvAreaCommission.text = if (item.areaCommission == null) "-" else "￥${item.areaCommission.stripTrailingZeros}"

        // adapterPosition is read when the click happens and headerLayoutCount is subtracted, so
        // the value indexes the data list; for example, holder position 3 with one header gives 2.
        tvServiceSetting.clickNoRepeat {
            listener.onClickSetting(item, holder.adapterPosition - headerLayoutCount)
        }
    }

    /**
     * Implemented by the host screen, which decides what the settings action does for the row.
     */
    interface Listener {
        fun onClickSetting(item: CityServiceBean, position: Int)
    }

}
