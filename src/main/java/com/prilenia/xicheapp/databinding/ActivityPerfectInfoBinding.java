/*
 * Exposes the views of activity_perfect_info as final typed fields and provides static inflate and
 * bind entry points for that layout. Each entry point ends in ViewDataBinding with
 * R.layout.activity_perfect_info, using DataBindingUtil.getDefaultComponent() when the caller
 * gives no component. The fields are set once, in the protected constructor, by the concrete
 * subclass that resolves each view by id. Among them are the RadioGroup rgGender with its two
 * RadioButtons, the EditText etUserName and the AppCompatTextView btnSave.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.xicheapp.R;

public abstract class ActivityPerfectInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView ivHeadArrow;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final RadioButton rbMen;

  @NonNull
  public final RadioButton rbWomen;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final TextView tvGenderText;

  @NonNull
  public final TextView tvHeadText;

  @NonNull
  public final View vHeadClick;

  @NonNull
  public final View vLine1;

  /**
   * Assigns by position: rbMen and rbWomen share a type, as do tvGenderText and tvHeadText, so an
   * ordering slip at the call site would get past the compiler.
   */
  protected ActivityPerfectInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnSave, EditText etUserName, ImageView ivHeadArrow, ImageView ivUserHead,
      RadioButton rbMen, RadioButton rbWomen, RadioGroup rgGender, TextView tvGenderText,
      TextView tvHeadText, View vHeadClick, View vLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etUserName = etUserName;
    this.ivHeadArrow = ivHeadArrow;
    this.ivUserHead = ivUserHead;
    this.rbMen = rbMen;
    this.rbWomen = rbWomen;
    this.rgGender = rgGender;
    this.tvGenderText = tvGenderText;
    this.tvHeadText = tvHeadText;
    this.vHeadClick = vHeadClick;
    this.vLine1 = vLine1;
  }

  @NonNull
  public static ActivityPerfectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPerfectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPerfectInfoBinding>inflateInternal(inflater, R.layout.activity_perfect_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPerfectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPerfectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout params are applied and the view is
    // returned unattached.
    return ViewDataBinding.<ActivityPerfectInfoBinding>inflateInternal(inflater, R.layout.activity_perfect_info, null, false, component);
  }

  @NonNull
  public static ActivityPerfectInfoBinding bind(@NonNull View view) {
    // Valid only on a view that is the root of activity_perfect_info; the layout id handed on lets
    // the library pick the matching binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPerfectInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPerfectInfoBinding)bind(component, view, R.layout.activity_perfect_info);
  }
}
