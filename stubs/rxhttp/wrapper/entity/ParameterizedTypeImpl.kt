// Stands in for the RxHttp library (not served), written from the app's calls: builds a generic
// type such as ApiResponse<T> at run time, written ParameterizedTypeImpl[raw, args].
package rxhttp.wrapper.entity

import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object ParameterizedTypeImpl {

    @JvmStatic
    operator fun get(rawType: Type, vararg actualTypeArguments: Type): ParameterizedType =
        TypeToken.getParameterized(rawType, *actualTypeArguments).type as ParameterizedType
}
