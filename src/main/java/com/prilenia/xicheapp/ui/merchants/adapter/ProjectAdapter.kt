/*
 * Fills each grid cell with a project's icon, loaded by GlideApp, and its project name.
 */
package com.prilenia.xicheapp.ui.merchants.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.response.ProjectSimpleBean
import com.prilenia.xicheapp.utils.glide.GlideApp

/**
 *  Description : 项目Adapter
 *
 **/
class ProjectAdapter : BaseQuickAdapter<ProjectSimpleBean, BaseViewHolder>(
    R.layout.item_peojrct
) {

    override fun convert(holder: BaseViewHolder, item: ProjectSimpleBean) {
        val ivLogo = holder.getView<ImageView>(R.id.iv_logo)
        val tvName = holder.getView<TextView>(R.id.tv_name)

        // centerInside fits the whole icon inside the view without cropping.
        GlideApp.with(ivLogo).load(item.icon).centerInside().into(ivLogo)
        tvName.text = item.projectName
    }
}
