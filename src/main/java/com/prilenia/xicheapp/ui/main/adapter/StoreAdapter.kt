/*
 * Binds a list of StoreBean rows of two kinds: store cards (itemType 1) and native express ad
 * slots (itemType -100), with load-more paging through LoadMoreModule. A store card fills its text
 * fields, loads the logo with Glide and builds two wrapping flexbox label rows: one from item.tags
 * through StoreServiceAdapter and one from item.serviceList through StoreTagsAdapter. Each row is
 * collapsed to one line unless its flag on the item (serviceSpread or tagsSpread) is true. Tapping
 * a row's arrow flips that flag and calls notifyItemChanged with a payload string, and
 * onBindViewHolder catches that payload and rebuilds only that row. Because the expand state lives
 * on the StoreBean itself, it survives view recycling.
 */
package com.prilenia.xicheapp.ui.main.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrafen.library.ext.clickNoRepeat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.response.StoreBean
import com.prilenia.xicheapp.utils.glide.GlideApp
import com.prilenia.xicheapp.widget.FlexboxLayoutManagerCustom

class StoreAdapter : BaseMultiItemQuickAdapter<StoreBean, BaseViewHolder>(null), LoadMoreModule {

    init {
        // These numbers must match the itemType values the StoreBean items report, since convert
        // switches on the same two values.
        addItemType(1, R.layout.item_store_child)
        addItemType(-100, R.layout.item_home_article_ad)
    }

