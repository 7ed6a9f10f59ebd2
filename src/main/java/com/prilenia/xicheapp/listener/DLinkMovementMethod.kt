package com.prilenia.xicheapp.listener

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * Touch listener for a TextView or CheckBox whose text holds ClickableSpans. A tap on a span runs
 * the span and is consumed, so a CheckBox does not toggle; a tap elsewhere is left to the view.
 */
class DLinkMovementMethod : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val action = event.action
        if (v !is TextView || (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN)) {
            return false
        }
        val text = v.text as? Spanned ?: return false
        val layout = v.layout ?: return false
        val x = event.x.toInt() - v.totalPaddingLeft + v.scrollX
        val y = event.y.toInt() - v.totalPaddingTop + v.scrollY
        val line = layout.getLineForVertical(y)
        // Taps to the right of the line's end are not on any span.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return false
        }
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        val span = text.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull() ?: return false
        if (action == MotionEvent.ACTION_UP) {
            span.onClick(v)
        }
        return true
    }
}
