/*
 * Holds typed references to the six views of the fragment_mall layout: a top view, two text views,
 * a MagicIndicator tab strip and a ViewPager, all inside a ConstraintLayout root. A concrete
 * subclass finds these views and passes them to the protected constructor, which fixes them in
 * final fields. Callers obtain an instance through the static inflate and bind methods. Each of
 * those methods ends in a ViewDataBinding helper keyed by R.layout.fragment_mall, and the shorter
 * overloads supply DataBindingUtil's default component.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.prilenia.xicheapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentMallBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * The indicator and viewPager are separate fields, and nothing here links them, so keeping the
   * tabs in step with the pages is up to the code using this binding.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvStarch;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View vTop;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Argument order must match the subclass call: tvStarch and tvType share a type, and a TextView
   * also fits the View slot for vTop, so swaps compile silently.
   */
  protected FragmentMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, MagicIndicator magicIndicator, TextView tvStarch, TextView tvType,
      View vTop, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.magicIndicator = magicIndicator;
    this.tvStarch = tvStarch;
    this.tvType = tvType;
    this.vTop = vTop;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMallBinding>inflateInternal(inflater, R.layout.fragment_mall, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<FragmentMallBinding>inflateInternal(inflater, R.layout.fragment_mall, null, false, component);
  }

  public static FragmentMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMallBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found or created for fragment_mall on the given view to this type.
    return (FragmentMallBinding)bind(component, view, R.layout.fragment_mall);
  }
}
