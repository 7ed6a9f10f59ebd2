package com.renrafen.library.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.renrafen.library.ext.dismissLoadingExt
import com.renrafen.library.ext.getVmClazz
import com.renrafen.library.ext.inflateBindingWithGeneric
import com.renrafen.library.ext.showLoadingExt

/**
 * Base of every fragment: the view model comes from the first type argument, the binding from the
 * second. onVisible and onInvisible follow the fragment being in front: resumed and not hidden.
 */
abstract class BaseVbFragment<VM : BaseViewModel, VB : ViewDataBinding> : Fragment() {

    lateinit var mViewModel: VM

    lateinit var mViewBind: VB

    lateinit var mActivity: AppCompatActivity

    /** The view initView last ran on; a subclass that keeps its root returns the same view again. */
    private var initializedView: View? = null

    private var visible = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBind = inflateBindingWithGeneric(this, inflater, container)
        return mViewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (view === initializedView) return
        val firstView = initializedView == null
        initializedView = view
        if (firstView) {
            mViewModel = ViewModelProvider(this)[getVmClazz(this)]
        }
        initView(savedInstanceState)
        // Observers are bound to the fragment, not to its view, so they are added once.
        if (firstView) {
            mViewModel.loadingChange.observe(this) {
                if (it != null) showLoadingExt(it) else dismissLoadingExt()
            }
            initObserver()
        }
    }

    override fun onResume() {
        super.onResume()
        changeVisible(!isHidden)
    }

    override fun onPause() {
        super.onPause()
        changeVisible(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isResumed) changeVisible(!hidden)
    }

    private fun changeVisible(nowVisible: Boolean) {
        if (visible == nowVisible) return
        visible = nowVisible
        if (nowVisible) onVisible() else onInvisible()
    }

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initObserver() {}

    /** The fragment has come to the front. */
    open fun onVisible() {}

    /** The fragment has left the front. */
    open fun onInvisible() {}
}