    /**
     * Does the full bind of a row. Every branch sets visibility both ways because a holder is
     * reused for different stores and would otherwise keep the previous store's state.
     */
    override fun convert(holder: BaseViewHolder, item: StoreBean) {
        when (item.itemType) {
            1 -> {
                val tvTitle = holder.getView<TextView>(R.id.tv_title)
                val tvDistance = holder.getView<TextView>(R.id.tv_distance)
                val ivLogo = holder.getView<ImageView>(R.id.iv_logo)
                val tvEva = holder.getView<TextView>(R.id.tv_eva)
                val tvSellNum = holder.getView<TextView>(R.id.tv_sell_num)
                val rcServiceLabel = holder.getView<RecyclerView>(R.id.rc_service_label)
                val ivServiceMore = holder.getView<ImageView>(R.id.iv_service_more)
                val rcTagsLabel = holder.getView<RecyclerView>(R.id.rc_tags_label)
                val ivTagsMore = holder.getView<ImageView>(R.id.iv_tags_more)
                val tvAddress = holder.getView<TextView>(R.id.tv_address)
                val tvViewNum = holder.getView<TextView>(R.id.tv_view_num)
                val tvReturn = holder.getView<TextView>(R.id.tv_return)

                tvTitle.text = item.storeName
                tvDistance.text = item.distanceShow
                GlideApp.with(ivLogo).load(item.headImg).centerCrop(5).into(ivLogo)
                tvEva.text = "评分:${item.score}"
                tvViewNum.text = "浏览:${item.viewNum}"
                tvReturn.visibility = View.VISIBLE
                tvReturn.text = "赠送比例:${item.fundRatio}"
                // TextUtils.isEmpty treats null and "" alike, so a store without roadNo hides the
                // address line entirely (GONE) instead of leaving blank space.
                if (TextUtils.isEmpty(item.roadNo)) {
                    tvAddress.visibility = View.GONE
                } else {
                    tvAddress.visibility = View.VISIBLE
                }

                tvAddress.text = item.roadNo
                // When tags is null or empty, both the service row and its arrow are GONE.
                if (!item.tags.isNullOrEmpty()) {
                    rcServiceLabel.visibility = View.VISIBLE
                    ivServiceMore.visibility = View.VISIBLE
                    // A new layout manager is built on every bind, so the line limit always
                    // matches the current serviceSpread value rather than whatever a reused holder
                    // last had.
                    val layoutManager = FlexboxLayoutManagerCustom(context, 1)
                    layoutManager.flexDirection = FlexDirection.ROW
                    layoutManager.flexWrap = FlexWrap.WRAP
                    // Expanded: allows up to 100 lines and shows the up arrow. Collapsed: limited
                    // to one line with the down arrow.
                    if (item.serviceSpread) {
                        layoutManager.setMaxLines(100)
                        ivServiceMore.setImageResource(R.mipmap.ic_gray_arrow_up)
                        ivServiceMore.visibility = View.VISIBLE
                    } else {
                        layoutManager.setMaxLines(1)
                        ivServiceMore.setImageResource(R.mipmap.ic_gray_arrow_down)
                        // hide the expand arrow when the labels fit on one line
                        rcServiceLabel.post {
                            // Runs inside post, so the check happens after the labels are laid
                            // out. INVISIBLE rather than GONE keeps the arrow's space.
                            if (!layoutManager.moreThanLine(1)) {
                                ivServiceMore.visibility = View.INVISIBLE
                            }
                        }
                    }
                    layoutManager.alignItems = AlignItems.CENTER
                    layoutManager.justifyContent = JustifyContent.FLEX_START
                    rcServiceLabel.layoutManager = layoutManager
                    rcServiceLabel.adapter = StoreServiceAdapter(item.tags)
                    // The listener flips the flag on the item and asks for a partial rebind with
                    // the "notify_service" payload. Example: a collapsed row (serviceSpread false)
                    // is tapped, the flag becomes true, and onBindViewHolder rebuilds the manager
                    // with setMaxLines(100) and the up arrow.
                    ivServiceMore.clickNoRepeat {
                        item.serviceSpread = !item.serviceSpread
                        // holder.adapterPosition is read at tap time, not at bind time, so the
                        // notification targets the row's current position even if rows above it
                        // were inserted or removed.
                        notifyItemChanged(holder.adapterPosition, "notify_service")
                    }
                } else {
                    rcServiceLabel.visibility = View.GONE
                    ivServiceMore.visibility = View.GONE
                }
                // The second label row mirrors the first, driven by tagsSpread. When serviceList
                // is null or empty, this row and its arrow become INVISIBLE and keep their space,
                // unlike the GONE used for the service row.
                if (!item.serviceList.isNullOrEmpty()) {
                    rcTagsLabel.visibility = View.VISIBLE
                    ivTagsMore.visibility = View.VISIBLE
                    val layoutManager = FlexboxLayoutManagerCustom(context, 1)
                    layoutManager.flexDirection = FlexDirection.ROW
                    layoutManager.flexWrap = FlexWrap.WRAP
                    if (item.tagsSpread) {
                        layoutManager.setMaxLines(100)
                        ivTagsMore.setImageResource(R.mipmap.ic_gray_arrow_up)
                        ivTagsMore.visibility = View.VISIBLE
                    } else {
                        layoutManager.setMaxLines(1)
                        ivTagsMore.setImageResource(R.mipmap.ic_gray_arrow_down)
                        rcTagsLabel.post {
                            if (!layoutManager.moreThanLine(1)) {
                                ivTagsMore.visibility = View.INVISIBLE
                            }
                        }
                    }
                    layoutManager.alignItems = AlignItems.CENTER
                    layoutManager.justifyContent = JustifyContent.FLEX_START
                    rcTagsLabel.layoutManager = layoutManager
                    rcTagsLabel.adapter = StoreTagsAdapter(item.serviceList)


                    ivTagsMore.clickNoRepeat {
                        item.tagsSpread = !item.tagsSpread
                        notifyItemChanged(holder.adapterPosition, "notify_tags")
                    }
                } else {
                    rcTagsLabel.visibility = View.INVISIBLE
                    ivTagsMore.visibility = View.INVISIBLE
                }
            }
            -100 -> {
                val adContainer = holder.getView<RelativeLayout>(R.id.ad_container)
                // The express ad view is held by the item, not the holder, so it may still be
                // attached to a container from an earlier holder.
                val view = item.ttNativeExpressAd.expressAdView
                view?.let { ad ->
                    val parent = ad.parent
                    // If the ad sits in some other parent, this container is cleared and the ad is
                    // detached first. A View can have only one parent, and addView throws if the
                    // child is still attached elsewhere.
                    if (parent != adContainer) {
                        adContainer.removeAllViews()
                        if (parent is ViewGroup) {
                            parent.removeView(ad)
                        }
                    }
                    // Attaches and renders only when the ad is free. Example: a holder rebinding
                    // its own ad skips both blocks and does not render again, while an ad moving
                    // over from another holder is detached, added here and rendered again with
                    // renderTTAd.
                    if (ad.parent == null) {
                        adContainer.addView(ad)
                        item.renderTTAd()
                    }
                }

            }
        }

    }

