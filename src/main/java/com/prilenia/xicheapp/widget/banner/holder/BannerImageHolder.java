package com.prilenia.xicheapp.widget.banner.holder;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A banner page that is a single image.
 */
public class BannerImageHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public BannerImageHolder(@NonNull ImageView view) {
        super(view);
        imageView = view;
    }
}
