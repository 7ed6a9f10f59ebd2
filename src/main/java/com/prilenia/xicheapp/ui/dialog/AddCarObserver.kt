/*
 * Runs the given callback when the observed lifecycle reaches ON_DESTROY; AddCarDialog uses it for
 * cleanup.
 */
package com.prilenia.xicheapp.ui.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AddCarObserver(private val method: () -> Unit) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        method()
    }
}
