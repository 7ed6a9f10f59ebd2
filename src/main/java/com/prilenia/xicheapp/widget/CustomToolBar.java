package com.prilenia.xicheapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.prilenia.xicheapp.databinding.ToolbarLayoutCustomBinding;

/**
 * Title bar of every BaseNewActivity: a Toolbar (navigation icon on the left) with a centred title
 * and a right-hand text, inflated from toolbar_layout_custom into this view.
 * Written in Java so that Kotlin can call both getRightTextView() and rightTextView.
 */
public class CustomToolBar extends FrameLayout {
    private final ToolbarLayoutCustomBinding binding;

    public CustomToolBar(@NonNull Context context) {
        this(context, null);
    }

    public CustomToolBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomToolBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ToolbarLayoutCustomBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * The inner Toolbar; callers set its navigation icon and click listener.
     */
    public Toolbar getBaseToolBar() {
        return binding.toolBar;
    }

    public void setCenterTitle(String title) {
        binding.toolbarTitle.setText(title);
    }

    public void setCenterTitleColor(int color) {
        binding.toolbarTitle.setTextColor(color);
    }

    /**
     * Colours the inner Toolbar, which otherwise keeps its own background over this view's one.
     */
    public void setToolbarBackGround(int color) {
        binding.toolBar.setBackgroundColor(color);
    }

    public TextView getRightTextView() {
        return binding.toolbarRight;
    }
}
