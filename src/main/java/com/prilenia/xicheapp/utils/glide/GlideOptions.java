package com.prilenia.xicheapp.utils.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The RequestOptions type GlideRequests keeps as its default options (see setRequestOptions).
 */
public final class GlideOptions extends RequestOptions {
}
