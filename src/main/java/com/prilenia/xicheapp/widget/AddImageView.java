/*
 * A single-image slot widget that shows an image with a delete icon. Tapping the image while no
 * URL is set asks for camera and storage permissions, then opens a single-choice gallery picker.
 * The picked item is handed, with this view, to the Listener. The shown image changes only through
 * setRemoteUrl, which also toggles the delete icon. When a URL is set, tapping previews it
 * instead. The operation flag blocks picking and deleting but never previewing.
 */
package com.prilenia.xicheapp.widget;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrafen.library.ext.AppExtKt;
import com.renrafen.library.ext.DialogExtKt;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.prilenia.xicheapp.R;
import com.prilenia.xicheapp.utils.GlideEngine;
import com.prilenia.xicheapp.utils.ImageFileCompressEngine;
import com.prilenia.xicheapp.utils.glide.GlideApp;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class AddImageView extends FrameLayout {
    private ImageView ivImage;
    private ImageView ivDelete;
    /**
     * Assigning this public field directly skips setRemoteUrl, so the displayed image and delete
     * icon are not refreshed.
     */
    public String remoteUrl;
    private Listener listener;
    /**
     * Defaults to true; when false, taps that would pick or delete are ignored, but preview still
     * opens.
     */
    private boolean operation = true;

    public AddImageView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AddImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AddImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this, so ivImage and ivDelete are set before any public method can
     * run; the layout is inflated straight into this FrameLayout.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_add_image, this);
        ivImage = findViewById(R.id.iv_img);
        ivDelete = findViewById(R.id.iv_delete);

        ivImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEmpty treats both null and "" as no image, so after a delete (which stores
                // null) the next tap picks again.
                if (TextUtils.isEmpty(remoteUrl)) {
                    if (!operation)
                        return;
                    toSelectImage();
                } else
                    toPreviewImage();
            }
        });
        ivDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!operation)
                    return;
                setRemoteUrl(null);
            }
        });
    }

    /**
     * The picker is opened only from the granted callback; a cancelled pick does nothing and
     * leaves the current state as is.
     */
    private void toSelectImage() {
        AndPermission.with(getContext())
                .runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PictureSelector.create(AppExtKt.getCurrentActivity())
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setSelectionMode(SelectModeConfig.SINGLE)
                                .setCompressEngine(new ImageFileCompressEngine())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // Guards against a null or empty result before reading
                                        // index 0.
                                        if (result == null || result.isEmpty())
                                            return;
                                        // Only the first item is used, matching SINGLE mode; with
                                        // no listener set, the pick is silently dropped.
                                        if (listener != null)
                                            listener.uploadImage(result.get(0), AddImageView.this);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // On denial the current activity shows a permission dialog with a fixed
                        // message instead of the picker.
                        DialogExtKt.showPermissionDialog(AppExtKt.getCurrentActivity(), "此功能需要同意相机与文件存储权限");
                    }
                }).start();
    }

    /**
     * Wraps the remote URL as the path of a one-item LocalMedia list so the picker's preview
     * screen can load it through the Glide engine.
     */
    private void toPreviewImage() {
        ArrayList<LocalMedia> list = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(remoteUrl);
        list.add(localMedia);

        // Preview starts at position 0 of that list, with its download option hidden.
        PictureSelector.create(AppExtKt.getCurrentActivity())
                .openPreview()
                .isHidePreviewDownload(true)
                .setImageEngine(GlideEngine.createGlideEngine())
                .startActivityPreview(0, false, list);
    }


    /**
     * The value is stored before the view check, so it is kept even if ivImage is null.
     */
    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;

        if (ivImage == null)
            return;
        if (TextUtils.isEmpty(remoteUrl)) {
            // No URL: shows the add placeholder with centerCrop and hides the delete icon.
            GlideApp.with(ivImage).load(R.mipmap.icon_image_add).centerCrop().into(ivImage);
            ivDelete.setVisibility(View.GONE);
        } else {
            // With a URL: loads it with centerInside so the whole image fits, and shows the delete
            // icon.
            GlideApp.with(ivImage).load(remoteUrl).centerInside().into(ivImage);
            ivDelete.setVisibility(View.VISIBLE);
        }
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public boolean isOperation() {
        return operation;
    }

    public void setOperation(boolean operation) {
        this.operation = operation;
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Callback for a picked image; it receives the view so the handler can update it, for example
     * through setRemoteUrl.
     */
    public interface Listener {
        void uploadImage(LocalMedia localMedia, AddImageView view);
    }
}
