/*
 * Shows the store's projects in two five-column grids, one filled from the official project list
 * and one from a second "found" list, both served by the view model. Tapping a cell in either grid
 * goes through onClickProject. Two special ids open UniHelper screens directly; any other id asks
 * the view model for project details. When those details arrive, the stage value decides whether
 * the improve-info screen or the open-project screen starts next.
 */
package com.prilenia.xicheapp.ui.merchants.activity

import android.os.Bundle
import com.renrafen.library.ext.grid
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.app.ext.initBack
import com.prilenia.xicheapp.data.response.ProjectSimpleBean
import com.prilenia.xicheapp.databinding.ActivityStoreSettledBinding
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.ui.merchants.adapter.ProjectAdapter
import com.prilenia.xicheapp.ui.merchants.viewmodel.MerchantsViewModel
import com.prilenia.xicheapp.uni.UniHelper

/**
 *  Description : 门店选择项目
 *
 **/
class StoreSettledActivity : BaseNewActivity<MerchantsViewModel, ActivityStoreSettledBinding>() {
    /**
     * Each grid has its own adapter instance, so the two lists keep separate data and click
     * handlers.
     */
    private val projectAdapter = ProjectAdapter()
    private val foundAdapter = ProjectAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("选择项目", true) {
            onBackPressed()
        }
        mToolbar.setBackgroundResource(R.color.color_c5d7ff)
        mToolbar.setToolbarBackGround(resources.getColor(R.color.color_c5d7ff))
        mDataBind.rcProject.run {
            grid(5)
            adapter = projectAdapter
            projectAdapter.setOnItemClickListener { _, _, position ->
                val item = projectAdapter.data[position]
                onClickProject(item)
            }
        }
        mDataBind.rcFound.run {
            grid(5)
            adapter = foundAdapter
            foundAdapter.setOnItemClickListener { _, _, position ->
                val item = foundAdapter.data[position]
                onClickProject(item)
            }
        }
        // Only the official list is requested here; the grids fill later from projectLiveData and
        // foundLiveData.
        mViewModel.getProjectList()
    }

    /**
     * Routes a tapped project by its id, and both grids share this path.
     */
    private fun onClickProject(item: ProjectSimpleBean) {
        when (item.id) {
            "-10" -> {
                // A "-10" project that is not yet open only shows its poster full screen; the
                // return keeps the UniHelper screen from opening.
                if (!item.isOpen) {
                    //未开通
                    FullImageActivity.start(this, "${item.poster}")
                    return
                }
                UniHelper.toFreeChargeData(this)
            }
            "-11" -> {
                UniHelper.toSparkPlanData(this)
            }
            else -> {
                // Nothing starts here; the details come back through projectDetailsLiveData in
                // initObserver.
                mViewModel.queryProject(item.id)
            }
        }

    }

    override fun initObserver() {
        mViewModel.projectLiveData.observe(this) {
            // A null response or a null officialProjects leaves the grid showing its current
            // items.
            if (it?.officialProjects == null)
                return@observe
            projectAdapter.setNewInstance(it.officialProjects!!)
        }
        mViewModel.foundLiveData.observe(this) {
            foundAdapter.setNewInstance(it?.toMutableList())
        }
        mViewModel.projectDetailsLiveData.observe(this) {
            if (it == null) return@observe
            // A missing information or stage counts as 0. For example, stage 2 opens
            // ImproveInfoActivity, while stage 1 or a missing stage opens OpenProjectActivity.
            if ((it.information?.stage?:0) > 1) {
                ImproveInfoActivity.start(this, it)
            } else {
                OpenProjectActivity.start(this, it)
            }
        }
    }
}
