/*
 * A Glide transformation that scales by the larger of the two target ratios. The image is shifted
 * left by half the horizontal overflow and not at all vertically, then drawn through FitXY.draw.
 */
package com.prilenia.xicheapp.utils.glide.transformation;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Fills the target size keeping the aspect ratio: centred horizontally, top-aligned, so any
 * overflow is cut from the sides or from the bottom.
 */
public class FitStart extends BitmapTransformation {
    /**
     * The ID feeds hashCode and the disk cache key, so Glide's caches treat all FitStart instances
     * as one transformation. Changing the string gives cached results a new key.
     */
    private static final String ID = "com.prilenia.xicheapp.utils.glide.transformation.FitStart";

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return fitStart(pool, toTransform, outWidth, outHeight);
    }

    public static Bitmap fitStart(BitmapPool pool, Bitmap src, int width, int height) {
        // When the size already matches exactly, the input bitmap itself is returned.
        if (src.getWidth() == width && src.getHeight() == height) {
            return src;
        }
        // For a 100 × 200 source into 300 × 300, scale is max(3, 1.5) = 3, giving 300 × 600. The x
        // offset is 0, and the bottom 300 px fall outside.
        float scale = Math.max((float) width / src.getWidth(), (float) height / src.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // This offset is zero or negative, moving the scaled image left so that its centre lines
        // up with the target's centre.
        matrix.postTranslate((int) ((width - src.getWidth() * scale) * 0.5f + 0.5f), 0);
        return FitXY.draw(pool, src, width, height, matrix);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FitStart;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
    }
}
