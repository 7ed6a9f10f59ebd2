/*
 * Builds a share card from a RewardBean, showing a QR code of inviteUrl, the invite code, an
 * avatar and adText. It offers two share buttons, a save-as-image button and a close button.
 * onCreate binds the views and then calls updateBean. updateBean is also how the card is refreshed
 * later, and the click handlers read the current result when tapped.
 */
package com.prilenia.xicheapp.ui.dialog

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.getDp
import com.renrafen.library.ext.showPermissionHintDialog
import com.renrafen.library.ext.toast
import com.bumptech.glide.Glide
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.response.RewardBean
import com.prilenia.xicheapp.utils.QRCodeUtil
import com.prilenia.xicheapp.utils.ShareUtils
import com.prilenia.xicheapp.utils.UserCache
import com.yanzhenjie.permission.AndPermission

class ShareEggsDialog(context: Context, var result: RewardBean,val titleText:String) :
    Dialog(context, R.style.dialog_common_style) {

    /**
     * All view fields stay null until onCreate, so an updateBean call made before that only stores
     * the bean.
     */
    var layoutContent: View? = null
    var ivQrCode: ImageView? = null
    var tvCode: TextView? = null
    var ivUserHead: ImageView? = null
    var tvShareText: TextView? = null
    var vShareToFriends: View? = null
    var tvShareToWx: TextView? = null
    var tvSave: TextView? = null
    var ivClose: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_share_eggs)
        layoutContent = findViewById(R.id.layout_content)
        ivQrCode = findViewById(R.id.iv_qr_code)
        tvCode = findViewById(R.id.tv_code)
        ivUserHead = findViewById(R.id.iv_user_head)
        tvShareText = findViewById(R.id.tv_share_text)
        vShareToFriends = findViewById(R.id.v_share_to_friends)
        tvShareToWx = findViewById(R.id.tv_share_to_wx)
        tvSave = findViewById(R.id.tv_save)
        ivClose = findViewById(R.id.iv_close)
        // Must come after the findViewById calls, or the ?. calls inside updateBean would skip
        // every view.
        updateBean(result)

        // The two share buttons differ only in the Boolean passed to shareWebToWx: true here,
        // false for tvShareToWx.
        vShareToFriends?.clickNoRepeat {
            ShareUtils.shareWebToWx(context, result.inviteUrl, true, "快来砸金蛋", result.adText)
        }
        tvShareToWx?.clickNoRepeat {
            ShareUtils.shareWebToWx(context, result.inviteUrl, false, "快来砸金蛋", result.adText)
        }
        tvSave?.clickNoRepeat {
            // Both branches render layoutContent, the whole card including its QR code, to an
            // image. Without the storage permission, saving waits for the hint dialog's onClick.
            if (!AndPermission.hasPermissions(
                    context, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                // The spread operator passes the one-element array as the vararg.
                showPermissionHintDialog(
                    permissions = *arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    content = "保存图片需要开启读取权限",
                    onClick = {
                        ShareUtils.saveBitmapByView(layoutContent)
                        toast("保存成功")
                    })
            } else {
                ShareUtils.saveBitmapByView(layoutContent)
                toast("保存成功")
            }

        }
        ivClose?.clickNoRepeat {
            dismiss()
        }

        // The window wraps its content in both dimensions, and onWindowAttributesChanged applies
        // the edited attributes.
        window?.run {
            setWindowAnimations(R.style.dialog_scale_in)

            val layoutParams = attributes
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            onWindowAttributesChanged(layoutParams)
        }
    }

    fun updateBean(result: RewardBean) {
        this.result = result
        // getDp(33) for both sides gives a square bitmap that encodes inviteUrl.
        ivQrCode?.setImageBitmap(
            QRCodeUtil.createQRCodeBitmap(result.inviteUrl, getDp(33), getDp(33))
        )
        tvCode?.text = "邀请码：${result.inviteCode}"

        ivUserHead?.run {
            // A null logo falls back to the cached user logo, which also serves as the error
            // image, and the result is cropped to a circle.
            Glide.with(this).load(result.logo ?: UserCache.getUserLogo())
                .error(UserCache.getUserLogo()).circleCrop().into(this)
        }
        tvShareText?.text = result.adText

    }

}
