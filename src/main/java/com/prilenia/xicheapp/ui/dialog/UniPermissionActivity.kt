/*
 * Runs a full-screen, dialog-style activity that checks and requests the runtime permissions
 * listed in a PermissionEvent, then reports the outcome back over EventBus. The event is passed in
 * the launching intent and read once. A hint card asks the user first, and confirming hands the
 * request to AndPermission. On grant, most types post the event and close. Type 1 instead shows a
 * list for taking or picking a photo, uploads the chosen file through the view model, and posts
 * the event carrying the returned image URL once imageLiveData reports it.
 */
package com.prilenia.xicheapp.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.logE
import com.renrafen.library.ext.showPermissionDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.data.event.PermissionEvent
import com.prilenia.xicheapp.databinding.DialogUniPermissionHintBinding
import com.prilenia.xicheapp.ui.dialog.adapter.StringSelectAdapter
import com.prilenia.xicheapp.ui.main.viewmodel.CommonViewModel
import com.prilenia.xicheapp.utils.GlideEngine
import com.prilenia.xicheapp.utils.ImageFileCompressEngine
import com.prilenia.xicheapp.utils.ImageFileCropEngine
import com.yanzhenjie.permission.AndPermission
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * app 内统一弹权限的activity  弹出dialog提示用户，然后打开对应的权限
 */
class UniPermissionActivity: BaseNewActivity<CommonViewModel, DialogUniPermissionHintBinding>() {

    companion object{
        @JvmStatic
        fun start(context: Context, event: PermissionEvent) {
            // The extra key must match the one read in permissionEvent, otherwise the activity
            // falls back to an empty event.
            val startIntent = Intent(context, UniPermissionActivity::class.java)
                .putExtra("permissionEvent", event)
            context.startActivity(startIntent)
        }
    }

    /**
     * Read once on first use, and an empty PermissionEvent is used when the extra is missing. The
     * later steps set allow and data on this same instance before posting it.
     */
    val permissionEvent:PermissionEvent by lazy {
        intent.getParcelableExtra<PermissionEvent>("permissionEvent")?:PermissionEvent()
    }

