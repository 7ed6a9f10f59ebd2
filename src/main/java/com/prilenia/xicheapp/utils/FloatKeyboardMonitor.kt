package com.prilenia.xicheapp.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the window's visible frame and reports when the soft keyboard shows or hides, with its
 * height in px. One monitor at a time: getNewInstance replaces the previous one.
 */
class FloatKeyboardMonitor private constructor(
    activity: Activity,
    private val changer: InputChanger
) : ViewTreeObserver.OnGlobalLayoutListener {

    interface InputChanger {
        fun change(show: Boolean, height: Int)
    }

    private val rootView: View = activity.window.decorView
    private var keyboardShow = false
    private var keyboardHeight = 0

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val height = rootView.height - rect.bottom
        // Less than a quarter of the window is taken to be the navigation bar, not a keyboard.
        val show = height > rootView.height / 4
        val newHeight = if (show) height else 0
        if (show != keyboardShow || newHeight != keyboardHeight) {
            keyboardShow = show
            keyboardHeight = newHeight
            changer.change(show, newHeight)
        }
    }

    fun onDestory() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (instance === this) {
            instance = null
        }
    }

    companion object {
        private var instance: FloatKeyboardMonitor? = null

        /**
         * mode 0 watches the activity window; it is the only mode used. A context that is not an
         * activity has no window to watch, so nothing is created.
         */
        fun getNewInstance(context: Context?, mode: Int, changer: InputChanger): FloatKeyboardMonitor? {
            instance?.onDestory()
            val activity = context as? Activity ?: return null
            instance = FloatKeyboardMonitor(activity, changer)
            return instance
        }

        fun getInstanceOrNull(): FloatKeyboardMonitor? = instance
    }
}
