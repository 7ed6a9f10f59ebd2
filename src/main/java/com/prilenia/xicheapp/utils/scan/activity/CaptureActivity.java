/*
 * Hosts the QR scanner screen and routes decoded text to the matching action. onCreate places a
 * CaptureFragment whose results, like those of images picked from the gallery, go through
 * analyzeCallback into handleResult. handleResult shows any code without one of the three known
 * prefixes in a dialog. It passes the rest to a prefix-specific handler, which either opens
 * StorePayActivity with a device code or posts a CouponEvent, closing the screen in both cases.
 * Gallery access is gated by a hint dialog and a runtime permission request; on denial, a reusable
 * dialog leads to the app's settings.
 */
package com.prilenia.xicheapp.utils.scan.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renrafen.library.ext.DialogExtKt;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.prilenia.xicheapp.R;
import com.prilenia.xicheapp.data.event.CouponEvent;
import com.prilenia.xicheapp.ui.main.activity.StorePayActivity;
import com.prilenia.xicheapp.utils.GlideEngine;
import com.prilenia.xicheapp.utils.StringUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

public class CaptureActivity extends AppCompatActivity {

    ImageView ivBack;
    TextView tvPhoto;
    /**
     * HEAD lacks the colon that HEAD2 has, so text starting with one prefix never starts with the
     * other. Both carry a "type:code" payload, while HEAD3 is followed directly by a device code.
     */
    public static final String HEAD = "carwashapp//";
    public static final String HEAD2 = "carwashapp://";
    public static final String HEAD3 = "https://api.carwash.example/qrpay/";
    /**
     * Created on the first permission denial and reused on later ones.
     */
    private MaterialDialog settingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.camera);

        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvPhoto = (TextView) findViewById(R.id.tv_photo);

        CaptureFragment captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // The fragment fills fl_zxing_container and reports decodes through analyzeCallback.
        // Camera setup errors are only printed and never shown to the user.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();
        captureFragment.setCameraInitCallBack(new CaptureFragment.CameraInitCallBack() {
            @Override
            public void callBack(Exception e) {
                if (e != null) {
                    e.printStackTrace();
                }
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPhotoPermission();
            }
        });

    }

    /**
     * Shared by the camera fragment and the gallery path. The decoded bitmap is recycled right
     * away because only the text is used. A failed decode shows a toast and leaves the screen
     * open.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            if (mBitmap != null) {
                mBitmap.recycle();
            }
            handleResult(result);
        }

        @Override
        public void onAnalyzeFailed() {
            ToastUtils.show("未识别到二维码/识别二维码失败");
        }
    };

    private void checkPhotoPermission() {
        // The permission request itself runs inside the function handed to
        // showPermissionHintDialog.
        DialogExtKt.showPermissionHintDialog(this, "进入相册需要文件读取/存储权限", new Function0<Unit>() {
            @Override
            public Unit invoke() {
                AndPermission.with(CaptureActivity.this)
                        .runtime()
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                toPhoto();
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                // The settings dialog is built once and shown again on every later
                                // denial. Its positive button opens this app's system details
                                // page, where the permission can be granted by hand.
                                if (settingDialog == null) {
                                    settingDialog = new MaterialDialog(CaptureActivity.this, MaterialDialog.getDEFAULT_BEHAVIOR())
                                            .cornerRadius(8f, null)
                                            .cancelOnTouchOutside(false)
                                            .title(null, "温馨提示")
                                            .message(null, "进入相册需要文件读取/存储权限", null)
                                            .negativeButton(null, "取消", new Function1<MaterialDialog, Unit>() {
                                                @Override
                                                public Unit invoke(MaterialDialog materialDialog) {
                                                    materialDialog.dismiss();
                                                    return null;
                                                }
                                            })
                                            .positiveButton(null, "去设置", new Function1<MaterialDialog, Unit>() {
                                                @Override
                                                public Unit invoke(MaterialDialog materialDialog) {
                                                    Intent intent = new Intent();
                                                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                                    startActivity(intent);

                                                    materialDialog.dismiss();
                                                    return null;
                                                }
                                            });
                                }

                                settingDialog.show();
                            }
                        })
                        .start();
                return null;
            }
        }, null, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");


    }

    private void toPhoto() {
        // Opens the gallery for a single image, without a camera entry, and loads thumbnails
        // through GlideEngine.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)//是否显示拍照按钮
                .setSelectionMode(SelectModeConfig.SINGLE)//单选
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        try {
                            // A null or empty list means nothing was picked, so nothing happens.
                            if (result == null || result.size() == 0) { //如果取消选择
                                return;
                            }
                            String path = result.get(0).getPath();
                            // Only the first picked image's path is decoded. The outcome is
                            // forwarded to analyzeCallback, so gallery and camera results are
                            // handled the same way. Any exception while reading the selection is
                            // printed and swallowed.
                            CodeUtils.analyzeBitmap(path, new CodeUtils.AnalyzeCallback() {
                                @Override
                                public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                                    analyzeCallback.onAnalyzeSuccess(mBitmap, result);
                                }

                                @Override
                                public void onAnalyzeFailed() {
                                    analyzeCallback.onAnalyzeFailed();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    public void handleResult(final String result) {
        // An empty decode shows a toast and keeps the scanner open.
        if (result == null || TextUtils.isEmpty(result)) {
            ToastUtils.show("二维码识别为空");
            return;
        }
        boolean isSelfQrCode = isSelfQrCode(result);
        // Foreign codes are shown as text. The copy button puts the text on the clipboard, and
        // both buttons then close the scanner.
        if (!isSelfQrCode) {
            new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR())
                    .cornerRadius(8f, null)
                    .cancelOnTouchOutside(false)
                    .title(null, "解析内容")
                    .message(null, result, null)
                    .negativeButton(null, "复制", new Function1<MaterialDialog, Unit>() {
                        @Override
                        public Unit invoke(MaterialDialog materialDialog) {
                            StringUtil.toClipboard(result, "复制成功", "复制失败");
                            materialDialog.dismiss();
                            finish();
                            return null;
                        }
                    })
                    .positiveButton(null, "确定", new Function1<MaterialDialog, Unit>() {
                        @Override
                        public Unit invoke(MaterialDialog materialDialog) {
                            materialDialog.dismiss();
                            finish();
                            return null;
                        }
                    })
                    .show();
            return;
        }

        // isSelfQrCode has already matched one of these prefixes, so one branch always runs.
        if (result.startsWith(HEAD)) {
            dealWithHead1(result);
        } else if (result.startsWith(HEAD2)) {
            dealWithHead2(result);
        } else if (result.startsWith(HEAD3)) {
            dealWithHead3(result);
        }
    }

    private void dealWithHead1(String result) {
        if (TextUtils.isEmpty(result)) return;
        // Example: "carwashapp//1:SN123" leaves "1:SN123", which splits into type 1 and code SN123
        // and opens payment. Parts after the second are ignored. "carwashapp//1:" splits to one
        // element because String.split drops trailing empty strings, so it gets the format-error
        // toast.
        String subStr = result.substring(HEAD.length());
        String[] split = subStr.split(":");
        if (split.length < 2) {
            ToastUtils.show("该二维码格式错误，请联系运营");
            return;
        }
        String type = split[0];
        String code = split[1];

        // Type 1 opens payment, and type 2 posts the code as a CouponEvent and closes the scanner.
        // Any other type shows a toast and leaves the scanner open.
        if ("1".equals(type)) {
            toPayActivity(code);
        } else if ("2".equals(type)) {
            EventBus.getDefault().post(new CouponEvent(code));
            finish();
        } else {
            ToastUtils.show("当前app版本不支持该二维码，请升级app版本");
        }
    }

    private void dealWithHead2(String result) {
        if (TextUtils.isEmpty(result)) return;
        String subStr = result.substring(HEAD2.length());
        String[] split = subStr.split(":");
        if (split.length < 2) {
            ToastUtils.show("该二维码格式错误，请联系运营");
            return;
        }
        String type = split[0];
        String code = split[1];
        if ("1".equals(type)) {
            toPayActivity(code);
        } else if ("2".equals(type)) {
            EventBus.getDefault().post(new CouponEvent(code));
            finish();
        } else {
            ToastUtils.show("当前app版本不支持该二维码，请升级app版本");
        }
    }

    private void dealWithHead3(String result) {
        if (TextUtils.isEmpty(result)) return;
        // Everything after the prefix is used as the device code without further checks. Text
        // equal to the prefix alone passes an empty string.
        String substring = result.substring(HEAD3.length());
        toPayActivity(substring);
    }

    /**
     * 判断是否为本应用要解析的二维码
     */
    private boolean isSelfQrCode(String result) {
        // Checks the same three prefixes that handleResult dispatches on, in the same order.
        if (TextUtils.isEmpty(result)) return false;
        if (result.startsWith(HEAD)) {
            return true;
        } else if (result.startsWith(HEAD2)) {
            return true;
        } else if (result.startsWith(HEAD3)) {
            return true;
        }
        return false;
    }

    public void toPayActivity(String deviceSn) {
        // Because the scanner finishes right after starting payment, going back from payment skips
        // the scanner.
        StorePayActivity.start(CaptureActivity.this, deviceSn);
        finish();
    }
}
