/*
 * Supplies a ViewPager with one page per CategoryBean in list, each built by that bean's
 * getFragment called with the adapter's type, which defaults to 0.
 */
package com.prilenia.xicheapp.ui.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.prilenia.xicheapp.app.base.BaseNewFragment
import com.prilenia.xicheapp.data.response.CategoryBean

import java.util.ArrayList

class CategoryFragmentAdapter(fm: FragmentManager
        , val list: ArrayList<CategoryBean>,
                              val type:Int=0) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Fragment {
        val fragment: BaseNewFragment<*, *> = list[position].getFragment(type)
        // The cast throws ClassCastException if the returned object is not a Fragment.
        return fragment as Fragment
    }

    override fun getItemPosition(`object`: Any): Int {
        // Every page reports as gone, so notifyDataSetChanged removes and re-adds all pages.
        return POSITION_NONE
    }
}
