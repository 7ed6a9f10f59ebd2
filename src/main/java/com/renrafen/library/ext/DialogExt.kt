/*
 * Builds and shows the app's standard dialogs as extension functions on activities, fragments and
 * dialogs: message dialogs with an optional second button, permission prompts, a redirect to
 * system settings and a shared loading dialog. Every prompt is handed to one of the
 * showDialogMessage overloads, which set up a MaterialDialog with rounded corners that cannot be
 * cancelled by touching outside it. The loading helpers share the single file-level loadingDialog
 * slot, so a show from one screen and a dismiss from another act on the same dialog. Each loading
 * dialog clears that slot from its dismiss listener, so showing again after a dismissal builds a
 * new dialog.
 */
package com.renrafen.library.ext

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.renrafen.library.R
import com.yanzhenjie.permission.AndPermission

/**
 * Holds at most one loading dialog for the whole process. The showLoading functions fill it, and
 * it is reset to null by dismissLoadingExt or when it is found no longer showing.
 */
private var loadingDialog: Dialog? = null

/**
 * 将Dialog绑定到LifecycleOwner，通过[DialogLifecycleObserver]在生命周期结束时关闭Dialog
 *
 * @param owner 如果为null,则尝试获取当前context的[LifecycleOwner]
 *
 * @return Dialog
 *
 * @throws IllegalStateException 如果当前Dialog的context无法转换[LifecycleOwner],则抛出异常
 * */
fun Dialog.lifecycleOwner(owner: LifecycleOwner? = null): Dialog {

    // The lambda handed to DialogLifecycleObserver dismisses this dialog. When it runs is decided
    // by that observer.
    val dialogLifecycleObserver = DialogLifecycleObserver {
        this.dismiss()
    }

    // With no owner given, the dialog's own context must itself be a LifecycleOwner. Otherwise the
    // call throws before any observer is added.
    if (owner == null) {
        (this.context as? LifecycleOwner)?.also {
            it.lifecycle.addObserver(dialogLifecycleObserver)
        } ?: run {
            throw IllegalStateException("${this.context} is not a LifecycleOwner.")
        }
    } else {
        owner.lifecycle.addObserver(dialogLifecycleObserver)
    }
    // Returns the same dialog so the call can be chained before show().
    return this
}

/**
 * For an AppCompatActivity receiver, Kotlin picks this overload over the Activity one because it
 * is the more specific type. Both behave the same.
 */
fun AppCompatActivity.showDialogMessage(
    message: String,
    title: String = "温馨提示",
    positiveButtonText: String = "确定",
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "",
    negativeAction: (() -> Unit)? = {}
) {
    // A finishing activity gets no dialog, and the call does nothing.
    if (!this@showDialogMessage.isFinishing) {
        val dialog = MaterialDialog(this@showDialogMessage)
            .cornerRadius(8f)
            .cancelOnTouchOutside(false)
        dialog.title(text = title)
        dialog.message(text = message)
        dialog.positiveButton(text = positiveButtonText) {
            positiveAction()
        }
        // The negative button only appears for non-empty text. With the default empty text,
        // negativeAction is never attached; for example, calling with just a message shows a
        // single confirm button.
        if (negativeButtonText.isNotEmpty()) {
            dialog.negativeButton(text = negativeButtonText) {
                negativeAction?.invoke()
            }
        }
        dialog.show()
    }
}

fun Activity.showDialogMessage(
    message: String,
    title: String = "温馨提示",
    positiveButtonText: String = "确定",
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "",
    negativeAction: (() -> Unit)? = {}
) {
    if (!this@showDialogMessage.isFinishing) {
        val dialog = MaterialDialog(this@showDialogMessage)
            .cornerRadius(8f)
            .cancelOnTouchOutside(false)
        dialog.title(text = title)
        dialog.message(text = message)
        dialog.positiveButton(text = positiveButtonText) {
            positiveAction()
        }
        if (negativeButtonText.isNotEmpty()) {
            dialog.negativeButton(text = negativeButtonText) {
                negativeAction?.invoke()
            }
        }

        dialog.show()
    }

}

/**
 * Builds a new dialog on this dialog's context rather than changing this dialog. Unlike the
 * activity overloads, it does no finishing check.
 */
