/*
 * Declares an empty abstract base fragment that passes its view-model and binding types to the
 * library's BaseDbFragment.
 */
package com.prilenia.xicheapp.app.base

import androidx.databinding.ViewDataBinding

import com.renrafen.library.base.BaseDbFragment
import com.renrafen.library.base.BaseViewModel

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseDbFragment<VM, DB>() {
}
