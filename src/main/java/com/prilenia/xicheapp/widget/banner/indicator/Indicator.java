package com.prilenia.xicheapp.widget.banner.indicator;

import android.view.View;

/**
 * Page indicator shown over a Banner: the Banner adds getIndicatorView() to itself and reports
 * every change of page count or current page.
 */
public interface Indicator {
    View getIndicatorView();

    void onPageChanged(int count, int currentPosition);
}
