package rxhttp

import com.prilenia.xicheapp.app.api.ResponseParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.coroutines.toAwait
import rxhttp.wrapper.param.FormParam
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * What RxHttp's code generator makes from the app's ResponseParser, checked in because the
 * generator is not served: the answer's data, parsed as T.
 */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> FormParam.toResponse(): Await<T> = toAwait(ResponseParser<T>(typeOf<T>().javaType))
