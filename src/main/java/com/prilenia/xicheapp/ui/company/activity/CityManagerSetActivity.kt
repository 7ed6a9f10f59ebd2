/*
 * Shows the manager list for one city company, adds a manager by phone number through a dialog,
 * and deletes one after confirmation. initView sets up the toolbar, pull-to-refresh and the list,
 * then makes the first list request. initObserver handles three view model results: the list
 * result replaces the rows, a successful add closes the dialog and reloads, and a delete result
 * removes one row in place. Clicks from the adapter and the dialog come back through the two
 * Listener methods here and go on to the view model.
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
import com.prilenia.xicheapp.ui.company.viewmodel.CityComViewModel
import com.prilenia.xicheapp.ui.dialog.AddManagerDialog

/**
 * Describe:城市管理员设置
 */
class CityManagerSetActivity : BaseNewActivity<CityComViewModel, ActivityCityManagerSetBinding>(), ManagerAdapter.Listener, AddManagerDialog.Listener {

    /**
     * A missing extra becomes an empty string, so the header then shows only the prefix text.
     */
    val cityName by lazy { intent.getStringExtra("cityName") ?: "" }

    val managerAdapter by lazy { ManagerAdapter(this) }
    val emptyView by lazy { BaseEmptyView(this) }
    /**
     * Built once and reused, so the dismiss in the add observer closes the same dialog that
     * showAddDialog opened.
     */
    val addManagerDialog by lazy { AddManagerDialog(this, this) }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("管理员设置", true) {
            onBackPressed()
        }

        mToolbar.rightTextView.run {
            visibility = View.VISIBLE
            text = "添加"

            clickNoRepeat {
                showAddDialog()
            }
        }

        mDataBind.tvCityName.text = "城市分公司·$cityName"

        mDataBind.refreshView.apply {
            setOnRefreshListener {
                mViewModel.requestCityManagerList()
            }
        }

        mDataBind.rcView.apply {
            managerAdapter.setEmptyView(emptyView)

            layoutManager = LinearLayoutManager(this@CityManagerSetActivity)
            adapter = managerAdapter
            // The list is not paged, so any load-more trigger ends loading at once; passing true
            // hides the end footer in this adapter library.
            managerAdapter.loadMoreModule.setOnLoadMoreListener {
                managerAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }

        // The first load uses the same request as pull-to-refresh, so both paths land in the
        // cityManagerLiveData observer.
        mViewModel.requestCityManagerList()
    }

    override fun initObserver() {
        mViewModel.cityManagerLiveData.observe(this) {
            // The refresh is finished for every response. A null response or a null list leaves
            // the adapter untouched.
            mDataBind.refreshView.finishRefresh()
            it?.list?.let { data ->
                managerAdapter.setNewInstance(data)
            }
        }

        mViewModel.addManagerLiveData.observe(this) {
            // A false result leaves the dialog open with the typed phone number, so the user can
            // try again.
            if (it) {
                addManagerDialog.dismiss()

                // After an add, the whole list is fetched again instead of inserting a row
                // locally, so the new row comes from the server response.
                mViewModel.requestCityManagerList()

                toast("添加成功")
            }
        }

        mViewModel.deleteManagerLiveData.observe(this) {
            // -1 marks a delete that did not happen; any other value is the position that
            // onClickDelete passed to deleteCityManager, and that row is removed without a reload.
            if (it != -1) {
                managerAdapter.removeAt(it)
            }
        }
    }

    fun showAddDialog() {
        addManagerDialog.show()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, cityName: String) {
            context.startActivity(Intent(context, CityManagerSetActivity::class.java).putExtra("cityName", cityName))
        }
    }

    /**
     * The position comes from the adapter at click time and is sent to the view model, which
     * returns it to the deleteManagerLiveData observer.
     */
    override fun onClickDelete(adapter: ManagerAdapter, item: ManagerBean, position: Int) {
        showDialogMessage("确认删除${item.nickName}管理员吗？", positiveAction = {
            mViewModel.deleteCityManager(item.userId, position)
        }, negativeButtonText = "取消")
    }

    override fun onConfirmAdd(dialog: AddManagerDialog, phone: String) {
        mViewModel.addCityManager(phone)
    }
}
