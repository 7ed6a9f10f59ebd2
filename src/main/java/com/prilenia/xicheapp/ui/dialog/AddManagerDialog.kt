/*
 * Shows a dialog with one phone field and hands the entered number to a Listener on confirm.
 * onCreate binds the views, wires the cancel and confirm buttons and sizes the window. show clears
 * the field each time, so a reopened dialog starts empty.
 */
package com.prilenia.xicheapp.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.getScreenWidth
import com.renrafen.library.ext.toast
import com.prilenia.xicheapp.R

/**
 * @desc 添加管理员弹窗
 */
class AddManagerDialog(context: Context, val listener: Listener) :
    Dialog(context, R.style.dialog_common_style) {

    private var etPhone: EditText? = null
    private var tvConfirm: TextView? = null
    private var tvCancel: TextView? = null

    interface Listener {

        fun onConfirmAdd(dialog: AddManagerDialog, phone: String)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_add_manager)

        etPhone = findViewById(R.id.et_phone)
        tvConfirm = findViewById(R.id.tv_confirm)
        tvCancel = findViewById(R.id.tv_cancel)

        tvCancel?.clickNoRepeat {
            dismiss()
        }


        // Empty input only shows a toast. A non-empty number goes to onConfirmAdd with the dialog
        // still open, and the dialog passes itself along so the caller decides when to dismiss it.
        tvConfirm?.clickNoRepeat {
            val phone = etPhone?.text.toString()
            if (TextUtils.isEmpty(phone)) {
                "请输入手机号".toast()
            } else {
                listener.onConfirmAdd(this, phone)
            }
        }
        window?.let {
            it.setWindowAnimations(R.style.dialog_alpha_anim)
            val params = it.attributes
            // Two thirds of the screen width, so 1080 px gives 720 px.
            params.width = getScreenWidth() * 2 / 3
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            onWindowAttributesChanged(params)
        }
    }

    /**
     * super.show() builds the views on first display, so etPhone is already bound when the field
     * is cleared here.
     */
    override fun show() {
        super.show()
        etPhone?.setText("")
    }

}
