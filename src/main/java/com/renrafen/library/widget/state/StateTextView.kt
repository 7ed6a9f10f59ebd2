package com.renrafen.library.widget.state

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that shows its state: dimmed while pressed, faded while disabled.
 */
class StateTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        alpha = when {
            !isEnabled -> 0.5f
            isPressed -> 0.7f
            else -> 1f
        }
    }
}
