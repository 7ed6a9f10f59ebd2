/*
 * Backs the main ViewPager2 with five fixed pages, mapping each PAGE_ constant to a newly created
 * fragment; FragmentStateAdapter then holds and restores those fragments.
 */
package com.prilenia.xicheapp.ui.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.prilenia.xicheapp.ui.main.fragment.HomeFragment
import com.prilenia.xicheapp.ui.main.fragment.MineFragment
import com.prilenia.xicheapp.ui.main.fragment.ShopCartFragment
import com.prilenia.xicheapp.ui.main.fragment.StoreFragment
import com.prilenia.xicheapp.ui.mall.fragment.MallFragment

class MainAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa){
    /**
     * The constants are both page positions and the keys createFragment matches, so they must stay
     * 0 to 4 in step with getItemCount.
     */
    companion object{
        const val PAGE_HOME=0
        const val PAGE_STORE=1
        const val PAGE_SHOP_CART = 2
        const val PAGE_MALL=3
        const val PAGE_MINE=4
    }

    override fun createFragment(position: Int): Fragment {
        // Any position outside 0 to 4 throws IllegalArgumentException.
        return when (position) {
            PAGE_HOME -> HomeFragment()
            PAGE_STORE -> StoreFragment()
            PAGE_SHOP_CART -> ShopCartFragment()
            PAGE_MALL -> MallFragment()
            PAGE_MINE -> MineFragment()
            else -> throw IllegalArgumentException("no page at $position")
        }
    }

    /** One page per constant, PAGE_HOME to PAGE_MINE. */
    override fun getItemCount(): Int {
        return PAGE_MINE + 1
    }

}
