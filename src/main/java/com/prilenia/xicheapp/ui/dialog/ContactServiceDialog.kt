/*
 * Shows the platform service phone number with buttons to call it or cancel. The number is kept in
 * the phone property. onCreate renders it, and updatePhone changes both the property and the
 * label. Call passes the current number to callPhone and then closes the dialog.
 */
package com.prilenia.xicheapp.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.getScreenWidth
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.ext.callPhone

/**
 * @desc 联系客服弹窗
 */
class ContactServiceDialog(context: Context, var phone: String) :
    Dialog(context, R.style.dialog_common_style) {

    private var tvPhone: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_contact_service)

        tvPhone = findViewById(R.id.tv_phone)
        val tvCall: TextView = findViewById(R.id.tv_call)
        val tvCancel: TextView = findViewById(R.id.tv_cancel)

        tvPhone?.text = "平台电话：$phone"

        tvCall.clickNoRepeat {
            context.callPhone(phone)
            dismiss()
        }
        tvCancel.clickNoRepeat {
            dismiss()
        }
        window?.let {
            it.setWindowAnimations(R.style.dialog_alpha_anim)
            val params = it.attributes
            params.width = getScreenWidth() * 2 / 3
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            onWindowAttributesChanged(params)
        }

    }

    /**
     * Before the first show tvPhone is still null, so only the property changes here, and onCreate
     * renders the new number later.
     */
    fun updatePhone(newPhone: String) {
        phone = newPhone
        tvPhone?.text = "平台电话：$newPhone"
    }
}
