/*
 * Static helpers behind GlideRequest's extra methods. Each takes a request or options builder,
 * applies one disk cache strategy or one of the app's transformations, and returns what that
 * builder call returns, so chaining continues.
 */
package com.prilenia.xicheapp.utils.glide;

import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.prilenia.xicheapp.utils.glide.transformation.FitStart;
import com.prilenia.xicheapp.utils.glide.transformation.FitX;
import com.prilenia.xicheapp.utils.glide.transformation.FitXY;
import com.prilenia.xicheapp.utils.glide.transformation.GlideRoundTransform;
import com.prilenia.xicheapp.utils.glide.transformation.RotateTransformation;

public class IGlideExtension {

    /**
     * Private so the class is used only through its static methods.
     */
    private IGlideExtension() {

    }

    public static BaseRequestOptions<?> cacheResource(BaseRequestOptions<?> requestOptions) {
        // RESOURCE caches the decoded, transformed result; DATA below caches the original source
        // bytes; ALL caches both.
        return requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    public static BaseRequestOptions<?> cacheData(BaseRequestOptions<?> requestOptions) {
        return requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA);
    }

    public static BaseRequestOptions<?> cacheAll(BaseRequestOptions<?> requestOptions) {
        return requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * 图片顶部对齐裁剪（只在水平方向，居中裁剪)_居中裁剪
     */
    public static BaseRequestOptions<?> fitStart(BaseRequestOptions<?> requestOptions) {
        // transform replaces any earlier transformation on the builder, so combining fitStart()
        // with centerCrop() keeps only the last one.
        return requestOptions.transform(new FitStart());
    }

    /**
     * 自动适应裁剪
     */
    public static BaseRequestOptions<?> fitXY(BaseRequestOptions<?> requestOptions) {
        return requestOptions.transform(new FitXY());
    }

    /**
     * 自动适当裁剪
     */
    public static BaseRequestOptions<?> fitX(BaseRequestOptions<?> requestOptions) {
        return requestOptions.transform(new FitX());
    }

    public static BaseRequestOptions<?> fitStart(BaseRequestOptions<?> requestOptions, int radius) {
        // The radius is passed unchanged to GlideRoundTransform together with a scale type; the
        // next two methods differ only in that scale type.
        return requestOptions.transform(new GlideRoundTransform(radius, ImageView.ScaleType.FIT_START));
    }

    public static BaseRequestOptions<?> centerInside(BaseRequestOptions<?> requestOptions, int radius) {
        return requestOptions.transform(new GlideRoundTransform(radius, ImageView.ScaleType.CENTER_INSIDE));
    }

    public static BaseRequestOptions<?> centerCrop(BaseRequestOptions<?> requestOptions, int radius) {
        return requestOptions.transform(new GlideRoundTransform(radius, ImageView.ScaleType.CENTER_CROP));
    }

    public static BaseRequestOptions<?> rotate(BaseRequestOptions<?> requestOptions, int rotate, ImageView.ScaleType scaleTye) {
        // The one-argument rotate below leaves the scale type to RotateTransformation's own
        // constructor.
        return requestOptions.transform(new RotateTransformation(rotate, scaleTye));
    }

    public static BaseRequestOptions<?> rotate(BaseRequestOptions<?> requestOptions, int rotate) {
        return requestOptions.transform(new RotateTransformation(rotate));
    }

}
