package com.renrafen.library.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of every view model. The activity or fragment that owns it shows the loading dialog with
 * the message in [loadingChange] and closes it when the value turns null.
 */
open class BaseViewModel : ViewModel() {

    /** Set by rxHttpRequest while a request with loadingType 1 runs; null once it has ended. */
    val loadingChange = MutableLiveData<String?>()
}
