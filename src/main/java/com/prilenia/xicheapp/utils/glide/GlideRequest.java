/*
 * Typed image request builder that keeps the app's own type through a fluent chain. Nearly every
 * method calls the matching RequestBuilder method and casts the result back, so a chain such as
 * centerCrop().placeholder(...) still exposes the extra methods at the end. Those extra methods
 * pass this builder to IGlideExtension's static helpers, which set a disk cache strategy or add
 * one of the app's bitmap transformations. New chains come from GlideRequests.as through the
 * four-argument constructor, and the copying constructor makes a File-typed request for downloads.
 * The casts hold because the parent returns this builder or a clone of it, and a clone keeps the
 * runtime class.
 */
package com.prilenia.xicheapp.utils.glide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

@SuppressLint("CheckResult")
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType>
        implements Cloneable {
    /**
     * Copies another builder's state into a request with a new transcode class;
     * getDownloadOnlyRequest uses it to turn the current request into one that yields a File.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass,
                 RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Starts a fresh chain bound to a Glide instance, the RequestManager that will track the
     * request, the wanted result class and a context.
     */
    GlideRequest(@NonNull Glide glide,
                 RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    protected GlideRequest<File> getDownloadOnlyRequest() {
        // The copy keeps this request's model and options, and the inherited download-only options
        // are then laid on top. The returned builder therefore fetches the source data into the
        // disk cache and yields its File instead of a decoded image.
        return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(
            @FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // The multiplier is a fraction of the target size from 0 to 1: 0.5 on a 400×400 view loads
        // at 200×200, saving memory at the cost of sharpness.
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(
            boolean flag) {
        return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        // With true, the load succeeds only from the memory or disk cache; a cache miss fails the
        // request instead of fetching the source.
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // cacheResource, cacheData and cacheAll at the end of this class all land here through
        // IGlideExtension, so the last of these calls in a chain wins.
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
        // The placeholder shows while loading. The fallback below shows when the model is null,
        // and the error drawable shows when the load fails, or for a null model if no fallback is
        // set.
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int id) {
        return (GlideRequest<TranscodeType>) super.placeholder(id);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.fallback(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fallback(@DrawableRes int id) {
        return (GlideRequest<TranscodeType>) super.fallback(id);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.error(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(@DrawableRes int id) {
        return (GlideRequest<TranscodeType>) super.error(id);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean flag) {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        // Sizes are in pixels and replace the target's measured size; override(300) below is the
        // same as override(300, 300).
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> override(int size) {
        return (GlideRequest<TranscodeType>) super.override(size);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
        return (GlideRequest<TranscodeType>) super.signature(signature);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> set(
            @NonNull Option<Y> option, @NonNull Y y) {
        // Stores a typed option value on this request; the Option's type parameter ties y to the
        // right type at compile time.
        return (GlideRequest<TranscodeType>) super.set(option, y);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
        return (GlideRequest<TranscodeType>) super.decode(clazz);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>) super.encodeFormat(format);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> encodeQuality(int i) {
        // Quality from 0 to 100 for bitmaps Glide encodes; with the WebP default from
        // GlideConfiguration, this sets the WebP compression level of cached resources.
        return (GlideRequest<TranscodeType>) super.encodeQuality(i);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> frame(long l) {
        // Time, in microseconds, of the video frame to decode when the model is a video.
        return (GlideRequest<TranscodeType>) super.frame(l);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat decodeFormat) {
        // Replaces the PREFER_RGB_565 default from GlideConfiguration for this request only, for
        // example with PREFER_ARGB_8888 where 16-bit colour banding would show.
        return (GlideRequest<TranscodeType>) super.format(decodeFormat);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        // Already on by default through GlideConfiguration, so calling it changes nothing for
        // requests that keep those defaults.
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> timeout(int timeoutMs) {
        // Timeout in milliseconds for HTTP-backed loads.
        return (GlideRequest<TranscodeType>) super.timeout(timeoutMs);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        // The optional variants leave resource types that have no matching transformation
        // untouched. centerCrop() and the other plain variants fail such a load instead.
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transform(
            @NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transform(
            @NonNull Transformation<Bitmap>... transformations) {
        // Several transformations are applied in the given order, each working on the previous
        // one's output, for example a crop followed by a rounding pass.
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }

    @SuppressWarnings({"unchecked", "varargs"})
    @NonNull
    @CheckResult
    @Override
    @Deprecated
    public GlideRequest<TranscodeType> transforms(
            @NonNull Transformation<Bitmap>... transformations) {
        // Behaves like the varargs transform above and is marked deprecated in the parent.
        return (GlideRequest<TranscodeType>) super.transforms(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalTransform(
            @NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> clazz,
                                                             @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(clazz,
                transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> clazz,
                                                     @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(clazz, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> dontTransform() {
        // Clears every transformation, including those Glide would add from an ImageView's scale
        // type in into().
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> lock() {
        // After lock, further option changes throw unless autoClone is used. autoClone also locks,
        // but each later change returns a modified copy, so a shared base builder is left
        // unaltered.
        return (GlideRequest<TranscodeType>) super.lock();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> autoClone() {
        return (GlideRequest<TranscodeType>) super.autoClone();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
        // Merges the given options into this builder; values set in requestOptions overwrite the
        // ones already set here.
        return (GlideRequest<TranscodeType>) super.apply(requestOptions);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transition(
            @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> listener(
            @Nullable RequestListener<TranscodeType> requestListener) {
        // Replaces any listeners already added, while addListener below appends one, so calling
        // listener after addListener drops the earlier listeners.
        return (GlideRequest<TranscodeType>) super.listener(requestListener);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> addListener(
            @Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.addListener(requestListener);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(
            @Nullable RequestBuilder<TranscodeType> builder) {
        // Starts a second request when this one fails. error(Object) below does the same with just
        // a new model and this builder's options.
        return (GlideRequest<TranscodeType>) super.error(builder);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(@Nullable Object o) {
        return (GlideRequest<TranscodeType>) super.error(o);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> thumbnail(
            @Nullable RequestBuilder<TranscodeType> builder) {
        // The thumbnail request runs in parallel, and its result shows until the full image
        // arrives; it is dropped if the full load finishes first.
        return (GlideRequest<TranscodeType>) super.thumbnail(builder);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    @SafeVarargs
    public final GlideRequest<TranscodeType> thumbnail(
            @Nullable RequestBuilder<TranscodeType>... builders) {
        // Final because @SafeVarargs is allowed only on methods that cannot be overridden.
        return (GlideRequest<TranscodeType>) super.thumbnail(builders);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> thumbnail(
            @Nullable List<RequestBuilder<TranscodeType>> requests) {
        return (GlideRequest<TranscodeType>) super.thumbnail(requests);
    }

    @NonNull
    @CheckResult
    @Override
    @Deprecated
    public GlideRequest<TranscodeType> thumbnail(float f) {
        // Loads the same model at a fraction of the target size as a thumbnail: 0.1 on a 500×500
        // target gives 50×50.
        return (GlideRequest<TranscodeType>) super.thumbnail(f);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object o) {
        // Sets the model to load; a null model shows the fallback or error drawable instead of
        // throwing an exception.
        return (GlideRequest<TranscodeType>) super.load(o);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable String s) {
        return (GlideRequest<TranscodeType>) super.load(s);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer id) {
        // Resource id of a drawable or raw resource in this app.
        return (GlideRequest<TranscodeType>) super.load(id);
    }

    @Deprecated
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable byte[] bytes) {
        return (GlideRequest<TranscodeType>) super.load(bytes);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> clone() {
        // Cloning lets a configured builder serve as a base; later changes on the copy leave the
        // original as it was.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    // extension
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> cacheResource() {
        // Each extension hands this builder to IGlideExtension and casts the result back. The cast
        // holds because the helper calls the overridden methods on this same object.
        return (GlideRequest<TranscodeType>) IGlideExtension.cacheResource(this);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> cacheData() {
        return (GlideRequest<TranscodeType>) IGlideExtension.cacheData(this);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> cacheAll() {
        return (GlideRequest<TranscodeType>) IGlideExtension.cacheAll(this);
    }

    /**
     * 图片顶部对齐裁剪（只在水平方向，居中裁剪)_居中裁剪
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fitStart() {
        // Adds the FitStart transformation through IGlideExtension, replacing earlier
        // transformations in this chain.
        return (GlideRequest<TranscodeType>) IGlideExtension.fitStart(this);
    }

    /**
     * 自动适应裁剪
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fitXY() {
        return (GlideRequest<TranscodeType>) IGlideExtension.fitXY(this);
    }

    /**
     * 自动适当裁剪
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fitX() {
        return (GlideRequest<TranscodeType>) IGlideExtension.fitX(this);
    }


    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fitStart(int radius) {
        // The radius and a scale type are handed to GlideRoundTransform; centerInside(int) and
        // centerCrop(int) below differ only in that scale type.
        return (GlideRequest<TranscodeType>) IGlideExtension.fitStart(this, radius);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerInside(int radius) {
        return (GlideRequest<TranscodeType>) IGlideExtension.centerInside(this, radius);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerCrop(int radius) {
        return (GlideRequest<TranscodeType>) IGlideExtension.centerCrop(this, radius);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> rotate(int rotate, ImageView.ScaleType scaleTye) {
        // rotate and scaleTye are passed unchanged to RotateTransformation; the one-argument form
        // below leaves the scale type to that class.
        return (GlideRequest<TranscodeType>) IGlideExtension.rotate(this, rotate, scaleTye);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> rotate(int rotate) {
        return (GlideRequest<TranscodeType>) IGlideExtension.rotate(this, rotate);
    }


}
