package com.prilenia.xicheapp.ui.company.fragment

import android.content.Context

import androidx.databinding.ViewDataBinding

import com.prilenia.xicheapp.app.base.BaseNewFragment
import com.renrafen.library.base.BaseViewModel

/**
 * A page of the area/city service screens. Its host activity, when it implements Listener, is
 * told to collapse its top card (hideTopView) while the page's search field is in use.
 */
abstract class ExpandFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseNewFragment<VM, DB>() {

    var expandListener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        expandListener = context as? Listener
    }

    override fun onDetach() {
        super.onDetach()
        expandListener = null
    }

    interface Listener {
        fun expandTopView()
        fun hideTopView()
    }
}
