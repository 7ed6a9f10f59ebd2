/*
 * Gives a dialog its own ViewModelStore and Lifecycle, so a view model and a view binding can be
 * built in the constructor and observed as in an activity. Each constructor first hooks the host
 * context's lifecycle, when the host has one, so that host destruction clears the store and ends
 * the dialog's lifecycle. It then builds the view model against this dialog's store and inflates
 * the binding by reflection. show, onCreate and dismiss push events into the registry, and
 * onCreate sets the bound root as the content view.
 */
package com.prilenia.xicheapp.ui.dialog.adapter

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.getVmClazz
import java.lang.reflect.ParameterizedType

/**
 * The subclass must name VB as a concrete class when it extends this class directly, because
 * initViewBind reads the second type argument from genericSuperclass.
 */
open class BaseViewModelDialog<VM : BaseViewModel, VB : ViewBinding> : Dialog, ViewModelStoreOwner, LifecycleOwner {

    //新建一个ViewModelStore
    protected val modelStore: ViewModelStore by lazy { ViewModelStore() }
    /**
     * Starts in INITIALIZED and only moves on the events this class sends.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    protected val viewModel: VM
    protected val viewBinding: VB

    constructor(context: Context) : super(context) {
        // Only a host that is a LifecycleOwner gets the observer, and this.context is read after
        // super so it is the context Dialog keeps.
        if (this.context is LifecycleOwner) {
            (this.context as LifecycleOwner).lifecycle
                    .addObserver(DialogObserver(::onActivityDestroy))
        }
        // Both fields are set here, before onCreate reads viewBinding.root.
        viewModel = createViewModel()
        viewBinding = initViewBind()
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        if (this.context is LifecycleOwner) {
            (this.context as LifecycleOwner).lifecycle
                    .addObserver(DialogObserver(::onActivityDestroy))
        }
        viewModel = createViewModel()
        viewBinding = initViewBind()
    }

    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener) {
        if (this.context is LifecycleOwner) {
            (this.context as LifecycleOwner).lifecycle
                    .addObserver(DialogObserver(::onActivityDestroy))
        }
        viewModel = createViewModel()
        viewBinding = initViewBind()
    }


    override val viewModelStore: ViewModelStore get() {
        return modelStore
    }

    override val lifecycle: Lifecycle get() {
        return lifecycleRegistry
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    private fun createViewModel(): VM {
        // The provider is backed by this dialog's modelStore, so the view model lives until
        // modelStore.clear().
        return ViewModelProvider(this)[getVmClazz(this)]
    }

    //通过第二个泛型参数反射调用inflate创建ViewBinding
    private fun initViewBind(): VB {
        // For class X : BaseViewModelDialog<MyVm, MyBinding>, index 1 is MyBinding, and its static
        // inflate(LayoutInflater) is invoked with a null receiver. A subclass of X sees X as
        // genericSuperclass, which is not parameterized, so this cast fails.
        val type = javaClass.genericSuperclass as ParameterizedType
        val clazz = type.actualTypeArguments[1] as Class<*>
        val method = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
        return method.invoke(null, layoutInflater) as VB
    }

    override fun show() {
        // Dialog.show runs onCreate on the first show, so ON_CREATE reaches the registry before
        // ON_RESUME.
        super.show()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun dismiss() {
        super.dismiss()
        //应该传stop吧
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    internal fun onActivityDestroy() {
        modelStore.clear()
        // Skips ON_DESTROY while the state is still INITIALIZED, which means the dialog was never
        // shown and so onCreate never ran.
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        }
    }

    //监听宿主activity的生命周期，在宿主activity销毁的时候，清除掉ViewModel释放资源
    class DialogObserver(private val method: () -> Unit) : LifecycleObserver {

        /**
         * The annotation-based callback runs the bound onActivityDestroy of the owning dialog.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            //activity销毁的时候清除
            method.invoke()
        }

    }
}
