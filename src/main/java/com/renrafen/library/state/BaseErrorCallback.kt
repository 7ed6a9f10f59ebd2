package com.renrafen.library.state

import com.kingja.loadsir.callback.Callback
import com.renrafen.library.R

/** The state page shown when the request failed. */
class BaseErrorCallback : Callback() {

    override fun onCreateView(): Int = R.layout.layout_error
}
