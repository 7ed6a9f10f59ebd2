// Stand-in for XUpdate (com.github.xuexiangjys:XUpdate), a small replacement written from the app's
// calls: one update check. It asks the configured http service with the url and the params, hands
// the answer to the parser and, when the parsed entity has a newer version, shows a prompt whose
// button downloads the apk through the http service and opens it for install.
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class UpdateManager {

    private final Builder builder;
    private final XUpdate global = XUpdate.get();
    private final Handler main = new Handler(Looper.getMainLooper());

    private UpdateManager(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        final Context context;
        String updateUrl;
        final Map<String, Object> params = new LinkedHashMap<>();
        IUpdateParser parser;
        boolean autoMode = XUpdate.get().autoMode;
        float widthRatio;
        int themeColor;
        int buttonTextColor;
        int topResId;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /** Added to the global params, replacing one with the same key. */
        public Builder param(String key, Object value) {
            params.put(key, value);
            return this;
        }

        /** The prompt's width as a share of the screen width. */
        public Builder promptWidthRatio(float widthRatio) {
            this.widthRatio = widthRatio;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public Builder isAutoMode(boolean autoMode) {
            this.autoMode = autoMode;
            return this;
        }

        /** The download always runs in the background, without a notification. */
        public Builder supportBackgroundUpdate(boolean backgroundUpdate) {
            return this;
        }

        /** The prompt button's color. */
        public Builder themeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder promptButtonTextColor(int buttonTextColor) {
            this.buttonTextColor = buttonTextColor;
            return this;
        }

        /** The image at the top of the prompt. */
        public Builder promptTopResId(int topResId) {
            this.topResId = topResId;
            return this;
        }

        public void update() {
            new UpdateManager(this).check();
        }
    }

    private void check() {
        IUpdateHttpService http = global.httpService;
        if (http == null || builder.parser == null) {
            global.onFailure(new UpdateError(UpdateError.ERROR.CHECK_NET_REQUEST, "没有设置版本检查服务"));
            return;
        }
        if (global.wifiOnly && !onWifi()) {
            global.onFailure(new UpdateError(UpdateError.ERROR.CHECK_NO_WIFI, "当前不是WiFi网络"));
            return;
        }
        Map<String, Object> params = new LinkedHashMap<>(global.params);
        params.putAll(builder.params);
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(final String result) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        onAnswer(result);
                    }
                });
            }

            @Override
            public void onError(final Throwable throwable) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        global.onFailure(new UpdateError(UpdateError.ERROR.CHECK_NET_REQUEST, "版本检查请求失败", throwable));
                    }
                });
            }
        };
        if (global.isGet) {
            http.asyncGet(builder.updateUrl, params, callback);
        } else {
            http.asyncPost(builder.updateUrl, params, callback);
        }
    }

    private boolean onWifi() {
        ConnectivityManager cm = (ConnectivityManager) builder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private void onAnswer(String json) {
        if (TextUtils.isEmpty(json)) {
            global.onFailure(new UpdateError(UpdateError.ERROR.CHECK_JSON_EMPTY, "版本信息为空"));
            return;
        }
        UpdateEntity entity;
        try {
            entity = builder.parser.parseJson(json);
        } catch (Exception e) {
            global.onFailure(new UpdateError(UpdateError.ERROR.CHECK_PARSE, "版本信息解析失败", e));
            return;
        }
        if (entity == null || !entity.isHasUpdate()) {
            global.onFailure(new UpdateError(UpdateError.ERROR.CHECK_NO_NEW_VERSION, "已经是最新版本"));
        } else if (builder.autoMode) {
            download(entity);
        } else {
            prompt(entity);
        }
    }

    private void prompt(final UpdateEntity entity) {
        Context context = builder.context;
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            global.onFailure(new UpdateError(UpdateError.ERROR.PROMPT_ACTIVITY_DESTROY, "无法显示升级提示"));
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        if (builder.topResId != 0) {
            ImageView top = new ImageView(context);
            top.setAdjustViewBounds(true);
            top.setImageResource(builder.topResId);
            box.addView(top, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        TextView title = new TextView(context);
        title.setText("是否升级到" + entity.getVersionName() + "版本？");
        title.setTextSize(16);
        title.setPadding(pad, pad, pad, pad / 2);
        box.addView(title);
        TextView content = new TextView(context);
        content.setText(entity.getUpdateContent());
        content.setPadding(pad, 0, pad, pad);
        box.addView(content);
        Button button = new Button(context);
        button.setText("升级");
        if (builder.themeColor != 0) {
            button.setBackgroundColor(builder.themeColor);
        }
        if (builder.buttonTextColor != 0) {
            button.setTextColor(builder.buttonTextColor);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(pad, 0, pad, pad);
        box.addView(button, lp);

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(box)
                .setCancelable(!entity.isForce())
                .create();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!entity.isForce()) {
                    dialog.dismiss();
                }
                download(entity);
            }
        });
        dialog.show();
        if (builder.widthRatio > 0) {
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * builder.widthRatio);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void download(UpdateEntity entity) {
        Context context = builder.context;
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        String url = entity.getDownloadUrl();
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name) || !name.endsWith(".apk")) {
            name = "update_" + entity.getVersionCode() + ".apk";
        }
        global.httpService.download(url, dir.getPath(), name, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(float progress, long total) {
            }

            @Override
            public void onSuccess(final File file) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        install(file);
                    }
                });
            }

            @Override
            public void onError(final Throwable throwable) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        global.onFailure(new UpdateError(UpdateError.ERROR.DOWNLOAD_FAILED, "新版本下载失败", throwable));
                    }
                });
            }
        });
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The application context from init outlives the activity that asked for the update.
        Context context = global.context != null ? global.context : builder.context;
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // No installer, or file uris refused (the app declares no FileProvider for its apk).
            global.onFailure(new UpdateError(UpdateError.ERROR.INSTALL_FAILED, "安装失败", e));
        }
    }
}
