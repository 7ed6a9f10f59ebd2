/*
 * Gives typed access to three views of R.layout.activity_full_image: the back button ImageView
 * ivBack, the zoomable PhotoView ivImg and the root ConstraintLayout rootLayout. Callers either
 * inflate the layout through the static inflate overloads or wrap an existing tree with bind. In
 * both cases ViewDataBinding creates the concrete subclass and passes the located views to the
 * protected constructor.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.luck.picture.lib.photoview.PhotoView;
import com.prilenia.xicheapp.R;

public abstract class ActivityFullImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PhotoView ivImg;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * rootLayout is the root of the tree. The Impl subclass fills it from bindings slot 0, ivImg
   * from slot 1 and ivBack from slot 2.
   */
  protected ActivityFullImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, PhotoView ivImg, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivImg = ivImg;
    this.rootLayout = rootLayout;
  }

  /**
   * Default-component form. The tree is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFullImageBinding>inflateInternal(inflater, R.layout.activity_full_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. It inflates with no parent and no attaching.
   */
  @NonNull
  @Deprecated
  public static ActivityFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFullImageBinding>inflateInternal(inflater, R.layout.activity_full_image, null, false, component);
  }

  /**
   * Expects the root ConstraintLayout of an inflated activity_full_image tree.
   */
  public static ActivityFullImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFullImageBinding)bind(component, view, R.layout.activity_full_image);
  }
}
