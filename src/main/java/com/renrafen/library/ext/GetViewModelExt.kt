package com.renrafen.library.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import java.lang.reflect.ParameterizedType

/** The class of obj's first type argument, e.g. the view model of a screen. */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): Class<VM> = typeArgument(obj.javaClass, 0) as Class<VM>

/**
 * Inflates the binding class of obj's second type argument through its static
 * inflate(LayoutInflater, ViewGroup, boolean), without attaching it to parent.
 */
@Suppress("UNCHECKED_CAST")
fun <VB> inflateBindingWithGeneric(obj: Any, inflater: LayoutInflater, parent: ViewGroup?): VB =
    typeArgument(obj.javaClass, 1)
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, false) as VB

/** The index-th type argument of the nearest superclass that names a class there. */
private fun typeArgument(clazz: Class<*>, index: Int): Class<*> {
    var c: Class<*>? = clazz
    while (c != null) {
        val arg = (c.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.getOrNull(index)
        if (arg is Class<*>) return arg
        c = c.superclass
    }
    throw IllegalArgumentException("${clazz.name} has no class as type argument $index")
}
