/*
 * Carries out XUpdate's GET, POST and download requests on the shared OkHttp client. Each request
 * goes through newCall, which enqueues it and turns the outcome into a Result. send reads the body
 * as a string for the plain callbacks, while download streams the body into a file. Running
 * downloads are kept by URL so that cancelDownload can find and cancel them.
 */
package com.prilenia.xicheapp.app.update

import com.xuexiang.xupdate.proxy.IUpdateHttpService
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * XUpdate's requests, sent with the OkHttp client InitApkUpdate gives OkHttpUtils.
 */
class OKHttpUpdateHttpService : IUpdateHttpService {

    /**
     * Entries are keyed by URL, so a second download of the same URL replaces the first entry, and
     * only the later call can then be cancelled.
     */
    private val downloads = ConcurrentHashMap<String, Call>()

    override fun asyncGet(url: String, params: Map<String, Any>, callBack: IUpdateHttpService.Callback) {
        // toHttpUrl throws on a malformed URL, before any request is sent.
        val httpUrl = url.toHttpUrl().newBuilder()
        params.forEach { (key, value) -> httpUrl.addQueryParameter(key, value.toString()) }
        send(Request.Builder().url(httpUrl.build()).build(), callBack)
    }

    override fun asyncPost(url: String, params: Map<String, Any>, callBack: IUpdateHttpService.Callback) {
        val body = FormBody.Builder()
        params.forEach { (key, value) -> body.add(key, value.toString()) }
        send(Request.Builder().url(url).post(body.build()).build(), callBack)
    }

    override fun download(url: String, path: String, fileName: String, callback: IUpdateHttpService.DownloadCallback) {
        callback.onStart()
        // The entry is removed as soon as the call ends, whether it succeeded or failed, and
        // before the file is written.
        downloads[url] = newCall(Request.Builder().url(url).build()) { result ->
            downloads.remove(url)
            // The copy runs inside mapCatching, so a null body or an I/O error while writing
            // reaches onError instead of escaping.
            result.mapCatching { response ->
                File(path, fileName).also { file ->
                    response.body!!.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                }
            }.fold(callback::onSuccess, callback::onError)
        }
    }

    /**
     * A call that already finished has removed itself, so it is not cancelled; an unknown URL does
     * nothing.
     */
    override fun cancelDownload(url: String) {
        downloads.remove(url)?.cancel()
    }

    private fun send(request: Request, callBack: IUpdateHttpService.Callback) {
        // A missing body gives an empty string rather than an error.
        newCall(request) { result ->
            result.mapCatching { it.body?.string() ?: "" }.fold(callBack::onSuccess, callBack::onError)
        }
    }

    /** onResult gets the 2xx response (closed afterwards) or the failure, on OkHttp's thread. */
    private fun newCall(request: Request, onResult: (Result<Response>) -> Unit): Call {
        val call = OkHttpUtils.getInstance().okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = onResult(Result.failure(e))

            // response.use closes the response once onResult returns, so the body must be read
            // inside onResult. A non-2xx code such as 404 becomes IOException("HTTP 404").
            override fun onResponse(call: Call, response: Response) = response.use {
                onResult(if (it.isSuccessful) Result.success(it) else Result.failure(IOException("HTTP ${it.code}")))
            }
        })
        return call
    }
}