    //局部刷新
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // Each payload rebuilds only the matching label row and arrow. Title, address and the
        // other row stay untouched, and the logo is not reloaded through Glide.
        if (payloads.contains("notify_service")) {
            // The item is looked up by the bound position. The itemType check skips ad rows that
            // receive the same payload.
            val item = data[position]
            if (item.itemType == 1) {
                val rcServiceLabel = holder.getView<RecyclerView>(R.id.rc_service_label)
                val ivServiceMore = holder.getView<ImageView>(R.id.iv_service_more)
                if (!item.tags.isNullOrEmpty()) {
                    rcServiceLabel.visibility = View.VISIBLE
                    ivServiceMore.visibility = View.VISIBLE
                    // This repeats the row setup in convert, so the two must be changed together.
                    // The click listener is attached again because it captures this holder.
                    val layoutManager = FlexboxLayoutManagerCustom(context, 1)
                    layoutManager.flexDirection = FlexDirection.ROW
                    layoutManager.flexWrap = FlexWrap.WRAP
                    if (item.serviceSpread) {
                        layoutManager.setMaxLines(100)
                        ivServiceMore.setImageResource(R.mipmap.ic_gray_arrow_up)
                        ivServiceMore.visibility = View.VISIBLE
                    } else {
                        layoutManager.setMaxLines(1)
                        ivServiceMore.setImageResource(R.mipmap.ic_gray_arrow_down)
                        rcServiceLabel.post {
                            if (!layoutManager.moreThanLine(1)) {
                                ivServiceMore.visibility = View.INVISIBLE
                            }
                        }
                    }
                    layoutManager.alignItems = AlignItems.CENTER
                    layoutManager.justifyContent = JustifyContent.FLEX_START
                    rcServiceLabel.layoutManager = layoutManager
                    rcServiceLabel.adapter = StoreServiceAdapter(item.tags)
                    ivServiceMore.clickNoRepeat {
                        item.serviceSpread = !item.serviceSpread
                        notifyItemChanged(holder.adapterPosition, "notify_service")
                    }
                } else {
                    rcServiceLabel.visibility = View.GONE
                    ivServiceMore.visibility = View.GONE
                }
            }
        } else if (payloads.contains("notify_tags")) {
            // Rebuilds only the tags row from tagsSpread and item.serviceList, using the same
            // steps as in convert.
            val item = data[position]
            if (item.itemType == 1) {
                val rcTagsLabel = holder.getView<RecyclerView>(R.id.rc_tags_label)
                val ivTagsMore = holder.getView<ImageView>(R.id.iv_tags_more)
                if (!item.serviceList.isNullOrEmpty()) {
                    rcTagsLabel.visibility = View.VISIBLE
                    ivTagsMore.visibility = View.VISIBLE
                    val layoutManager = FlexboxLayoutManagerCustom(context, 100)
                    layoutManager.flexDirection = FlexDirection.ROW
                    layoutManager.flexWrap = FlexWrap.WRAP
                    if (item.tagsSpread) {
                        layoutManager.setMaxLines(100)
                        ivTagsMore.setImageResource(R.mipmap.ic_gray_arrow_up)
                        ivTagsMore.visibility = View.VISIBLE
                    } else {
                        layoutManager.setMaxLines(1)
                        ivTagsMore.setImageResource(R.mipmap.ic_gray_arrow_down)
                        rcTagsLabel.post {
                            if (!layoutManager.moreThanLine(1)) {
                                ivTagsMore.visibility = View.INVISIBLE
                            }
                        }
                    }
                    layoutManager.alignItems = AlignItems.CENTER
                    layoutManager.justifyContent = JustifyContent.FLEX_START
                    rcTagsLabel.layoutManager = layoutManager
                    rcTagsLabel.adapter = StoreTagsAdapter(item.serviceList)
                    ivTagsMore.clickNoRepeat {
                        item.tagsSpread = !item.tagsSpread
                        notifyItemChanged(holder.adapterPosition, "notify_tags")
                    }
                } else {
                    rcTagsLabel.visibility = View.INVISIBLE
                    ivTagsMore.visibility = View.INVISIBLE
                }
            }

        } else {
            // Any bind without one of the two payload strings goes through the base adapter's
            // normal binding, which ends in convert.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

}
