package com.renrafen.library.ext

import androidx.lifecycle.viewModelScope
import com.renrafen.library.base.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Describes one request for rxHttpRequest. Each part may be given as `onRequest = {}`,
 * `onRequest {}` or `setOnRequest {}`.
 */
class HttpRequestDsl {

    /** The request; runs on the main thread and may suspend. */
    var onRequest: suspend CoroutineScope.() -> Unit = {}

    /** Receives what onRequest threw. */
    var onError: (Throwable) -> Unit = {}

    /** Names the request in the log. */
    var requestCode: String = ""

    /** [LOADING_DIALOG] shows the loading dialog while the request runs; [LOADING_NULL] shows nothing. */
    var loadingType: Int = LOADING_NULL

    var loadingMessage: String = "请求网络中..."

    fun onRequest(block: suspend CoroutineScope.() -> Unit) {
        onRequest = block
    }

    @JvmName("setOnRequestBlock")
    fun setOnRequest(block: suspend CoroutineScope.() -> Unit) {
        onRequest = block
    }

    fun onError(block: (Throwable) -> Unit) {
        onError = block
    }

    @JvmName("setOnErrorBlock")
    fun setOnError(block: (Throwable) -> Unit) {
        onError = block
    }

    @JvmName("setRequestCodeValue")
    fun setRequestCode(code: String) {
        requestCode = code
    }

    @JvmName("setLoadingTypeValue")
    fun setLoadingType(type: Int) {
        loadingType = type
    }

    companion object {
        const val LOADING_NULL = 0
        const val LOADING_DIALOG = 1
    }
}

/**
 * Runs the request that block describes in the view model's scope. With loadingType 1 the loading
 * dialog shows until the request has succeeded or failed; a failure goes to onError.
 */
fun BaseViewModel.rxHttpRequest(block: HttpRequestDsl.() -> Unit) {
    val dsl = HttpRequestDsl().apply(block)
    val showLoading = dsl.loadingType == HttpRequestDsl.LOADING_DIALOG
    viewModelScope.launch {
        if (showLoading) loadingChange.value = dsl.loadingMessage
        try {
            dsl.onRequest(this)
        } catch (e: Throwable) {
            if (showLoading) loadingChange.value = null
            // A cancelled scope (the view model was cleared) is no failure of the request.
            if (e is CancellationException && !isActive) throw e
            "request ${dsl.requestCode} failed: $e".logE()
            dsl.onError(e)
            return@launch
        }
        if (showLoading) loadingChange.value = null
    }
}
