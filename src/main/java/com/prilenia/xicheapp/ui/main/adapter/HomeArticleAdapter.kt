/*
 * Binds the home feed of ArticleBean items, choosing a layout by itemType and filling it in
 * convert; LoadMoreModule adds paging. Taps in nested image strips and banners go to this
 * adapter's own item click listener with the outer row's position, so callers use one listener for
 * every row kind.
 */
package com.prilenia.xicheapp.ui.main.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.response.ArticleBean
import com.prilenia.xicheapp.utils.glide.GlideApp
import com.prilenia.xicheapp.widget.banner.Banner
import com.prilenia.xicheapp.widget.banner.adapter.BannerImageAdapter
import com.prilenia.xicheapp.widget.banner.holder.BannerImageHolder
import com.prilenia.xicheapp.widget.banner.indicator.CircleIndicator

class HomeArticleAdapter : BaseMultiItemQuickAdapter<ArticleBean, BaseViewHolder>
    (null), LoadMoreModule {

    /**
     * Layouts by itemType: 1 is a title over a horizontal image strip, 2 a title over a banner, 3
     * a title with topic and cover, and -100 an ad container.
     */
    init {
        addItemType(1, R.layout.item_home_article_1)
        addItemType(2, R.layout.item_home_article_2)
        addItemType(3, R.layout.item_home_article_3)
        addItemType(-100, R.layout.item_home_article_ad)
    }

    override fun convert(helper: BaseViewHolder, item: ArticleBean) {
        when (item.itemType) {
            1 -> {
                val titleView=helper.getView<TextView>(R.id.tv_title1)
                val recyclerView=helper.getView<RecyclerView>(R.id.rc_view1)
                titleView.text=item.title

                // A recycled type 1 row keeps its nested adapter, which is reused with the new
                // images instead of being rebuilt.
                var adapter:RecyclerView.Adapter<*>?= recyclerView.adapter

                if (adapter is HomeArticleRvAdapter){
                    adapter.setNewInstance(item.imgs)
                }else{
                    recyclerView.layoutManager=LinearLayoutManager(context,RecyclerView.HORIZONTAL, false)
                    adapter=HomeArticleRvAdapter()
                    recyclerView.adapter=adapter
                    adapter.setNewInstance(item.imgs)

                }
                // A tap on any image counts as a click on the outer row, passing the RecyclerView
                // and the holder position minus headers; for example, holder 3 with one header
                // gives item 2.
                adapter.setOnItemClickListener { _, _, _ ->
                    getOnItemClickListener()?.onItemClick(this,recyclerView,helper.adapterPosition-headerLayoutCount)
                }
            }
            2 -> {
                val titleView=helper.getView<TextView>(R.id.tv_title2)
                val banner=helper.getView<Banner<String,BannerImageAdapter<String>>>(R.id.banner2)
                titleView.text=item.title
                // The banner is tied to a lifecycle only when its context itself implements
                // LifecycleOwner.
                if (banner.context as? LifecycleOwner != null) {
                    banner.addBannerLifecycleObserver(banner.context as LifecycleOwner)
                }
                banner.setIndicator(CircleIndicator(banner.context))

                val imgs=item.imgs
                banner.setAdapter(object : BannerImageAdapter<String>(imgs) {
                    override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                        //图片加载自己实现
                        GlideApp.with(banner.context)
                            .load(data)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .centerCrop(5)
                            .into(holder.imageView)
                    }
                })

                //点击事件
                banner.setOnBannerListener { _, _ ->
                    getOnItemClickListener()?.onItemClick(this,banner,helper.adapterPosition-headerLayoutCount)}
                // A null or empty imgs list hides the banner, and recycled rows are reset either
                // way.
                banner.visibility=if (imgs.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            3 -> {
                val titleView=helper.getView<TextView>(R.id.tv_title3)
                val topicView=helper.getView<TextView>(R.id.tv_topic)
                val coverView=helper.getView<ImageView>(R.id.iv_cover)
                titleView.text=item.title
                // A non-empty categoryName shows as # plus the name, with only the # (index 0 to
                // 1) coloured colorMain; otherwise the topic is cleared.
                if (!TextUtils.isEmpty(item.categoryName)) {
                    val spanString = SpannableString("#${item.categoryName}")
                    val what = ForegroundColorSpan(context.resources.getColor(R.color.colorMain))
                    spanString.setSpan(what, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    topicView.text = spanString
                } else {
                    topicView.text = null
                }
                val imgs=item.imgs
                if (!imgs.isNullOrEmpty())
                    // Only the first image becomes the cover; with none, clear cancels the load
                    // and empties the view so no stale picture stays.
                    GlideApp.with(coverView).load(imgs[0]).centerCrop(5).into(coverView)
                else
                    GlideApp.with(coverView).clear(coverView)
            }
            -100 -> {//广告
                val adContainer = helper.getView<RelativeLayout>(R.id.ad_container)
                val adView: View? = item.ttNativeExpressAd.getExpressAdView()
                val adLayout=helper.getView<ConstraintLayout>(R.id.ad_layout)
                if (adView != null) {
                    val p=adView.getParent()
                    // The ad view belongs to the item and may still sit in another recycled row,
                    // so it is detached from that parent and this container is emptied, since a
                    // View has one parent.
                    if (p!=adContainer){
                        adContainer.removeAllViews()

                        if (p!=null){
                            (p as? ViewGroup)?.removeView(adView)
                        }
                    }
                    // Adding and rendering happen only for a parentless view, so rebinding a row
                    // already showing this ad does neither.
                    if (adView.getParent() == null) {
                        adContainer.addView(adView)
                        item.renderTTAd()
                    }
                }
            }
        }
    }
}
