/*
 * Fits a bitmap according to an ImageView scale type and then rounds its corners for Glide.
 * transform picks a fitting step from the scale type, and roundCrop paints the fitted bitmap
 * through a shader into a same-sized rounded rectangle. The corner radius is fixed in pixels at
 * construction. The radius and the scale type drive equals, hashCode and the disk cache key.
 */
package com.prilenia.xicheapp.utils.glide.transformation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.Objects;

public class GlideRoundTransform extends BitmapTransformation {
    private float radius = 0f;
    private ImageView.ScaleType scaleTye = ImageView.ScaleType.CENTER_CROP;

    public GlideRoundTransform(int dp) {
        super();
        // The dp value is converted with the system display density. Example: 4 dp at density 3
        // gives a 12 px radius.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    public GlideRoundTransform(int dp, ImageView.ScaleType scaleTye) {
        super();
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
        this.scaleTye = scaleTye;
    }

    public GlideRoundTransform() {
        // Defaults to a 4 dp radius with CENTER_CROP.
        this(4);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap;
        // FIT_CENTER, MATRIX, FIT_END and CENTER all use Glide's fitCenter. CENTER_CROP and any
        // type not listed fall through to centerCrop.
        switch (scaleTye) {
            case FIT_CENTER:
            case MATRIX:
            case FIT_END:
            case CENTER:
                bitmap = TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
                break;
            case FIT_XY:
                bitmap = FitXY.fitXY(pool, toTransform, outWidth, outHeight);
                break;
            case CENTER_INSIDE:
                bitmap = TransformationUtils.centerInside(pool, toTransform, outWidth, outHeight);
                break;
            case FIT_START:
                bitmap = FitStart.fitStart(pool, toTransform, outWidth, outHeight);
                break;
            case CENTER_CROP:
            default:
                bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        }
        return roundCrop(pool, bitmap);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        // A null result from the fit step is passed on as null.
        if (source == null) return null;
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The CLAMP shader maps source pixels one to one onto the canvas. The rounded rectangle
        // over the full bounds therefore shows the whole image, with only the corners left
        // undrawn.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    public String getId() {
        // The radius is rounded to whole pixels. Example: 12 px with CENTER_CROP gives the class
        // name followed by "12CENTER_CROP".
        return getClass().getName() + Math.round(radius) + scaleTye.toString();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        try {
            messageDigest.update(getId().getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GlideRoundTransform that = (GlideRoundTransform) o;

        if (Float.compare(that.radius, radius) != 0) return false;
        return scaleTye == that.scaleTye;

    }

    @Override
    public int hashCode() {
        return Objects.hash(radius, scaleTye);
    }
}
