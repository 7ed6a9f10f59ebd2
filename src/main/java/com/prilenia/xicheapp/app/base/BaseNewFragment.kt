/*
 * Abstract base fragment over the library's BaseVbFragment; isFinishing also reports true when no
 * activity is attached.
 */
package com.prilenia.xicheapp.app.base

import androidx.databinding.ViewDataBinding

import com.renrafen.library.base.BaseVbFragment
import com.renrafen.library.base.BaseViewModel

abstract class BaseNewFragment<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseVbFragment<VM, DB>() {

    /**
     * 宿主Activity为空或正在结束时返回true
     */
    val isFinishing: Boolean get() = activity?.isFinishing ?: true
}
