/*
 * Blurs a bitmap for Glide, optionally tinting it with a solid color first. The constructor splits
 * any radius above 25 into a downsampling factor and a radius of 25. transform draws the source
 * into a bitmap shrunk by that factor, blurs it with a RenderScript intrinsic, and scales it back
 * to the source size. equals, hashCode and the cache id depend only on sampling, radius and color,
 * never on the Context.
 */
package com.prilenia.xicheapp.utils.glide.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.Objects;

public class BlurTransformation extends BitmapTransformation {

    private static final float DEFAULT_SAMPLING = 1;
    public static final float DEFAULT_RADIUS = 25;
    /**
     * ScriptIntrinsicBlur takes radii only up to 25, so larger requests are met by downsampling
     * instead.
     */
    public static final float MAX_RADIUS = 25;
    private static final String ID = "org.ligboy.glide.BlurTransformation";

    private Context mContext;
    private float mSampling = DEFAULT_SAMPLING;
    private float mRadius;
    private int mColor;



    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BlurTransformation that = (BlurTransformation) o;

        if (Float.compare(that.mSampling, mSampling) != 0) return false;
        if (Float.compare(that.mRadius, mRadius) != 0) return false;
        return mColor == that.mColor;

    }

    @Override
    public int hashCode() {
        return Objects.hash(mSampling, mRadius, mColor);
    }

    public String getId() {
        // Example: sampling 1, radius 25 and color 0 append "1.025.00" to ID.
        return ID + mSampling + mRadius + mColor;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        try {
            messageDigest.update(getId().getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public BlurTransformation(Context context) {
        this(context, DEFAULT_RADIUS, 0);
    }

    public BlurTransformation(Context context, float radius) {
        this(context, radius, 0);
    }

    public BlurTransformation(Context context, float radius, int color) {
        mContext = context;

        // Example: radius 50 gives sampling 2 and radius 25, so the image is blurred at half size
        // and then scaled back up. A radius of 25 or less keeps sampling at 1.
        if (radius > MAX_RADIUS) {
            mSampling = radius / MAX_RADIUS;
            mRadius = MAX_RADIUS;
        } else {
            mRadius = radius;
        }
        mColor = color;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

        boolean withoutSampling = mSampling == 1;
        final int width = toTransform.getWidth();
        final int height = toTransform.getHeight();
        int scaledWidth;
        int scaledHeight;
        if(withoutSampling){
            scaledWidth = width;
            scaledHeight = height;
        }else{
            // Example: a 400x300 source with sampling 2 gives a 200x150 working bitmap; the int
            // cast drops any fraction.
            scaledWidth = (int) (width / mSampling);
            scaledHeight = (int) (height / mSampling);
        }
        Bitmap bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        if (mSampling != 1.0f) {
            // Scaling by 1/sampling lets the full source, drawn at 0,0, exactly cover the smaller
            // bitmap.
            canvas.scale(1 / mSampling, 1 / mSampling);
        }
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // SRC_ATOP paints the color only where the source has alpha. With the default color 0 the
        // pixels pass through unchanged.
        paint.setColorFilter(new PorterDuffColorFilter(mColor, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(toTransform, 0, 0, paint);

        // Gaussian Blur
        RenderScript rs = RenderScript.create(mContext);
        // The blur reads from and writes to separate allocations of one type, then copies the
        // result back into the working bitmap. A fresh RenderScript context is created and
        // destroyed on each call.
        Allocation input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        Allocation output = Allocation.createTyped(rs, input.getType());
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        blur.setInput(input);
        blur.setRadius(mRadius);
        blur.forEach(output);
        output.copyTo(bitmap);
        rs.destroy();

        if(withoutSampling){
            return bitmap;
        }

        // The result keeps the source width and height rather than outWidth/outHeight. The small
        // intermediate bitmap is recycled, not returned to the pool.
        Bitmap transformed = Bitmap.createScaledBitmap(bitmap, width, height, true);
        bitmap.recycle();

        return transformed;
    }


    /**
     * Defaults to radius 25 and color 0, and builds through the three-argument constructor, so the
     * same radius splitting applies.
     */
    public static class Builder {

        private Context mContext;
        private float mRadius = DEFAULT_RADIUS;
        private int mColor = 0;

        public Builder(Context context) {
            this.mContext = context;
        }

        public float getRadius() {
            return mRadius;
        }

        public Builder setRadius(float mRadius) {
            this.mRadius = mRadius;
            return this;
        }

        public int getColor() {
            return mColor;
        }

        public Builder setColor(int mColor) {
            this.mColor = mColor;
            return this;
        }

        public BlurTransformation build() {
            return new BlurTransformation(mContext, mRadius, mColor);
        }
    }
}
