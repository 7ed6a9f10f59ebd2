/*
 * A two-button confirmation dialog built on BaseViewModelDialog with ADViewModel and the
 * activate-task binding. The activate button calls the listener's toActivate and then closes the
 * dialog, while the cancel button only closes it.
 */
package com.prilenia.xicheapp.ui.dialog

import android.content.Context
import android.os.Bundle
import com.renrafen.library.ext.clickNoRepeat
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.databinding.DialogActivateTaskBinding
import com.prilenia.xicheapp.ui.ad.viewmodel.ADViewModel
import com.prilenia.xicheapp.ui.dialog.adapter.BaseViewModelDialog

class ActivateTaskDialog(context: Context, val listener: Listener?) :
    BaseViewModelDialog<ADViewModel, DialogActivateTaskBinding>(
        context,
        R.style.dialog_common_style
    ) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.tvActivate.clickNoRepeat {
            listener?.toActivate()
            dismiss()
        }
        viewBinding.tvCancel.clickNoRepeat {
            dismiss();
        }
    }

    /**
     * This is the callback for the activate button. When no listener is passed, that button just
     * dismisses the dialog.
     */
    interface Listener {
        fun toActivate()
    }
}
