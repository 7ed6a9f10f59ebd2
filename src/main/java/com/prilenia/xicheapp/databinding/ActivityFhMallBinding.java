/*
 * Gives typed access to four views of R.layout.activity_fh_mall: the ImageView ivMore and the
 * three RecyclerViews rcChildType, rcLeft and rcRight. Instances come either from the static
 * inflate methods, which inflate the layout and build the binding in one step, or from bind, which
 * wraps a tree that is already inflated. In both cases ViewDataBinding picks the concrete subclass
 * and fills these final fields through the protected constructor.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.xicheapp.R;

public abstract class ActivityFhMallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView rcChildType;

  @NonNull
  public final RecyclerView rcLeft;

  @NonNull
  public final RecyclerView rcRight;

  /**
   * The three RecyclerView parameters share a type. Swapping their order here or at the call site
   * would still compile but would mix up rcChildType, rcLeft and rcRight.
   */
  protected ActivityFhMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMore, RecyclerView rcChildType, RecyclerView rcLeft, RecyclerView rcRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.rcChildType = rcChildType;
    this.rcLeft = rcLeft;
    this.rcRight = rcRight;
  }

  /**
   * Default-component form. When attachToRoot is false, the caller must add the returned root to a
   * parent itself.
   */
  @NonNull
  public static ActivityFhMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. The three-argument overload reaches it with
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ActivityFhMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFhMallBinding>inflateInternal(inflater, R.layout.activity_fh_mall, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFhMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFhMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFhMallBinding>inflateInternal(inflater, R.layout.activity_fh_mall, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_fh_mall tree.
   */
  public static ActivityFhMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFhMallBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFhMallBinding)bind(component, view, R.layout.activity_fh_mall);
  }
}
