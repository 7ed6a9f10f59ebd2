/*
 * Binds the activity_play_video layout to two typed views, a close ImageView and a
 * NormalGSYVideoPlayer, and offers inflate and bind factories for that layout. All factories route
 * to ViewDataBinding with R.layout.activity_play_video, supplying
 * DataBindingUtil.getDefaultComponent() when no component is given. The subclass that resolves the
 * views calls the protected constructor, which only stores them.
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

import com.prilenia.xicheapp.R;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

public abstract class ActivityPlayVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as NormalGSYVideoPlayer, so the subclass's cast fails unless the layout declares that
   * class for this view.
   */
  @NonNull
  public final NormalGSYVideoPlayer videoPlayer;

  protected ActivityPlayVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, NormalGSYVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayVideoBinding>inflateInternal(inflater, R.layout.activity_play_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned unattached and the caller
    // must place it.
    return ViewDataBinding.<ActivityPlayVideoBinding>inflateInternal(inflater, R.layout.activity_play_video, null, false, component);
  }

  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of activity_play_video.
    return (ActivityPlayVideoBinding)bind(component, view, R.layout.activity_play_video);
  }
}
