/*
 * Shows one image full screen with no title bar, from a URL passed as the "url" intent extra.
 * start() builds that intent, initView loads the image with Glide into ivImg, and the back button
 * closes the screen.
 */
package com.prilenia.xicheapp.ui.merchants.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.renrafen.library.ext.clickNoRepeat
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.databinding.ActivityFullImageBinding
import com.prilenia.xicheapp.ui.merchants.viewmodel.MerchantsViewModel
import com.prilenia.xicheapp.utils.glide.GlideApp

class FullImageActivity : BaseNewActivity<MerchantsViewModel, ActivityFullImageBinding>() {

    /**
     * Read lazily from the intent on first use in loadImage; a missing extra becomes an empty
     * string, not null.
     */
    private val url by lazy { intent.getStringExtra("url") ?: "" }

    override fun initImmersionBar() {

    }

    override fun showToolBar(): Boolean = false

    override fun beforeInitView() {
        super.beforeInitView()
        // Android requires requestWindowFeature to be called before the content view is set, or it
        // throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.ivBack.clickNoRepeat {
            onBackPressed()
        }
        loadImage()
    }

    private fun loadImage() {
        GlideApp.with(this).load((url)).fitXY().into(mDataBind.ivImg)
    }


    companion object {
        @JvmStatic
        fun start(context: Context, url: String) {
            // The extra key must match the one read by url above.
            val intent =
                Intent(context, FullImageActivity::class.java).putExtra("url", url)
            context.startActivity(intent)
        }
    }


}
