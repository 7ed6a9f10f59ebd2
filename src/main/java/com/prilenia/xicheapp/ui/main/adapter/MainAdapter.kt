package com.prilenia.xicheapp.ui.main.adapter

import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.prilenia.xicheapp.ui.main.fragment.HomeFragment
import com.prilenia.xicheapp.ui.main.fragment.MineFragment
import com.prilenia.xicheapp.ui.main.fragment.ShopCartFragment
import com.prilenia.xicheapp.ui.main.fragment.StoreFragment
import com.prilenia.xicheapp.ui.mall.fragment.MallFragment

class MainAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa){
    companion object{
        const val PAGE_HOME=0
        const val PAGE_STORE=1
        const val PAGE_SHOP_CART = 2
        const val PAGE_MALL=3
        const val PAGE_MINE=4
    }

    /**
     * All five pages are created up front to set the page count; createFragment builds a fresh
     * fragment per position.
     */
    private val fragments = SparseArray<Fragment>()

    init {
        fragments.put(PAGE_HOME,HomeFragment())
        fragments.put(PAGE_STORE,StoreFragment())
        fragments.put(PAGE_SHOP_CART,ShopCartFragment())
        fragments.put(PAGE_MALL,MallFragment())
        fragments.put(PAGE_MINE, MineFragment())
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            PAGE_HOME -> HomeFragment()
            PAGE_STORE -> StoreFragment()
            PAGE_SHOP_CART -> ShopCartFragment()
            PAGE_MALL -> MallFragment()
            PAGE_MINE -> MineFragment()
            else -> fragments.get(position)
        }
    }

    /**
     * The count is the map size, so keys must run from 0 without gaps, or get(position) returns
     * null.
     */
    override fun getItemCount(): Int {
        return fragments.size()
    }

}
