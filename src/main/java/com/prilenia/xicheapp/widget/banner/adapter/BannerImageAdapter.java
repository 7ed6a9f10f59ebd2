/*
 * Creates a full-size ImageView for each banner page and wraps it in a BannerImageHolder. The base
 * adapter handles data and clicks, so subclasses only fill the image in onBindView.
 */
package com.prilenia.xicheapp.widget.banner.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.prilenia.xicheapp.widget.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner pages that are plain images; onBindView loads the image into holder.imageView.
 */
public abstract class BannerImageAdapter<T> extends BannerAdapter<T, BannerImageHolder> {

    public BannerImageAdapter(List<T> datas) {
        super(datas);
    }

    @NonNull
    @Override
    public BannerImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // ViewPager2 requires pages that fill it.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole page with the image and cuts off whatever overflows, so no
        // bars are left around it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(imageView);
    }
}