    val permissionAdapter: StringSelectAdapter = StringSelectAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // 设置窗口前设置
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Window features and flags are applied before super.onCreate, because Android requires
        // requestWindowFeature to run before the content view is set.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
    }

    override fun showToolBar(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        val mDataBind = mDataBind

        // When every listed permission is already granted, the hint card is never shown and the
        // flow continues at once.
        if (AndPermission.hasPermissions(this, permissionEvent.filePermission.toTypedArray())) {
            onGrantedNext()
        } else {
            mDataBind.cardHint.visibility = View.VISIBLE
        }
        mDataBind.tvContent.text = "${permissionEvent.hintText} 请点击\"好的\"授予app相关权限"

        // 取消授权
        mDataBind.tvCancel.clickNoRepeat {finish()}

        // 确认授权
        mDataBind.tvConfirm.clickNoRepeat {
            // The card is hidden first so it does not sit behind the system permission prompt.
            mDataBind.cardHint.visibility = View.GONE
            AndPermission.with(this)
                .runtime()
                .permission(permissionEvent.filePermission.toTypedArray())
                .onGranted {
                    onGrantedNext()
                }
                .onDenied {
                    // 显示弹窗 用户 取消后也关闭
                    mDataBind.vBg.alpha = 0f
                    this.showPermissionDialog(permissionEvent.hintText, { finish() }, { finish() })
                }
                .start()
        }

        // Tapping outside closes the activity only when the hint card is hidden. While it is
        // visible, the user must use cancel or confirm.
        mDataBind.layoutRoot.clickNoRepeat {
            if (mDataBind.cardHint.visibility == View.VISIBLE) {
                return@clickNoRepeat
            }
            finish()
        }

        mDataBind.tvCancel2.clickNoRepeat {
            finish()
        }

        // adapter
        mDataBind.rcView.layoutManager = LinearLayoutManager(this)
        mDataBind.rcView.adapter = permissionAdapter
        // The list order matters: onClickNextSelectImage treats position 0 as camera and position
        // 1 as gallery.
        permissionAdapter.setNewInstance(permissionEvent.filePermissionNext)
        permissionAdapter.setOnItemClickListener { _, view, position ->
            kotlin.run {
              this.onClickNextItem(position)
            }
        }

        val alphaAnim = AnimationUtils.loadAnimation(this, R.anim.alpha_in)

        // The background fades in 250 ms after setup instead of appearing with the window.
        mDataBind.vBg.postDelayed({
            mDataBind.vBg.alpha = 1f
            mDataBind.vBg.startAnimation(alphaAnim)
        }, 250)
    }

    override fun initObserver() {
        // A null URL counts as a failed upload and closes the activity without posting. Otherwise
        // the URL is stored under "imageUrl" and the event is posted with allow set to true.
        mViewModel.imageLiveData.observe(this){imageUrl ->
            if (imageUrl == null) {
                finish()
            } else {
                val nextData = Bundle()
                nextData.putString("imageUrl", imageUrl)
                permissionEvent.data = nextData
                permissionEvent.allow = true
                EventBus.getDefault().post(permissionEvent)
                finish()
            }
        }
    }

    fun onGrantedNext() {
        // allow is set before branching, so both the posted event and the later type 1 upload
        // event carry it as true.
        permissionEvent.allow = true
        if (permissionEvent.permissionType == 1) {
            mDataBind.cardHint.visibility = View.GONE
            mDataBind.layoutPermission.visibility = View.VISIBLE
            // 如果是传图类型
        } else {
            EventBus.getDefault().post(permissionEvent)
            finish()
        }
    }

    fun onClickNextItem(position:Int) {
        // Item clicks are acted on only for type 1. For every other type they are ignored.
        if (permissionEvent.permissionType == 1) {
            onClickNextSelectImage(position)
        }
    }


    /**
     * 选择图片类型之后的点击
     */
    fun onClickNextSelectImage(position: Int) {
        // Positions other than 0 and 1 do nothing.
        when(position) {
            0 -> {
                this.selectImageByCamera()
            }
            1 -> {
              this.selectImageByPhoto()
            }
        }
    }

    /**
     * 从相册中选择img
     */
    private fun selectImageByPhoto() {
        // The gallery picker takes a single image, then compresses it and crops it under a
        // circular dimmed overlay. Only the first result is uploaded, and cancelling leaves the
        // activity open.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCompressEngine(ImageFileCompressEngine())
            .setCropEngine(ImageFileCropEngine().setCircleDimmedLayer(true))
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: java.util.ArrayList<LocalMedia?>?) {
                    result?.let {list ->
                        uploadImage(list[0]!!)
                    }?:run {
                        onCancel()
                    }
                }

                override fun onCancel() {

                }

            })
    }

    /**
     * 拍照image
     */
    private fun selectImageByCamera() {
        // The camera flow uses the same compress and crop steps as the gallery flow but sets no
        // image engine.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(ImageFileCompressEngine())
            .setCropEngine(ImageFileCropEngine().setCircleDimmedLayer(true))
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: java.util.ArrayList<LocalMedia?>?) {
                    result?.let {
                        uploadImage(it[0]!!)
                    }?: kotlin.run {
                        onCancel()
                    }
                }

                override fun onCancel() {

                }

            })
    }

    private fun uploadImage(result: LocalMedia) {
        // The most processed file is preferred: cropped, then compressed, then sandbox copy, then
        // the original path. For example, with cropping skipped but a compressed file present,
        // compressPath is used.
        val file: File = if (!TextUtils.isEmpty(result.cutPath)) {
            File(result.cutPath)
        } else if (!TextUtils.isEmpty(result.compressPath)) {
            File(result.compressPath)
        } else if (!TextUtils.isEmpty(result.sandboxPath)) {
            File(result.sandboxPath)
        } else {
            File(result.path)
        }
        "cutPath =${result.cutPath}  compressPath=${result.compressPath}  sandboxPath=${result.sandboxPath} path=${result.path}".logE()
        file.absolutePath.logE()
        // The upload result comes back asynchronously through imageLiveData, which initObserver
        // handles.
        mViewModel.uploadImage(file)
    }


    override fun finish() {
        // The background is cleared before closing so it does not linger during the exit
        // animation.
        mDataBind.vBg.alpha = 0f
        super.finish()
        // The picker list slides out from the bottom, and any other state fades out.
        if (mDataBind.layoutPermission.visibility == View.VISIBLE) {
            overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out)
        } else {
            overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
        }
    }
}
