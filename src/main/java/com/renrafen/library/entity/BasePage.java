package com.renrafen.library.entity;

import java.util.ArrayList;

/**
 * A page of a paged list answer. Written in Java so that isRefresh() and isEmpty() also read as
 * the properties isRefresh and isEmpty from Kotlin.
 */
public abstract class BasePage<T> {

    public abstract ArrayList<T> getPageData();

    /** Whether this is the first page, which replaces the list instead of extending it. */
    public abstract boolean isRefresh();

    public abstract boolean isEmpty();

    public abstract boolean hasMore();
}
