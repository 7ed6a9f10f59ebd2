/*
 * A Glide transformation that matches the target width only. The output height comes from the
 * image rather than from outHeight, and drawing goes through FitXY.draw.
 */
package com.prilenia.xicheapp.utils.glide.transformation;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Scales the bitmap to the target width keeping the aspect ratio; the height follows the image,
 * so nothing is cut.
 */
public class FitX extends BitmapTransformation {
    /**
     * The ID gives every FitX the same cache identity in hashCode and in the disk cache key.
     */
    private static final String ID = "com.prilenia.xicheapp.utils.glide.transformation.FitX";

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Only the width is compared: a bitmap already at outWidth is returned untouched, whatever
        // outHeight is.
        if (toTransform.getWidth() == outWidth) {
            return toTransform;
        }
        float scale = (float) outWidth / toTransform.getWidth();
        // For 400 × 300 into outWidth 200, scale is 0.5 and height is 150. max(1, …) keeps a very
        // wide image from rounding to 0 rows.
        int height = Math.max(1, Math.round(toTransform.getHeight() * scale));
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        return FitXY.draw(pool, toTransform, outWidth, height, matrix);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FitX;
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
