/*
 * Serves pages to a pager from a list of PromoterFragmentBean entries held by the caller, and the
 * page count follows that list's size.
 */
package com.prilenia.xicheapp.ui.merchants.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.prilenia.xicheapp.data.local.PromoterFragmentBean

/**
 *  Description : 推广人的
 *
 **/
class PromoterFragmentAdapter(
    fm: FragmentManager,
    val list: MutableList<PromoterFragmentBean>
) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Fragment {
        return list[position].fragment
    }

    /**
     * Returning POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
     * so it rebuilds pages after the list is edited.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }
}
