/*
 * Puts a ViewPager2 in as its fixed child and lays the indicator view over it at the bottom
 * centre. Auto-play is a Runnable that posts itself again. startLoop removes any pending post
 * first, so attach, onStart and finger-up never start two timers, and it only posts while mStarted
 * is true. stopLoop removes the post on onStop, detach and finger-down. The indicator is refreshed
 * from page selection, adapter data changes, setAdapter and setIndicator. The click listener is
 * kept here and passed to each adapter as it is set, so the adapter and listener can be set in
 * either order.
 */
package com.prilenia.xicheapp.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.prilenia.xicheapp.widget.banner.adapter.BannerAdapter;
import com.prilenia.xicheapp.widget.banner.indicator.Indicator;
import com.prilenia.xicheapp.widget.banner.listener.OnBannerListener;

/**
 * Carousel on a ViewPager2: shows the adapter's pages, moves to the next page every few seconds
 * while its lifecycle owner is started (and no finger is down), keeps the indicator on the current
 * page and reports page clicks as (data, position).
 * The setters return nothing so that Kotlin also sees adapter and indicator as properties.
 */
public class Banner<T, BA extends BannerAdapter<T, ? extends RecyclerView.ViewHolder>> extends FrameLayout {
    /**
     * Milliseconds between automatic page moves.
     */
    private static final long LOOP_TIME = 3000;

    private final ViewPager2 mViewPager;
    private BA mAdapter;
    private Indicator mIndicator;
    private OnBannerListener<T> mOnBannerListener;
    /**
     * True between the lifecycle owner's onStart and onStop.
     */
    private boolean mStarted;

    private final Runnable mLoopTask = new Runnable() {
        @Override
        public void run() {
            // With one page or none there is nothing to move to, but the task still reposts itself
            // so paging starts once more items arrive.
            int count = getItemCount();
            if (count > 1) {
                // Wraps after the last page: with 4 pages, item 3 moves to (3 + 1) % 4 = 0.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, LOOP_TIME);
        }
    };

    /**
     * Keeps the indicator's page count in step with the adapter after its notify calls.
     */
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateIndicator();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateIndicator();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateIndicator();
        }
    };

    private final DefaultLifecycleObserver mLifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            mStarted = true;
            startLoop();
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            mStarted = false;
            stopLoop();
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            // Removing itself when the owner is destroyed means the lifecycle no longer holds this
            // banner.
            owner.getLifecycle().removeObserver(this);
        }
    };

    public Banner(@NonNull Context context) {
        this(context, null);
    }

    public Banner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Runs for both swipes and loop moves, so the indicator follows either.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public void setAdapter(BA adapter) {
        // Detaching from the old adapter stops its data changes from reaching this banner's
        // indicator.
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mAdapter = adapter;
        adapter.registerAdapterDataObserver(mDataObserver);
        // The stored listener, which may be null, is handed on so clicks work whichever setter ran
        // first.
        adapter.setOnBannerListener(mOnBannerListener);
        mViewPager.setAdapter(adapter);
        updateIndicator();
    }

    public BA getAdapter() {
        return mAdapter;
    }

    public void setIndicator(Indicator indicator) {
        if (mIndicator != null) {
            // The old indicator view is removed first so only one is ever shown.
            removeView(mIndicator.getIndicatorView());
        }
        mIndicator = indicator;
        float density = getResources().getDisplayMetrics().density;
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = (int) (10 * density);
        addView(indicator.getIndicatorView(), params);
        updateIndicator();
    }

    public Indicator getIndicator() {
        return mIndicator;
    }

    public void setOnBannerListener(OnBannerListener<T> listener) {
        mOnBannerListener = listener;
        if (mAdapter != null) {
            mAdapter.setOnBannerListener(listener);
        }
    }

    /**
     * Plays while the owner is started. Adding it again (same banner) has no further effect.
     */
    public void addBannerLifecycleObserver(LifecycleOwner owner) {
        // Without this call mStarted stays false, and startLoop never posts, so the banner does
        // not auto-play.
        owner.getLifecycle().addObserver(mLifecycleObserver);
    }

    private int getItemCount() {
        return mAdapter == null ? 0 : mAdapter.getItemCount();
    }

    private void updateIndicator() {
        if (mIndicator != null) {
            mIndicator.onPageChanged(getItemCount(), mViewPager.getCurrentItem());
        }
    }

    private void startLoop() {
        removeCallbacks(mLoopTask);
        if (mStarted) {
            postDelayed(mLoopTask, LOOP_TIME);
        }
    }

    private void stopLoop() {
        removeCallbacks(mLoopTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // The banner sees touches before the pager, so a swipe also pauses auto-play; finger-up
        // restarts the full delay.
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes after the view is re-attached, but only if the owner is still started.
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops before detaching so no post stays queued on a detached view.
        stopLoop();
        super.onDetachedFromWindow();
    }
}
