/*
 * Rotates a bitmap by a fixed angle, then fits it to the requested size using the chosen ImageView
 * scale type. The rotation is done on a full-size copy before the fit, so the fit sees the rotated
 * dimensions. The angle and the scale type form the disk cache key.
 */
package com.prilenia.xicheapp.utils.glide.transformation;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class RotateTransformation extends BitmapTransformation {
    private float rotateRotationAngle = 0f;
    private ImageView.ScaleType scaleTye = ImageView.ScaleType.CENTER_CROP;

    public RotateTransformation(float rotate) {
        this.rotateRotationAngle = rotate;
    }

    public RotateTransformation(float rotate, ImageView.ScaleType scaleTye) {
        this.rotateRotationAngle = rotate;
        this.scaleTye = scaleTye;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Matrix matrix = new Matrix();
        // Bitmap.createBitmap with a rotate matrix returns the rotated bounding box. Example: a
        // 400x300 source turned 90 degrees gives 300x400.
        matrix.postRotate(rotateRotationAngle);
        Bitmap result = Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);

        Bitmap bitmap;
        // Uses the same scale-type mapping as GlideRoundTransform; unlisted types use centerCrop.
        switch (scaleTye) {
            case FIT_CENTER:
            case MATRIX:
            case FIT_END:
            case CENTER:
                bitmap = TransformationUtils.fitCenter(pool, result, outWidth, outHeight);
                break;
            case FIT_XY:
                bitmap = FitXY.fitXY(pool, result, outWidth, outHeight);
                break;
            case CENTER_INSIDE:
                bitmap = TransformationUtils.centerInside(pool, result, outWidth, outHeight);
                break;
            case FIT_START:
                bitmap = FitStart.fitStart(pool, result, outWidth, outHeight);
                break;
            case CENTER_CROP:
            default:
                bitmap = TransformationUtils.centerCrop(pool, result, outWidth, outHeight);
        }

        return bitmap;
    }

    public String getId() {
        // Built from the angle and scale type. For example, 90f with CENTER_CROP gives
        // "rotate90.0CENTER_CROP".
        return "rotate" + rotateRotationAngle + scaleTye;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Glide's Key charset is passed as a Charset, so getBytes throws no checked exception
        // here.
        messageDigest.update(getId().getBytes(CHARSET));
    }
}
