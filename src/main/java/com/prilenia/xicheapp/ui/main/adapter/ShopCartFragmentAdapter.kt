/*
 * Gives a ViewPager one page per ShopCartTitleBean, each page being the fragment that bean
 * carries.
 */
package com.prilenia.xicheapp.ui.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.prilenia.xicheapp.data.local.ShopCartTitleBean

class ShopCartFragmentAdapter(fm:FragmentManager,val list:List<ShopCartTitleBean>) : FragmentPagerAdapter(fm,FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT){
    override fun getCount(): Int = list.size
    override fun getItem(position: Int): Fragment = list[position].fragment
    /**
     * POSITION_NONE makes the pager treat every existing page as gone after notifyDataSetChanged,
     * so pages are rebuilt from list.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
