/*
 * Collects a user's avatar, nickname and gender and saves them through PerfectViewModel. An avatar
 * change runs through several steps: a permission hint dialog, a bottom list offering camera or
 * album, a runtime permission request, the picture picker with compression and circular crop, and
 * then the view model's upload. userLogoUrl is the state shared across these steps. The upload
 * result comes back on userLogoLiveData, which stores the new URL, redraws the avatar and
 * recolours the save button. Saving checks the same three fields as the button colouring, and a
 * result of 0 broadcasts UpdateUserInfo and closes the screen.
 */
package com.prilenia.xicheapp.ui.login.activity

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.hideOffKeyboard
import com.renrafen.library.ext.showPermissionDialog
import com.renrafen.library.ext.showPermissionHintDialog
import com.renrafen.library.ext.toast
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.app.ext.initBack
import com.prilenia.xicheapp.data.event.UpdateUserInfo
import com.prilenia.xicheapp.databinding.ActivityPerfectInfoBinding
import com.prilenia.xicheapp.listener.SimpleTextWatcher
import com.prilenia.xicheapp.ui.login.viewmodel.PerfectViewModel
import com.prilenia.xicheapp.utils.GlideEngine
import com.prilenia.xicheapp.utils.ImageFileCompressEngine
import com.prilenia.xicheapp.utils.ImageFileCropEngine
import com.prilenia.xicheapp.utils.UserCache
import com.prilenia.xicheapp.utils.glide.GlideApp
import com.yanzhenjie.permission.AndPermission
import java.io.File
import org.greenrobot.eventbus.EventBus

class PerfectInfoActivity : BaseNewActivity<PerfectViewModel, ActivityPerfectInfoBinding>() {
    /**
     * Starts from the cached logo so a user who already has one can save without uploading again.
     * It is replaced by every userLogoLiveData emission, including null, and a null or empty value
     * blocks saving.
     */
    private var userLogoUrl = UserCache.getUserLogo()

