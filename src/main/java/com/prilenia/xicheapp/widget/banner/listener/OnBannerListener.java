package com.prilenia.xicheapp.widget.banner.listener;

/**
 * Click on a banner page: the page's data and its position in the adapter.
 */
public interface OnBannerListener<T> {
    void OnBannerClick(T data, int position);
}
