package com.prilenia.xicheapp.ui.merchants.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.prilenia.xicheapp.data.local.PromoterFragmentBean

/**
 * Pages of the official-merchants screen, one fragment per promoter level, titled by its name.
 */
class ViewMaterialFragmentPagerAdapter(
    private val fm: FragmentManager,
    context: Context,
    private val list: List<PromoterFragmentBean>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Fragment = list[position].fragment

    override fun getPageTitle(position: Int): CharSequence? = list[position].name

    /**
     * Takes this adapter off the pager and removes its fragments, so that a new adapter set on the
     * same pager builds its own pages instead of finding these under the pager's fragment tags.
     * Call it before the list is refilled.
     */
    fun clear(viewPager: ViewPager) {
        if (viewPager.adapter === this) {
            viewPager.adapter = null
        }
        val transaction = fm.beginTransaction()
        list.forEach {
            if (it.fragment.isAdded) transaction.remove(it.fragment)
        }
        transaction.commitNowAllowingStateLoss()
    }
}
