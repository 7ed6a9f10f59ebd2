package com.renrafen.library.base

import android.app.Application

/**
 * Holds the application for code that has no Context of its own. KtxProvider sets it in every
 * process before Application.onCreate runs.
 */
object Ktx {
    lateinit var app: Application
}

val appContext: Application get() = Ktx.app
