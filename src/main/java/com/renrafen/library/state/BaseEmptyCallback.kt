package com.renrafen.library.state

import com.kingja.loadsir.callback.Callback
import com.renrafen.library.R

/** The state page shown when the list has nothing to show. */
class BaseEmptyCallback : Callback() {

    override fun onCreateView(): Int = R.layout.layout_empty
}
