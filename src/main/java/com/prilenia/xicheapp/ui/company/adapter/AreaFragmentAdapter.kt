/*
 * Supplies ViewPager pages from a list of FragmentBean, where each index returns the fragment held
 * by that bean.
 */
package com.prilenia.xicheapp.ui.company.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.prilenia.xicheapp.data.local.FragmentBean

class AreaFragmentAdapter(fm: FragmentManager, val list: ArrayList<FragmentBean>) : FragmentPagerAdapter(fm) {

    /**
     * Returning POSITION_NONE makes notifyDataSetChanged treat every page as changed, so the pager
     * reloads its pages after the list changes.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    override fun getItem(position: Int): Fragment {
        return list[position].fragment
    }

    override fun getCount(): Int = list.size

}
