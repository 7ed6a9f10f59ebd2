/*
 * Holds the FIT_XY transformation and the draw helper that all three fit transformations share.
 * Each transformation builds a Matrix, and draw renders src through it into a bitmap taken from
 * Glide's BitmapPool.
 */
package com.prilenia.xicheapp.utils.glide.transformation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Stretches the bitmap to exactly the target size, like ImageView.ScaleType.FIT_XY.
 */
public class FitXY extends BitmapTransformation {
    private static final String ID = "com.prilenia.xicheapp.utils.glide.transformation.FitXY";

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return fitXY(pool, toTransform, outWidth, outHeight);
    }

    public static Bitmap fitXY(BitmapPool pool, Bitmap src, int width, int height) {
        if (src.getWidth() == width && src.getHeight() == height) {
            return src;
        }
        Matrix matrix = new Matrix();
        // The x and y scales are independent, so the aspect ratio changes. For 100 × 50 into 200 ×
        // 200, x scales by 2 and y by 4.
        matrix.setScale((float) width / src.getWidth(), (float) height / src.getHeight());
        return draw(pool, src, width, height, matrix);
    }

    /**
     * Draws src through matrix into a pooled bitmap of the given size; FitStart and FitX share it.
     */
    static Bitmap draw(BitmapPool pool, Bitmap src, int width, int height, Matrix matrix) {
        // A bitmap with no known config falls back to ARGB_8888.
        Bitmap.Config config = src.getConfig() != null ? src.getConfig() : Bitmap.Config.ARGB_8888;
        // The pool hands back a bitmap of exactly width × height, either reused or new.
        Bitmap result = pool.get(width, height, config);
        // setAlpha copies src's has-alpha flag to the result, so an opaque source stays opaque.
        TransformationUtils.setAlpha(src, result);
        Canvas canvas = new Canvas(result);
        // PAINT_FLAGS turn on bitmap filtering and dithering, which smooths the scaled draw.
        canvas.drawBitmap(src, matrix, new Paint(TransformationUtils.PAINT_FLAGS));
        // Detaching the bitmap from the canvas leaves result free for Glide to pass on or return
        // to the pool.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by type alone, which matches the single fixed ID.
        return o instanceof FitXY;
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
