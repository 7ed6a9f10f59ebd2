package com.renrafen.library.ext

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Time of the last click clickNoRepeat let through; 0 lets the next click through. */
var lastClickTime = 0L

/**
 * Runs action on a click unless any clickNoRepeat click was let through less than interval ms ago.
 */
fun View.clickNoRepeat(interval: Long = 500, action: (view: View) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (lastClickTime != 0L && now - lastClickTime < interval) return@setOnClickListener
        lastClickTime = now
        action(it)
    }
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/** Hides the soft keyboard of activity's focused view. */
fun hideOffKeyboard(activity: Activity) {
    (activity.currentFocus ?: activity.window.decorView).hideKeyboard()
}

@JvmName("hideOffKeyboardOf")
fun Activity.hideOffKeyboard() = hideOffKeyboard(this)

fun EditText.textStringTrim(): String = text.toString().trim()
