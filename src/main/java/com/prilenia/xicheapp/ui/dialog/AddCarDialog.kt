/*
 * A bottom dialog for picking a SKU and quantity, then either adding it to the cart through
 * AddCarViewModel or buying at once via UniHelper. It is its own LifecycleOwner and
 * ViewModelStoreOwner: onCreate moves its registry to CREATED, show moves it to RESUMED, dismiss
 * moves it to STOP, and the host's destruction clears the store. Both updateSku and onChangeSku
 * reset the AddSubUtils counter from a SKU's stock.
 */
package com.prilenia.xicheapp.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.getScreenHeight
import com.renrafen.library.ext.toast
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.ext.cleanAddCarDialog
import com.prilenia.xicheapp.data.event.AddCarEvent
import com.prilenia.xicheapp.data.response.SkuBean
import com.prilenia.xicheapp.databinding.DialogAddCartBinding
import com.prilenia.xicheapp.ui.dialog.adapter.AddCarSkuAdapter
import com.prilenia.xicheapp.ui.mall.viewmodel.AddCarViewModel
import com.prilenia.xicheapp.uni.UniHelper
import com.prilenia.xicheapp.widget.AddSubUtils
import org.greenrobot.eventbus.EventBus

/**
 * 商品规格选择对话框
 */
