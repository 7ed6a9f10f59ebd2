/*
 * Shows a merchant's payment QR code and can save a shareable image of it. start() passes a
 * PaymentCodeBean in the Intent, and initView reads it back, closing the screen if it is missing.
 * initView then shows the store name, draws the QR code sized to its view, and fills a four-column
 * grid of operations. Tapping the fourth grid entry runs saveToPhoto, which builds an offscreen
 * share layout once, caches it in shareView and hands it to ViewImageUtils.
 */
package com.prilenia.xicheapp.ui.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.getDp
import com.renrafen.library.ext.toast
import com.gyf.immersionbar.ImmersionBar
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.data.local.OperaBean
import com.prilenia.xicheapp.data.response.PaymentCodeBean
import com.prilenia.xicheapp.databinding.ActivityPaymentCodeBinding
import com.prilenia.xicheapp.ui.main.adapter.PaymentCodeOperaAdapter
import com.prilenia.xicheapp.ui.main.viewmodel.MerchantModel
import com.prilenia.xicheapp.utils.QRCodeUtil
import com.prilenia.xicheapp.utils.ViewImageUtils

class PaymentCodeActivity : BaseNewActivity<MerchantModel, ActivityPaymentCodeBinding>() {

    /**
     * Set from the Intent in initView; the rest of the activity reads it only through safe calls.
     */
    var codeBean: PaymentCodeBean? = null
    /**
     * Built on the first save and reused afterwards, so later saves keep the store name and QR
     * code from the first one.
     */
    var shareView: View? = null//分享时的视图

    companion object {
        @JvmStatic
        fun start(context: Context, paymentCodeBean: PaymentCodeBean) {
            context.startActivity(
                Intent(context, PaymentCodeActivity::class.java)
                    .putExtra("paymentCodeBean", paymentCodeBean)
            )
        }
    }
    override fun showToolBar(): Boolean {
        return false
    }
    /**
     * With the toolbar hidden, titleBar on the close button keeps it clear of the status bar.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mDataBind.ivClose)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        codeBean = intent.getParcelableExtra("paymentCodeBean")
        // Returning here skips all listener and adapter setup for a screen that is closing.
        if (codeBean == null) {
            finish()
            return
        }
        mDataBind.ivClose.clickNoRepeat {
            onBackPressed()
        }
        mDataBind.tvStoreName.text = codeBean?.storeName
        // Posting waits until after layout, so the QR bitmap uses the view's real width and height
        // instead of zero.
        mDataBind.ivQrCode.post {
            if (isFinishing) return@post
            val bitmap = QRCodeUtil.createQRCodeBitmap(
                codeBean?.snV2,
                mDataBind.ivQrCode.width,
                mDataBind.ivQrCode.height
            )
            mDataBind.ivQrCode.setImageBitmap(bitmap)
        }

        val mAdapter = PaymentCodeOperaAdapter()
        mDataBind.rcOperate.layoutManager = GridLayoutManager(this, 4)
        mDataBind.rcOperate.adapter = mAdapter
        mAdapter.setNewInstance(getShowOperas())
        // The positions follow the order built in getShowOperas; only index 3, the save entry, has
        // an action.
        mAdapter.setOnItemClickListener { _, _, position ->
            when (position) {
                3 -> {//保存至相册
                    saveToPhoto()
                }
            }
        }
    }

    /**
     * The order here matters because the click handler in initView picks actions by index.
     */
    private fun getShowOperas(): MutableList<OperaBean> {
        val mDatas = mutableListOf<OperaBean>()
        mDatas.add(OperaBean("车豆子", R.mipmap.ic_opera_chedouzi))
        mDatas.add(OperaBean("支付宝", R.mipmap.ic_opera_zfb))
        mDatas.add(OperaBean("微信支付", R.mipmap.ic_opera_wx))
        mDatas.add(OperaBean("保存至相册", R.mipmap.ic_opera_save))
        return mDatas
    }

    //保存到相册
    private fun saveToPhoto() {
        if (shareView == null) {
            val view =
                LayoutInflater.from(this).inflate(R.layout.layout_share_payment_code, null, false)
            val tvStoreName = view.findViewById<TextView>(R.id.tv_store_name)
            val ivQRCode = view.findViewById<ImageView>(R.id.iv_qr_code)
            val rcView = view.findViewById<RecyclerView>(R.id.rc_view)

            tvStoreName.text = codeBean?.storeName
            // A fixed 203dp size is used because this inflated view has not been measured yet.
            ivQRCode.setImageBitmap(
                QRCodeUtil.createQRCodeBitmap(codeBean?.snV2, getDp(203), getDp(203))
            )
            val mAdapter = PaymentCodeOperaAdapter()
            // Three columns fit the three entries from getShareOperas.
            rcView.layoutManager = GridLayoutManager(this, 3)
            rcView.adapter = mAdapter
            mAdapter.setNewInstance(getShareOperas())

            //按屏幕尺寸测量并布局，以便转换为 bitmap
            val screenWidth = windowManager.run {
                val outMetrics = DisplayMetrics()
                defaultDisplay.getMetrics(outMetrics)
                outMetrics.widthPixels
            }
            val screenHeight = windowManager.run {
                val outMetrics = DisplayMetrics()
                defaultDisplay.getMetrics(outMetrics)
                outMetrics.heightPixels
            }
            // A detached view has no size until it is measured. EXACTLY fixes the width to the
            // screen, and AT_MOST lets the content set the height up to the screen height. For
            // example, on a 1080×2340 screen with 1500px of content, it measures 1080×1500.
            val specWidth = View.MeasureSpec.makeMeasureSpec(
                screenWidth, View.MeasureSpec.EXACTLY
            )
            val specHeight = View.MeasureSpec.makeMeasureSpec(
                screenHeight, View.MeasureSpec.AT_MOST
            )
            view.measure(specWidth, specHeight)
            // Layout at the origin gives the children their positions, so the view can be drawn
            // into a bitmap.
            view.layout(
                0,
                0,
                view.measuredWidth,
                view.measuredHeight
            )
            shareView = view
        }
        shareView?.let {
            ViewImageUtils.saveBitmapByView(it)
            toast("保存成功")
        }
    }

    /**
     * The same first three entries as getShowOperas, without the save entry.
     */
    private fun getShareOperas(): MutableList<OperaBean> {
        val mDatas = mutableListOf<OperaBean>()
        mDatas.add(OperaBean("车豆子", R.mipmap.ic_opera_chedouzi))
        mDatas.add(OperaBean("支付宝", R.mipmap.ic_opera_zfb))
        mDatas.add(OperaBean("微信支付", R.mipmap.ic_opera_wx))
        return mDatas
    }


}
