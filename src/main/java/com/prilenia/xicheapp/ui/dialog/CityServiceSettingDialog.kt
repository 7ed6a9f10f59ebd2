/*
 * Edits a city service entry's phone and commission percentage and reports the edited entry to a
 * Listener. updateData stores the entry and its list position. If the views already exist it fills
 * them too; otherwise onCreate fills them from the stored entry on first display. The entry's rate
 * is a fraction shown as a percent. Confirm writes the new values onto that same entry object
 * through position, newMobile and newAreaTate, and leaves rate and mobile as they were.
 */
package com.prilenia.xicheapp.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.getDp
import com.renrafen.library.ext.logE
import com.renrafen.library.ext.toast
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.ext.getStripTrailingZeros
import com.prilenia.xicheapp.app.ext.toSafeFloat
import com.prilenia.xicheapp.data.response.CityServiceBean
import com.prilenia.xicheapp.utils.NumberInputFilter
import java.math.BigDecimal

class CityServiceSettingDialog(context: Context, val listener: Listener) :
    Dialog(context, R.style.dialog_common_style) {

    /**
     * Set only through updateData. While it is null the views stay empty, and a valid confirm just
     * closes the dialog.
     */
    private var item: CityServiceBean? = null
    private var position = 0

    private var tvLocation: TextView? = null
    private var etPhone: EditText? = null
    private var etCommission: EditText? = null
    private var tvClose: TextView? = null
    private var tvConfirm: TextView? = null

    interface Listener {

        fun onClickConfirm(item: CityServiceBean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_city_service_setting)
        tvLocation = findViewById(R.id.tv_location)
        etPhone = findViewById(R.id.et_phone)
        etCommission = findViewById(R.id.et_commission)
        tvClose = findViewById(R.id.tv_close)
        tvConfirm = findViewById(R.id.tv_confirm)

        tvLocation?.text = item?.areaName
        etPhone?.setText(item?.mobile)
        // The rate is a fraction, so 0.05 times 100 gives 5.00, which is then shown through
        // getStripTrailingZeros.
        item?.rate?.let {
            (it * BigDecimal(100)).let { ft ->
                etCommission?.setText(ft.getStripTrailingZeros())
            }
        }

        etCommission?.let {
            // Input is limited through NumberInputFilter with bounds 0 and 100, matching a
            // percentage.
            val filter = NumberInputFilter(0f, 100f)
            it.filters = arrayOf<InputFilter>(filter)
        }

        tvClose?.clickNoRepeat {
            dismiss()
        }
        tvConfirm?.clickNoRepeat {
            val phone = etPhone?.text.toString()
            if (phone.isBlank()) {
                "请输入手机号".toast()
                return@clickNoRepeat
            }
            val ss = etCommission?.text.toString()
            if (ss.isBlank()) {
                "请输入分佣比例".toast()
                return@clickNoRepeat
            }
            val commission = ss.toSafeFloat(0f)
            // A parsed value of zero is refused, the same value as the 0f fallback passed to
            // toSafeFloat.
            if (commission == 0f) {
                "请输入正确的分佣比例".toast()
                return@clickNoRepeat
            }
            item?.let {
                // The list position is copied onto the entry so the listener receives it together
                // with the new values.
                it.position = this@CityServiceSettingDialog.position
                it.newMobile = phone
                // The float goes through its string form into BigDecimal and is divided by 100
                // back to a fraction, so 12.5 becomes 0.125.
                it.newAreaTate = BigDecimal(commission.toString()).divide(BigDecimal(100))
                logE(commission.toString())
                logE(it.newAreaTate.toString())
                logE(it.newAreaTate!!.getStripTrailingZeros())
                listener.onClickConfirm(item!!)
            }
            dismiss()
        }

        window?.let {
            it.setWindowAnimations(R.style.dialog_alpha_anim)
            val params = it.attributes
            params.width = 296.getDp()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            onWindowAttributesChanged(params)
        }

        // Taps outside the window do not close this dialog.
        setCanceledOnTouchOutside(false)
    }

    /**
     * Returns this so the call can be chained, for example with show().
     */
    fun updateData(item: CityServiceBean, position: Int): CityServiceSettingDialog {
        this.item = item
        this.position = position
        tvLocation?.text = item.areaName
        etPhone?.setText(item.mobile)
        item.rate?.let {
            (it * BigDecimal(100)).let { ft ->
                etCommission?.setText(ft.getStripTrailingZeros())
            }
        }
        return this
    }

    override fun show() {
        super.show()
    }

}
