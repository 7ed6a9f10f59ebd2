package com.renrafen.library.base

import androidx.databinding.ViewDataBinding

/**
 * The data-binding fragment base; it behaves as [BaseVbFragment].
 */
abstract class BaseDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVbFragment<VM, DB>()
