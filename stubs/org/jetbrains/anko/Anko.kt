// Stand-in for Anko (org.jetbrains.anko: commons and sdk dimension/intent/property helpers), a
// small replacement written from the app's calls. Kotlin, because the app uses reified generics and
// an extension property.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.TextView

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

fun Context.dip(value: Float): Int = (value * resources.displayMetrics.density).toInt()

fun Context.px2dip(px: Int): Float = px.toFloat() / resources.displayMetrics.density

inline fun <reified T : Any> Context.intentFor(): Intent = Intent(this, T::class.java)

inline fun <reified T : Activity> Context.startActivity() = startActivity(Intent(this, T::class.java))

var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)