    override fun initView(savedInstanceState: Bundle?) {
        // The toolbar back arrow goes through onBackPressed, so it clears the cached user info
        // just as the system back key does.
        mToolbar.initBack("完善用户信息", true) {
            onBackPressed()
        }

        GlideApp.with(mDataBind.ivUserHead)
            .load(UserCache.getUserLogo())
            .circleCrop()
            .into(mDataBind.ivUserHead)

        // The text watcher and the gender listener below recompute the save button colour on every
        // edit, so it always matches the current field state.
        mDataBind.etUserName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                updateSaveBtn()
            }
        })

        mDataBind.rgGender.setOnCheckedChangeListener { group, i ->
            updateSaveBtn()
        }

        mDataBind.vHeadClick.clickNoRepeat {
            val permissions: Array<String>
            val permissionTips: String
            val ss = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            permissionTips = "设置头像需要相机与文件存储权限"
            permissions = ss

            // The hint dialog comes first and the bottom list opens only from its callback. The
            // actual runtime request happens per choice, so the camera choice asks for camera plus
            // storage and the album choice asks for storage only.
            showPermissionHintDialog(
                permissionTips, {
                    XPopup.Builder(this@PerfectInfoActivity)
                        .asBottomList(
                            null,
                            arrayOf("拍照", "相册"),
                            null,
                            -1,
                            false
                        ) { i, s ->
                            when (i) {
                                // Index 0 is the first list entry, the camera. The picker opens
                                // only from onGranted, and a denial just shows a dialog.
                                0 -> {
                                    AndPermission
                                        .with(this@PerfectInfoActivity)
                                        .runtime()
                                        .permission(
                                            arrayOf(
                                                Manifest.permission.CAMERA,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                                            )
                                        )
                                        .onGranted { data ->
                                            changeHeadByCamera()
                                        }
                                        .onDenied { data ->
                                            showPermissionDialog("此功能需要同意相机与文件存储权限")

                                        }
                                        .start()
                                }

                                // Index 1 is the album. It needs only the storage permission,
                                // because the gallery picker does not use the camera.
                                1 -> {
                                    AndPermission
                                        .with(this@PerfectInfoActivity)
                                        .runtime()
                                        .permission(
                                            arrayOf(
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                                            )
                                        )
                                        .onGranted { data ->
                                            changeHeadByPhoto()
                                        }
                                        .onDenied { data ->
                                            showPermissionDialog("此功能需要同意相机与文件存储权限")

                                        }
                                        .start()
                                }
                            }
                        }
                        .show()
                },
                permissions = *permissions
            )


        }

        mDataBind.btnSave.clickNoRepeat {
            saveUserInfo()
        }
    }


    override fun initObserver() {
        // userLogoUrl is assigned before the null check, so a null upload result clears any
        // earlier logo and turns the save button back to the disabled colour. updateSaveBtn runs
        // on every emission for that reason.
        mViewModel.userLogoLiveData.observe(this) {
            userLogoUrl = it
            if (it != null) {
                GlideApp.with(mDataBind.ivUserHead)
                    .load(it)
                    .circleCrop()
                    .into(mDataBind.ivUserHead)
            }
            updateSaveBtn()
        }
        mViewModel.saveLiveData.observe(this) {
            // Only a value of 0 counts as success here; any other value leaves the screen open
            // with no message. finish() does not pass through onBackPressed, so the cache is kept
            // after a successful save.
            if (it == 0) {
                toast("修改成功")
                EventBus.getDefault().post(UpdateUserInfo())
                finish()
            }
        }
    }

    fun changeHeadByCamera() {
        PictureSelector.create(this@PerfectInfoActivity)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(ImageFileCompressEngine())
            .setCropEngine(ImageFileCropEngine().setCircleDimmedLayer(true))
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // The picker opens in single-image mode, so only the first result is used.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    uploadHeadImage(result[0])
                }

                override fun onCancel() {}
            })
    }

    fun changeHeadByPhoto() {
        PictureSelector.create(this@PerfectInfoActivity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCompressEngine(ImageFileCompressEngine())
            .setCropEngine(ImageFileCropEngine().setCircleDimmedLayer(true))
            .forResult(object :
                OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    uploadHeadImage(result[0])
                }

                // A cancelled gallery pick does nothing, leaving the current avatar and
                // userLogoUrl unchanged.
                override fun onCancel() {}
            })
    }

    private fun uploadHeadImage(localMedia: LocalMedia) {
        // Picks the most processed file that exists, checking cutPath first, then compressPath,
        // then sandboxPath, then the original path. For example, a cropped photo has a cutPath, so
        // the cropped file is uploaded even if a compressed copy also exists.
        val file = if (!TextUtils.isEmpty(localMedia.cutPath)) {
            File(localMedia.cutPath)
        } else if (!TextUtils.isEmpty(localMedia.compressPath)) {
            File(localMedia.compressPath)
        } else if (!TextUtils.isEmpty(localMedia.sandboxPath)) {
            File(localMedia.sandboxPath)
        } else {
            File(localMedia.path)
        }
        mViewModel.uploadHeadImage(file)
    }

    private fun saveUserInfo() {
        // These checks run in the same order as updateSaveBtn: avatar, nickname, gender. The
        // button is only recoloured and never disabled, so a tap still reaches this method and the
        // first missing field is reported by toast.
        if (TextUtils.isEmpty(userLogoUrl)) {
            toast("请上传头像")
            return
        }
        if (TextUtils.isEmpty(mDataBind.etUserName.text)) {
            toast("请输入昵称")
            return
        }
        if (mDataBind.rgGender.checkedRadioButtonId == -1) {
            toast("请选择性别")
            return
        }
        // The non-null assertion holds because the empty check above returns on null. Gender is
        // sent as "1" when rb_men is checked and "2" for any other checked button.
        mViewModel.saveUserInfo(
            userLogoUrl!!,
            mDataBind.etUserName.text.toString(),
            if (
                mDataBind.rgGender.checkedRadioButtonId == R.id.rb_men
            )
                "1"
            else "2"

        )
    }

    /**
     * Only the background colour changes here. Whether saving is allowed is decided again in
     * saveUserInfo.
     */
    private fun updateSaveBtn() {
        if (TextUtils.isEmpty(userLogoUrl)) {
            mDataBind.btnSave.setBackgroundResource(R.color.btn_disabled)
            return
        }
        if (TextUtils.isEmpty(mDataBind.etUserName.text)) {
            mDataBind.btnSave.setBackgroundResource(R.color.btn_disabled)
            return
        }
        if (mDataBind.rgGender.checkedRadioButtonId == -1) {
            mDataBind.btnSave.setBackgroundResource(R.color.btn_disabled)
            return
        }
        mDataBind.btnSave.setBackgroundResource(R.color.colorMain)
    }

    override fun initImmersionBar() {
        ImmersionBar
            .with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            // The check runs only on ACTION_DOWN, so a drag that starts inside the field and moves
            // out does not hide the keyboard. The event is always passed on to super, so normal
            // touch handling continues.
            if (isShouldHideKeyboard(view, ev)) {
                hideOffKeyboard(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    // 判定是否需要隐藏
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // Returns true only when an EditText has focus and the touch falls outside its adjusted
        // bounds. Any other focused view, or no focus at all, leaves the keyboard alone.
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)

            val expandSize = 20 // px 范围调整

            // For a field at (100, 200) in the window, 300 wide and 50 high, the bounds are left
            // 80, top 180, right 400 and bottom 250. A touch at (50, 220) is therefore outside and
            // hides the keyboard, while a touch at (90, 190) is inside.
            val left = l[0] - expandSize
            val top = l[1] - expandSize
            val bottom = top + v.height + expandSize
            val right = v.width + left + expandSize

            val clickX = event.x
            val clickY = event.y

            return !(clickX > left && clickX < right && clickY > top && clickY < bottom)
        }
        return false
    }

    override fun onBackPressed() {

        // Clears the cached user info before leaving, so backing out of this screen discards the
        // session data.
        UserCache.cleanUserInfo()
        super.onBackPressed()
    }

}
