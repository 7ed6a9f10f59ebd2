/*
 * Lists a city's service areas and lets each area's settings be edited in a dialog. Refreshes call
 * requestCityServices, and cityServiceLiveData replaces the whole adapter list. On the first
 * successful load, and again after onRefresh(true), that list is also passed to the host through
 * Listener. An edit flows from the adapter's setting click through the dialog to
 * updateAreaSetting, and areaSettingLiveData then commits or drops the pending values and redraws
 * the row.
 */
package com.prilenia.xicheapp.ui.company.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrafen.library.ext.toast
import com.prilenia.xicheapp.app.base.BaseNewFragment
import com.prilenia.xicheapp.data.response.CityServiceBean
import com.prilenia.xicheapp.databinding.FragmentCityComServiceBinding
import com.prilenia.xicheapp.ui.company.adapter.CityComServiceAdapter
import com.prilenia.xicheapp.ui.company.viewmodel.CityComViewModel
import com.prilenia.xicheapp.ui.dialog.CityServiceSettingDialog

class CityComServiceFragment : BaseNewFragment<CityComViewModel, FragmentCityComServiceBinding>(),
    CityComServiceAdapter.Listener, CityServiceSettingDialog.Listener {

    companion object {
        @JvmStatic
        fun newInstance(): CityComServiceFragment {
            return CityComServiceFragment()
        }
    }

    private var isCreateView = false

    /**
     * Set in onAttach only when the host implements Listener; while null, the list notification is
     * skipped.
     */
    private var listener: Listener? = null

    /**
     * Stays true until one successful list has been handled, whether or not a listener exists;
     * onRefresh(true) sets it again so the next list is re-sent.
     */
    private var firstData = true

    private val serviceAdapter by lazy { CityComServiceAdapter(this) }

    /**
     * Built once and reused; each opening passes the chosen item and its position through
     * updateData.
     */
    val settingDialog: CityServiceSettingDialog by lazy { CityServiceSettingDialog(requireContext(), this) }

    override fun initView(savedInstanceState: Bundle?) {
        isCreateView = true
        mViewBind.refreshView.setOnRefreshListener {
            onRefresh(false)
        }
        mViewBind.rcView.layoutManager = LinearLayoutManager(requireContext())
        mViewBind.refreshView.setEnableLoadMore(false)

        serviceAdapter.setOnItemClickListener { _, _, _ ->
        }

        serviceAdapter.loadMoreModule.setOnLoadMoreListener {
            // Every response replaces the whole list, so each load-more request is ended at once.
            serviceAdapter.loadMoreModule.loadMoreEnd()
        }
        mViewBind.rcView.adapter = serviceAdapter
        onRefresh(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isCreateView = false
    }

    fun onRefresh(isUpdateArea: Boolean) {
        // isUpdateArea only re-arms the host notification; the request itself is skipped while no
        // view exists.
        if (isUpdateArea) {
            firstData = true
        }
        if (isCreateView) {
            mViewModel.requestCityServices()
        }
    }

    override fun initObserver() {
        mViewModel.cityServiceLiveData.observe(this) {
            // The spinner stops before the null check, so a null result just keeps the current
            // list.
            mViewBind.refreshView.finishRefresh()
            if (it != null) {
                serviceAdapter.setNewInstance(it.list)
                if (firstData) {
                    listener?.onLoadAreaSuccess(it.list)
                    firstData = false
                }
            }
        }
        mViewModel.areaSettingLiveData.observe(this) {
            // On success the pending newMobile and newAreaTate become mobile and rate. On failure
            // the message is shown and they are dropped. Either way both pending fields end null
            // and the row at it.position is redrawn.
            if (it.success) {
                toast("操作成功")
                it.mobile = it.newMobile
                it.newMobile = null
                it.rate = it.newAreaTate
                it.newAreaTate = null
            }else{
                toast(it.message)
                it.newMobile = null
                it.newAreaTate = null
            }
            serviceAdapter.notifyItemChanged(it.position)
        }
    }

    fun getAreaList(): List<CityServiceBean> {
        return serviceAdapter.data;
    }

    override fun onClickSetting(item: CityServiceBean, position: Int) {
        settingDialog.updateData(item, position).show()
    }

    /**
     * The row is redrawn right away, before the result arrives through areaSettingLiveData.
     */
    override fun onClickConfirm(item: CityServiceBean) {
        mViewModel.updateAreaSetting(item)
        serviceAdapter.notifyItemChanged(item.position)
    }

    /**
     * Both onAttach overloads pick up a host that implements Listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Listener) {
            listener = context
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is Listener) {
            listener = activity
        }
    }

    interface Listener {
        fun onLoadAreaSuccess(list: List<CityServiceBean>)
    }
}
