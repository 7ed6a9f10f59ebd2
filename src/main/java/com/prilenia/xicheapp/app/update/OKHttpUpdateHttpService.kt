package com.prilenia.xicheapp.app.update

import android.os.Handler
import android.os.Looper
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * XUpdate's requests, sent with the OkHttp client InitApkUpdate gives OkHttpUtils. The answer
 * reaches the callback on the main thread.
 */
class OKHttpUpdateHttpService : IUpdateHttpService {

    override fun asyncGet(url: String, params: Map<String, Any>, callBack: IUpdateHttpService.Callback) {
        val httpUrl = url.toHttpUrl().newBuilder()
        params.forEach { (key, value) -> httpUrl.addQueryParameter(key, value.toString()) }
        send(Request.Builder().url(httpUrl.build()).build(), callBack)
    }

    override fun asyncPost(url: String, params: Map<String, Any>, callBack: IUpdateHttpService.Callback) {
        val body = FormBody.Builder()
        params.forEach { (key, value) -> body.add(key, value.toString()) }
        send(Request.Builder().url(url).post(body.build()).build(), callBack)
    }

    private fun send(request: Request, callBack: IUpdateHttpService.Callback) {
        val main = Handler(Looper.getMainLooper())
        OkHttpUtils.getInstance().okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { callBack.onError(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                val result = runCatching {
                    response.use {
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                        it.body?.string() ?: ""
                    }
                }
                main.post { result.fold(callBack::onSuccess, callBack::onError) }
            }
        })
    }
}
