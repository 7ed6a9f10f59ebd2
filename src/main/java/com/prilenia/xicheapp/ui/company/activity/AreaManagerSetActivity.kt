/*
 * Lets the user view, add and delete the managers of the area named in the launch intent. Requests
 * and results go through AreaServiceViewModel's LiveData. A list result replaces the adapter data.
 * A successful add closes the dialog and reloads the list. A delete result removes a single row by
 * the position that was passed when the delete was requested. The activity serves as both the
 * ManagerAdapter listener and the AddManagerDialog listener.
 */
package com.prilenia.xicheapp.ui.company.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.showDialogMessage
import com.renrafen.library.ext.toast
import com.prilenia.xicheapp.app.base.BaseEmptyView
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.app.ext.initBack
import com.prilenia.xicheapp.data.response.ManagerBean
import com.prilenia.xicheapp.databinding.ActivityCityManagerSetBinding
import com.prilenia.xicheapp.ui.company.adapter.ManagerAdapter
import com.prilenia.xicheapp.ui.company.viewmodel.AreaServiceViewModel
import com.prilenia.xicheapp.ui.dialog.AddManagerDialog

class AreaManagerSetActivity : BaseNewActivity<AreaServiceViewModel, ActivityCityManagerSetBinding>(),
    ManagerAdapter.Listener, AddManagerDialog.Listener {


    /**
     * Falls back to an empty string when the intent carries no "areaName" extra, so the header
     * still reads without a name.
     */
    val areaName by lazy {
        intent.getStringExtra("areaName") ?: ""
    }
    val managerAdapter by lazy {
        ManagerAdapter(this)
    }

    val emptyView by lazy {
        BaseEmptyView(this)
    }

    val addManagerDialog by lazy {
        AddManagerDialog(this, this)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, areaName: String) {
            val intent = Intent(context, AreaManagerSetActivity::class.java)
                .putExtra("areaName", areaName)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("管理员设置", true) { onBackPressed() }
        val rightTv = mToolbar.getRightTextView()
        rightTv.visibility = View.VISIBLE
        rightTv.text = "添加"
        rightTv.clickNoRepeat {
            showAddDialog()
        }
        mDataBind.tvCityName.text = "地区服务商·$areaName"
        // Pull-to-refresh reloads the whole list. The observer below finishes the refresh
        // indicator.
        mDataBind.refreshView.setOnRefreshListener {
            mViewModel.requestAreaManagerList()
        }
        mDataBind.rcView.layoutManager = LinearLayoutManager(this)
        managerAdapter.setEmptyView(emptyView)
        mDataBind.rcView.adapter = managerAdapter
        // Any load-more request ends at once through loadMoreEnd(true), so no further page is ever
        // requested.
        managerAdapter.loadMoreModule.setOnLoadMoreListener {
            //获取管理下管理员列表无分页
            managerAdapter.loadMoreModule.loadMoreEnd(true)
        }
        mViewModel.requestAreaManagerList()
    }

    override fun initObserver() {
        mViewModel.areaManagerLiveData.observe(this) {
            // The refresh indicator is finished for every response. A null response changes
            // nothing else.
            mDataBind.refreshView.finishRefresh()
            it ?: return@observe
            // A null list leaves the current rows unchanged. Otherwise, setNewInstance replaces
            // the adapter's data with this list.
            it.list?.apply {
                managerAdapter.setNewInstance(this)
            }
        }
        mViewModel.addManagerLiveData.observe(this) {
            // A false result changes nothing, so the dialog stays open for another attempt.
            if (it) {
                addManagerDialog.dismiss()
                //刷新列表
                mViewModel.requestAreaManagerList()
                toast("添加成功")
            }
        }
        mViewModel.deleteManagerLiveData.observe(this) {
            // A value of -1 means no row is removed. Any other value is treated as the adapter
            // position that onClickDelete passed to deleteAreaManager.
            if (it != -1) {
                managerAdapter.removeAt(it)
            }
        }
    }

    fun showAddDialog() {
        addManagerDialog.show()
    }

    /**
     * Asks for confirmation first. The position captured here is the one later removed when
     * deleteManagerLiveData reports it.
     */
    override fun onClickDelete(adapter: ManagerAdapter, item: ManagerBean, position: Int) {
        showDialogMessage("确认删除${item.nickName}管理员吗？",
            positiveAction = { mViewModel.deleteAreaManager(item.userId, position) },
            negativeButtonText = "取消")
    }

    /**
     * The dialog is not dismissed here. It closes only when addManagerLiveData reports true.
     */
    override fun onConfirmAdd(dialog: AddManagerDialog, phone: String) {
        mViewModel.addAreaManager(phone)
    }
}
