package com.prilenia.xicheapp.app.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.prilenia.xicheapp.databinding.LayoutEmptyBaseBinding

/**
 * Empty-state view of the list screens (image and message from layout_empty_base), used as a
 * BRVAH empty view or placed in a layout.
 */
class BaseEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = LayoutEmptyBaseBinding.inflate(LayoutInflater.from(context), this, true)

    fun setEmptyText(text: String?) {
        binding.tvEmpty.text = text
    }
}
