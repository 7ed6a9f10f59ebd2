/*
 * Hosts a single VideoFragment in fragment_container with the toolbar hidden, adding it only on
 * first creation because after recreation the fragment manager restores the existing fragment and
 * a second add would stack a duplicate.
 */
package com.prilenia.xicheapp.ui.main.activity

import android.os.Bundle
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.databinding.ActivityDyBinding
import com.prilenia.xicheapp.ui.main.fragment.VideoFragment
import com.prilenia.xicheapp.ui.main.viewmodel.HomeViewModel

class DYActivity : BaseNewActivity<HomeViewModel, ActivityDyBinding>() {


    override fun initView(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(R.id.fragment_container, VideoFragment.newInstance())
            commit()
        }
    }

    override fun showToolBar() = false

}
