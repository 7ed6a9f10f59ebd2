package com.renrafen.library.ext

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs dismiss when its owner is destroyed, so a dialog does not outlive its screen.
 */
class DialogLifecycleObserver(private val dismiss: () -> Unit) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        dismiss()
    }
}
