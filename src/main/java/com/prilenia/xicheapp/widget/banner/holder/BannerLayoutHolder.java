package com.prilenia.xicheapp.widget.banner.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A banner page that shows either an image (imageTypeView) or an ad view that the caller adds to
 * layoutView over it.
 */
public class BannerLayoutHolder extends RecyclerView.ViewHolder {
    public final FrameLayout layoutView;
    public final ImageView imageTypeView;

    public BannerLayoutHolder(@NonNull FrameLayout view, @NonNull ImageView imageTypeView) {
        super(view);
        layoutView = view;
        this.imageTypeView = imageTypeView;
    }

    /**
     * Removes any ad view a recycled page still holds, leaving only the image.
     */
    public void cleanAdView() {
        for (int i = layoutView.getChildCount() - 1; i >= 0; i--) {
            View child = layoutView.getChildAt(i);
            if (child != imageTypeView) {
                layoutView.removeViewAt(i);
            }
        }
    }
}
