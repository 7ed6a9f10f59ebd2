package com.prilenia.xicheapp.widget.banner.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.prilenia.xicheapp.widget.banner.holder.BannerLayoutHolder;

import java.util.List;

/**
 * Banner pages that show an image or an ad view; onBindView fills holder.imageTypeView or adds the
 * ad to holder.layoutView.
 */
public abstract class BannerAdImageAdapter<T> extends BannerAdapter<T, BannerLayoutHolder> {

    public BannerAdImageAdapter(List<T> datas) {
        super(datas);
    }

    @NonNull
    @Override
    public BannerLayoutHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout layout = new FrameLayout(parent.getContext());
        // ViewPager2 requires pages that fill it.
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        layout.addView(imageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerLayoutHolder(layout, imageView);
    }
}