fun Dialog.showDialogMessage(
    message: String,
    title: String = "温馨提示",
    positiveButtonText: String = "确定",
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "",
    negativeAction: (() -> Unit)? = {}
) {
    val dialog = MaterialDialog(this@showDialogMessage.context)
        .cornerRadius(8f)
        .cancelOnTouchOutside(false)
    dialog.title(text = title)
    dialog.message(text = message)
    dialog.positiveButton(text = positiveButtonText) {
        positiveAction()
    }
    if (negativeButtonText.isNotEmpty()) {
        dialog.negativeButton(text = negativeButtonText) {
            negativeAction?.invoke()
        }
    }
    dialog.show()
}

fun Fragment.showDialogMessage(
    message: String,
    title: String = "温馨提示",
    positiveButtonText: String = "确定",
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "",
    negativeAction: (() -> Unit)? = {}
) {
    // Nothing is shown when the fragment has no activity or its activity is finishing.
    activity?.let {
        if (!it.isFinishing) {
            val dialog = MaterialDialog(it)
                .cancelOnTouchOutside(false)
                .cornerRadius(8f)
            dialog.title(text = title)
            dialog.message(text = message)
            dialog.positiveButton(text = positiveButtonText) {
                positiveAction()
            }
            if (negativeButtonText.isNotEmpty()) {
                dialog.negativeButton(text = negativeButtonText) {
                    negativeAction?.invoke()
                }
            }
            dialog.show()
        }
    }
}

fun AppCompatActivity.showPermissionHintDialog(
    content: String,
    onClick: () -> Unit = {},
    cancelClick: (() -> Unit)? = {},
    vararg permissions: String
) {

    // When AndPermission reports the permissions as granted, the dialog is skipped and onClick
    // runs right away. Otherwise the user confirms with "好的" to run onClick or cancels to run
    // cancelClick. Permissions come last as a vararg, so they must follow the other arguments.
    if (AndPermission.hasPermissions(this, permissions)) {
        onClick()
        return
    }

    showDialogMessage(
        content,
        positiveButtonText = "好的",
        positiveAction = onClick,
        negativeButtonText = "取消",
        negativeAction = cancelClick
    )
}

fun Fragment.showPermissionHintDialog(
    content: String,
    onClick: () -> Unit = {},
    cancelClick: (() -> Unit)? = {},
    vararg permissions: String
) {

    // Same flow as the activity overload, with the permission check made against the fragment.
    if (AndPermission.hasPermissions(this, permissions)) {
        onClick()
        return
    }

    showDialogMessage(
        content,
        positiveButtonText = "好的",
        positiveAction = onClick,
        negativeButtonText = "取消",
        negativeAction = cancelClick
    )

}

fun Dialog.showPermissionHintDialog(
    content: String,
    onClick: () -> Unit = {},
    cancelClick: (() -> Unit)? = {},
    vararg permissions: String
) {

    // The permission check runs against currentActivity, while the dialog itself is built on this
    // dialog's context.
    if (AndPermission.hasPermissions(currentActivity, permissions)) {
        onClick()
        return
    }

    showDialogMessage(
        content,
        positiveButtonText = "好的",
        positiveAction = onClick,
        negativeButtonText = "取消",
        negativeAction = cancelClick
    )
}

/**
 * The confirm button opens this app's details page in system settings, addressed by a "package:"
 * URI built from packageName, and then runs positiveAction.
 */
fun AppCompatActivity.showPermissionDialog(
    content: String,
    positiveAction: (() -> Unit)? = {},
    negativeAction: (() -> Unit)? = {}
) {
    showDialogMessage(
        content,
        positiveButtonText = "去设置",
        positiveAction = {
            val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:$packageName")
            startActivity(intent)
            positiveAction?.invoke()
        },
        negativeButtonText = "取消",
        negativeAction = negativeAction
    )
}

/**
 * This version takes no callbacks, so cancelling falls back to the empty default negativeAction.
 */
fun Activity.showPermissionDialog(
    content: String
) {
    showDialogMessage(
        content,
        positiveButtonText = "去设置",
        positiveAction = {
            val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:$packageName")
            startActivity(intent)
        },
        negativeButtonText = "取消"
    )
}

fun Fragment.showPermissionDialog(
    content: String
) {
    // requireActivity() runs only when the button is clicked, and it throws if the fragment is no
    // longer attached to an activity by then.
    showDialogMessage(
        content,
        positiveButtonText = "去设置",
        positiveAction = {
            val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:${requireActivity().packageName}")
            startActivity(intent)
        },
        negativeButtonText = "取消"
    )
}

