/*
 * Shows dialog_payment_code in a dialog styled by dialog_common_style and keeps references to its
 * list and close views.
 */
package com.prilenia.xicheapp.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.response.PaymentCodeBean

/**
 * 付款码弹窗
 */
class PaymentCodeDialog(context: Context, var list: List<PaymentCodeBean>) :
    Dialog(context, R.style.dialog_common_style) {

    /**
     * Both view fields stay null until onCreate runs, which happens when the dialog is first
     * shown.
     */
    var rcView: RecyclerView? = null
    var ivClose: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_payment_code)
        rcView = findViewById(R.id.rc_view)
        ivClose = findViewById(R.id.iv_close)
    }

}
