/*
 * Sets Glide's process-wide setup: an in-memory bitmap pool and resource cache, a 60 × 1024 × 1024
 * = 62,914,560-byte disk cache in the app's internal cache directory, worker pools, the log level
 * and default request options. Manifest module scanning is turned off, so only this module
 * configures Glide.
 */
package com.prilenia.xicheapp.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

public class GlideConfiguration extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

        // 设置 Bitmap 池
        builder.setBitmapPool(new LruBitmapPool(100L));
        // 内存缓存
        builder.setMemoryCache(new LruResourceCache(100L));
        // 硬盘缓存（60MB）
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context,
                62914560L));

        builder.setResizeExecutor(GlideExecutor.newSourceExecutor());
        builder.setDiskCacheExecutor(GlideExecutor.newDiskCacheExecutor());

        builder.setLogLevel(Log.INFO);

        // Every request starts from these defaults, and its own calls override them.
        // PREFER_RGB_565 uses 2 bytes per pixel instead of 4, so a 1000×1000 image takes about 2
        // MB rather than 4 MB. Bitmaps are kept out of hardware memory, so their pixels stay
        // readable in software.
        builder.setDefaultRequestOptions(
                new RequestOptions().disallowHardwareConfig()
                        .encodeFormat(Bitmap.CompressFormat.WEBP)
                        .format(DecodeFormat.PREFER_RGB_565)
        );

    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);
    }
}
