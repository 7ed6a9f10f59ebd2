package com.renrafen.library.state

import com.kingja.loadsir.callback.Callback
import com.renrafen.library.R

/** The state page shown when the data is being loaded. */
class BaseLoadingCallback : Callback() {

    override fun onCreateView(): Int = R.layout.layout_loading
}
