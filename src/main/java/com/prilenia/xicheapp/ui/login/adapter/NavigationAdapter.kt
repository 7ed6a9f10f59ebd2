/*
 * Serves prebuilt views as the pages of a pager. Callers fill list first; instantiateItem attaches
 * list[position] to the container and returns that same view as the page key, isViewFromObject
 * matches by identity, and destroyItem detaches it again, so each view is reused rather than
 * recreated.
 */
package com.prilenia.xicheapp.ui.login.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter

/**
 * @Description:  启动引导页Adapter
 */

class NavigationAdapter(context: Context) : PagerAdapter() {
    /**
     * Pages in position order; it must hold at least two views, because getCount always reports 2
     * and the return in instantiateItem indexes it outside the try.
     */
    val list = ArrayList<View>()

    private fun createView(context: Context, resourcesId: Int): ImageView {
        val view = ImageView(context)
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        view.setBackgroundResource(resourcesId)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        // The count is fixed at two no matter how many views list holds.
        return 2
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is View) {
            container.removeView(obj)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        try {
            // A view that already has a parent is only re-attached when that parent is a ViewGroup
            if (list[position].parent != null) {
                if (list[position].parent is ViewGroup) {
                    (list[position].parent as ViewGroup).removeView(list[position])
                    // The view is moved here from its old parent, because a view can have only one
                    // parent at a time.
                    container.addView(list[position], 0)
                }
            } else {
                container.addView(list[position], 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return list[position]
    }
}