/**
 * Shows the shared loading dialog, building one only when the slot is empty. A dialog still
 * showing is reused and keeps its old text; for example, calling with "A" and then "B" while the
 * first dialog is up still displays "A".
 */
fun AppCompatActivity.showLoadingExt(message: String = "请求网络中...") {
    // A dialog left in the slot but not showing is discarded so that a fresh one is built below.
    if (loadingDialog != null && !loadingDialog!!.isShowing)
        loadingDialog = null
    if (!this@showLoadingExt.isFinishing) {
        if (loadingDialog == null) {
            // The keyboard is hidden only when a new dialog is built, not when one is reused.
            hideOffKeyboard(this@showLoadingExt)
            loadingDialog = Dialog(this@showLoadingExt, R.style.loadingDialogTheme).apply {
                // Back press can cancel the dialog, which dismisses it and runs the listener
                // below. Touches outside it do nothing.
                setCancelable(true)
                setCanceledOnTouchOutside(false)
                // The inflated layout must contain a TextView with the id loading_tips for the
                // message to be set.
                setContentView(LayoutInflater.from(this@showLoadingExt).inflate(R.layout.layout_loading_view, null).apply {
                    findViewById<TextView>(R.id.loading_tips).text = message
                })
                // Inside apply, the implicit Dialog receiver has no dismissLoadingExt, so this
                // calls the Activity extension on the outer receiver. It clears the shared slot
                // whenever this dialog is dismissed, whether by back press or by code.
                setOnDismissListener { dismissLoadingExt() }
            }
        }
        loadingDialog?.show()
    }
}

/**
 * Same as showLoadingExt, except the stale-dialog reset sits inside the finishing check. As a
 * result, a finishing activity leaves a hidden dialog in the slot.
 */
fun AppCompatActivity.showLoadingExtSame(message: String = "请求网络中...") {
    if (!this@showLoadingExtSame.isFinishing) {
        if (loadingDialog != null && !loadingDialog!!.isShowing)
            loadingDialog = null
        if (loadingDialog == null) {
            hideOffKeyboard(this@showLoadingExtSame)
            loadingDialog = Dialog(this@showLoadingExtSame, R.style.loadingDialogTheme).apply {
                setCancelable(true)
                setCanceledOnTouchOutside(false)
                setContentView(
                    LayoutInflater.from(this@showLoadingExtSame).inflate(R.layout.layout_loading_view, null).apply {
                        findViewById<TextView>(R.id.loading_tips).text = message
                    }
                )
                setOnDismissListener { dismissLoadingExt() }
            }
        }
        loadingDialog?.show()
    }
}

fun Fragment.showLoadingExt(message: String = "请求网络中...") {
    // A dialog that exists but is no longer showing is dropped so a new one is built. A dialog
    // that is still showing is reused as is.
    if (loadingDialog != null && !loadingDialog!!.isShowing)
        loadingDialog = null
    activity?.let { ac ->
        if (!ac.isFinishing) {
            if (loadingDialog == null) {
                hideOffKeyboard(ac)

                // The dialog uses requireActivity() and the inflater uses ac. Inside this let,
                // both refer to the same attached activity.
                loadingDialog = Dialog(this.requireActivity(), R.style.loadingDialogTheme).apply {
                    setCancelable(true)
                    setCanceledOnTouchOutside(false)
                    setContentView(LayoutInflater.from(ac).inflate(R.layout.layout_loading_view, null).apply {
                        findViewById<TextView>(R.id.loading_tips).text = message
                    })
                    // Resolves to Fragment.dismissLoadingExt below, which clears the slot the same
                    // way as the Activity version.
                    setOnDismissListener { dismissLoadingExt() }
                }
            }
            loadingDialog?.show()
        }
    }
}

/**
 * Clears the slot no matter which activity or fragment filled it, so any screen can close a
 * loading dialog another screen opened. With an empty slot, it does nothing.
 */
fun Activity.dismissLoadingExt() {
    // The dialog is dismissed and cleared from the slot even while the activity is finishing.
    loadingDialog?.dismiss()
    loadingDialog = null
}

/**
 * Identical to the Activity version, for fragment receivers.
 */
fun Fragment.dismissLoadingExt() {
    loadingDialog?.dismiss()
    loadingDialog = null
}
