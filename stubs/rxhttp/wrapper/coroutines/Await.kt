// Stands in for the RxHttp library (not served), written from the app's calls: a request that is
// sent, and its answer parsed, when a coroutine awaits it.
package rxhttp.wrapper.coroutines

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.parse.AbstractParser
import java.io.IOException
import kotlin.coroutines.resumeWithException

interface Await<T> {
    suspend fun await(): T
}

/** Each await() sends the form anew on RxHttpPlugins' client. */
fun <T> FormParam.toAwait(parser: AbstractParser<T>): Await<T> = object : Await<T> {
    override suspend fun await(): T =
        RxHttpPlugins.getOkHttpClient().newCall(buildRequest()).await(parser)
}

/** Parses on OkHttp's thread; cancelling the coroutine cancels the call. */
suspend fun <T> Call.await(parser: AbstractParser<T>): T = suspendCancellableCoroutine { cont ->
    cont.invokeOnCancellation { cancel() }
    enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) = cont.resumeWithException(e)

        override fun onResponse(call: Call, response: Response) =
            cont.resumeWith(runCatching { response.use { parser.onParse(it) } })
    })
}
