/*
 * Callback pair for an image upload outcome: a URL together with the optional AddImageView it
 * belongs to, or an error message.
 */
package com.prilenia.xicheapp.ui.merchants.listener

import com.prilenia.xicheapp.widget.AddImageView

interface UploadResultCallback {
    //上传成功
    fun onSuccess(imageUrl: String, addImageView: AddImageView?)

    //上传失败
    fun onFailure(msg: String)
}
