/*
 * Pairs a display title with a Fragment; the out variance lets implementations for subclasses be
 * used as FragmentData<Fragment>.
 */
package com.prilenia.xicheapp.data.bean

import androidx.fragment.app.Fragment

interface FragmentData<out T:Fragment> {
    fun getFragmentTitle(): CharSequence
    fun getFragment(): T
}
