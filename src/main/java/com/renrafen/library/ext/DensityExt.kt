/*
 * Converts between dp and pixels using the density read from the application's resources on every
 * call, and gives the screen size in pixels. The JvmName annotations give Java callers distinct
 * names.
 */
package com.renrafen.library.ext

import com.renrafen.library.base.appContext

private val density: Float get() = appContext.resources.displayMetrics.density

/** dp in pixels. */
fun getDp(dp: Int): Int = dp2px(dp.toFloat())

@JvmName("getDpOf")
fun Int.getDp(): Int = getDp(this)

val Int.dp: Int
    @JvmName("dpOf")
    get() = getDp(this)

val Int.getDp: Int get() = getDp(this)

val Float.dp: Float
    @JvmName("dpOfFloat")
    get() = this * density

/**
 * Adding 0.5 rounds to the nearest pixel: 1.5 dp at density 3 gives 4.5 + 0.5 = 5 px, not 4.
 */
fun dp2px(dp: Float): Int = (dp * density + 0.5f).toInt()

@JvmName("dp2pxOf")
fun Float.dp2px(): Int = dp2px(this)

/** px in dp. */
fun px2dp(px: Int): Float = px / density

@JvmName("px2dpOf")
fun Int.px2dp(): Float = px2dp(this)

/** Screen width in pixels. */
val screenWidth: Int
    @JvmName("screenWidthValue")
    get() = appContext.resources.displayMetrics.widthPixels

val screenHeight: Int
    @JvmName("screenHeightValue")
    get() = appContext.resources.displayMetrics.heightPixels

fun getScreenWidth(): Int = screenWidth

fun getScreenHeight(): Int = screenHeight
