/*
 * Shows the given text and, on confirm, opens the given url in WebViewActivity and then closes.
 * The close icon only dismisses. The window uses the dialog_alpha_anim animation and wraps its
 * content height.
 */
package com.prilenia.xicheapp.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.getScreenWidth
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.ui.main.activity.WebViewActivity

/**
 * @desc 兑换确认弹窗
 */
class ExchangeConfirmDialog(context: Context, val text: String, val url: String) :
    Dialog(context, R.style.dialog_common_style) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_exchange_confirm)

        val ivClose: ImageView = findViewById(R.id.iv_close)
        val tvContent: TextView = findViewById(R.id.tv_content)
        val tvConfirm: TextView = findViewById(R.id.tv_confirm)

        ivClose.clickNoRepeat {
            dismiss()
        }
        tvContent.text = text

        tvConfirm.clickNoRepeat {
            // The dialog is dismissed after the activity is started, so it is no longer showing
            // when the user returns.
            WebViewActivity.start(context, url, "")
            dismiss()
        }

        window?.let {
            it.setWindowAnimations(R.style.dialog_alpha_anim)
            val params = it.attributes
            // Three quarters of the screen width, so 1080 px gives 810 px.
            params.width = getScreenWidth() * 3 / 4
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            onWindowAttributesChanged(params)
        }

    }

}