class AddCarDialog constructor(context: Context) :
    Dialog(context, R.style.dialog_down_up_style), ViewModelStoreOwner, LifecycleOwner,
    AddCarSkuAdapter.OnClickSkuListener,
    AddSubUtils.OnChangeValueListener {
    /**
     * Ties cleanup to the host: only when the context is a LifecycleOwner does its ON_DESTROY
     * reach onActivityDestroy; otherwise the store is never cleared through this path.
     */
    init {
        if (context is LifecycleOwner) {
            val addCarObserver = AddCarObserver {
                onActivityDestroy()
            }
            context.lifecycle.addObserver(addCarObserver)
        }
    }

    var addCarBing: DialogAddCartBinding? = null
    internal var addCarViewModel: AddCarViewModel? = null
    private val addCarViewModelStore: ViewModelStore by lazy {
        ViewModelStore()
    }
    /**
     * Drives the LiveData observers registered in show, which receive values only between the
     * ON_RESUME sent by show and the ON_STOP sent by dismiss.
     */
    private val mLifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)


    /**
     * updateSku clears and refills this same list instead of replacing it, and both buy handlers
     * check it for emptiness before reading the selected SKU.
     */
    internal val skuList: MutableList<SkuBean> = ArrayList()

    internal val skuAdapter: AddCarSkuAdapter by lazy {
        AddCarSkuAdapter().apply {
            onClickSpecListener = this@AddCarDialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: DialogAddCartBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_add_cart,
            null,
            false
        )
        addCarBing = binding
        setContentView(binding.root)
        val win: Window? = window
        if (win != null) {
            win.setWindowAnimations(R.style.dialog_bottom_to_bottom_anim)
            // 修改Dialog的位置、长宽。
            val attributes = win.attributes
            attributes.x = 0
            // The window is offset vertically by the screen height and spans the full width. The
            // soft-input flags keep the keyboard hidden at first and resize the window when the
            // keyboard appears.
            attributes.y = getScreenHeight()
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            this.onWindowAttributesChanged(attributes)
            win.setSoftInputMode(
                (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                        or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            )
        }

        // 点击外部可以取消
        setCanceledOnTouchOutside(true)

        addCarBing?.apply {
            ivClose.clickNoRepeat {
                this@AddCarDialog.dismiss()
            }

            val layoutManager = LinearLayoutManager(rcSku.context)
            rcSku.layoutManager = layoutManager
            rcSku.adapter = skuAdapter
            skuAdapter.setNewInstance(skuList)

            // Bounds start from the first SKU's stock. An updateSku call made before the first
            // show found no binding, so its data reaches the counter here.
            updateAddSub(getDefaultStockNum())
            addSub.setOnChangeValueListener(this@AddCarDialog)

            // 加入购物车
            tvAddCart.clickNoRepeat {
                // Example: with the counter at 3 and a selected SKU id, addToCar receives "3" and
                // the id, and the dialog stays open until addCarLiveData emits a non-null value.
                val nownum = addSub.currentNumber.toInt()
                if (nownum < 1) {
                    toast("购买数量不能少于1")
                    return@clickNoRepeat
                }
                if (skuList.isNotEmpty()) {
                    val proid = skuAdapter.currSku?.skuId
                    if (proid.isNullOrEmpty()) {
                        toast("购买规格错误")
                        return@clickNoRepeat
                    }
                    addCarViewModel?.addToCar(nownum.toString(), proid)
                } else {
                    toast("购买规格错误")
                }
            }

            // 立即购买
            tvBuy.clickNoRepeat {
                // Uses the same checks as adding to the cart, but this path skips the view model
                // and dismisses right after handing the SKU id and count to UniHelper.
                val nownum = addSub.currentNumber.toInt()
                if (nownum < 1) {
                    toast("购买数量不能少于1")
                    return@clickNoRepeat
                }

                if (skuList.isNotEmpty()) {
                    val proid = skuAdapter.currSku?.skuId
                    if (proid.isNullOrEmpty()) {
                        toast("购买规格错误")
                        return@clickNoRepeat
                    }
                    UniHelper.toBuyGoods(this@AddCarDialog.context, proid, nownum)
                    this@AddCarDialog.dismiss()
                } else {
                    toast("购买规格错误")
                }
            }
        }

        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    /**
     * Example: SKUs with stock 5 and 2 give 5, and an empty list gives 0, which makes updateAddSub
     * zero the counter.
     */
    private fun getDefaultStockNum(): Long {
        val stock: Long
        if (skuList.isNotEmpty()) {
            stock = skuList[0].stock
        } else {
            stock = 0
        }
        return stock
    }

    /**
     * For a positive count, say 5, the counter gets inventory 5, max 5, min 1 and, unless
     * updateCurr is false, current 1. A zero or negative count sets all four values to 0.
     */
    private fun updateAddSub(count: Long, updateCurr: Boolean = true) {
        addCarBing?.apply {
            this.addSub?.apply {
                if (count > 0) {
                    this.setInventory(count.toFloat())
                    this.setBuyMax(count.toFloat())
                    this.setBuyMin(1f)
                    if (updateCurr) {
                        this.setCurrentNumber(1f)
                    }
                } else {
                    this.setInventory(0f)
                    this.setBuyMax(0f)
                    this.setBuyMin(0f)
                    this.setCurrentNumber(0f)
                }
            }
        }
    }

    fun updateSku(newData: List<SkuBean>?): AddCarDialog {
        skuList.clear()
        newData?.let {
            skuList.addAll(newData)
        }
        skuAdapter.notifyDataSetChanged()
        updateAddSub(getDefaultStockNum())
        return this
    }

    override fun show() {
        super.show()
        // add car viewmodel
        if (addCarViewModel == null) {
            // Created whenever no view model is held, as on the first show. The observers are
            // bound to this dialog's own lifecycle: a success posts AddCarEvent, toasts, dismisses
            // and calls cleanAddCarDialog, while errors are shown as toasts.
            addCarViewModel = ViewModelProvider(this).get(AddCarViewModel::class.java)
            addCarViewModel?.apply {
                addCarLiveData.observe(this@AddCarDialog) {
                    it?.let {
                        EventBus.getDefault().post(AddCarEvent())
                        toast("添加成功")
                        this@AddCarDialog.dismiss()
                        cleanAddCarDialog()
                    }
                }
                errorLiveData.observe(this@AddCarDialog) {
                    it?.let {
                        toast(it)
                    }
                }
            }
        }

        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun dismiss() {
        super.dismiss()
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    private fun onActivityDestroy() {
        // Clearing the store lets the view model be cleared. ON_DESTROY moves the registry to
        // DESTROYED, at which point LiveData drops the observers added in show.
        addCarViewModelStore.clear()
        addCarViewModel = null
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override val viewModelStore: ViewModelStore get() {
        return addCarViewModelStore
    }

    override val lifecycle: Lifecycle get() {
        return mLifecycleRegistry
    }

    override fun onChangeValue(value: Float, position: Int) {

    }

    /**
     * Selecting a SKU resets the counter to that SKU's stock, with the current value back at 1.
     * Null selections, or calls made before the binding exists, are ignored.
     */
    override fun onChangeSku(skuBean: SkuBean?) {
        if (skuBean != null && addCarBing != null) {
            updateAddSub(skuBean.stock)
        }
    }
}
