/*
 * Builds the app's permission list of two unselected PermissionBean entries; JvmName fixes the
 * Java-facing class name.
 */
@file:JvmName("PermissionBeanKt")

package com.prilenia.xicheapp.data.local

import android.Manifest
import com.prilenia.xicheapp.R

/**
 * Each call builds a new list, so toggling select on one result leaves other callers' lists
 * unchanged.
 */
fun getAppPermissionList():ArrayList<PermissionBean> {
    val list = ArrayList<PermissionBean>()

    // WRITE_EXTERNAL_STORAGE appears in both entries.
    val bean1 = PermissionBean(arrayOf(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE),R.mipmap.icon_per_photo,"相机","用于拍照，更换用户头像",false)
    val bean2 = PermissionBean(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE),R.mipmap.icon_per_save,"写入读取存储器","用于拍照，更换用户头像",false)
    list.add(bean1)
    list.add(bean2)

    return list
}
