/*
 * Serves one page per ShopCategoryBean, returning the fragment the bean holds. Returning
 * POSITION_NONE makes the pager treat every page as gone on notifyDataSetChanged and add it again.
 */
package com.prilenia.xicheapp.ui.mall.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.prilenia.xicheapp.data.response.ShopCategoryBean

class ShopCategoryFragmentAdapter(fm: FragmentManager, val list: List<ShopCategoryBean>) :
    FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Fragment {
        return list[position].fragment
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
