/*
 * Narrows Banner to BannerBean pages in a BannerAdImageAdapter and clips the whole view, pager and
 * indicator alike, to a rounded rectangle.
 */
package com.prilenia.xicheapp.widget.banner;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilenia.xicheapp.data.response.BannerBean;
import com.prilenia.xicheapp.widget.banner.adapter.BannerAdImageAdapter;

/**
 * The home and mall header carousel of BannerBean pages (images or ads), drawn as a card with
 * rounded corners.
 */
public class CardBanner extends Banner<BannerBean, BannerAdImageAdapter<BannerBean>> {

    public CardBanner(@NonNull Context context) {
        this(context, null);
    }

    public CardBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // An 8 dp radius, which is 24 px at density 3.
        float radius = 8 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is built from the current size on each request, so the rounding
                // follows any resize.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // An outline alone only shapes shadows; clipping also trims the children to the rounded
        // corners.
        setClipToOutline(true);
    }
}
