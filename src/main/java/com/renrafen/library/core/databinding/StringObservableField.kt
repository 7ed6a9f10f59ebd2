package com.renrafen.library.core.databinding

import androidx.databinding.ObservableField

/** An observable String that is never null; it starts as value. */
class StringObservableField(value: String = "") : ObservableField<String>(value) {

    override fun get(): String = super.get() ?: ""
}
