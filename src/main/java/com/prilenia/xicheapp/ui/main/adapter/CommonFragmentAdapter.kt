/*
 * Supplies a ViewPager with the fragment held in each FragmentBean of list, in list order.
 */
package com.prilenia.xicheapp.ui.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.prilenia.xicheapp.data.local.FragmentBean

class CommonFragmentAdapter(fm: FragmentManager
        , val list: List<FragmentBean>) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Fragment {
        return list[position].fragment as Fragment
    }

    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE makes notifyDataSetChanged drop and re-add every page.
        return POSITION_NONE
    }
}
