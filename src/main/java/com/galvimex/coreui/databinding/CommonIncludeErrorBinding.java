/*
 * Abstract data-binding base for the common_include_error layout, exposing its retry ImageView.
 * Each overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * forwards to the deprecated overload that takes one. That overload calls into ViewDataBinding
 * with R.layout.common_include_error. For binding an existing view, the layout id and the view's
 * tag let this module's DataBinderMapperImpl build CommonIncludeErrorBindingImpl.
 */
package com.galvimex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvimex.coreui.R;

public abstract class CommonIncludeErrorBinding extends ViewDataBinding {
  public final ImageView retry;

  /**
   * The component, root and local field count are passed straight to ViewDataBinding, and retry is
   * stored as given.
   */
  protected CommonIncludeErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView retry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retry = retry;
  }

  @NonNull
  public static CommonIncludeErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return CommonIncludeErrorBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonIncludeErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives the layout id, and root and attachToRoot keep their usual
    // LayoutInflater meaning. When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<CommonIncludeErrorBinding>inflateInternal(inflater, R.layout.common_include_error, root, attachToRoot, component);
  }

  @NonNull
  public static CommonIncludeErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return CommonIncludeErrorBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonIncludeErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is never attached.
    return ViewDataBinding.<CommonIncludeErrorBinding>inflateInternal(inflater, R.layout.common_include_error, null, false, component);
  }

  @NonNull
  public static CommonIncludeErrorBinding bind(@NonNull View view) {
    return CommonIncludeErrorBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonIncludeErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id reaches DataBinderMapperImpl, which requires the view's tag to equal
    // layout/common_include_error_0. Any other tag throws IllegalArgumentException there, and a
    // missing tag throws RuntimeException.
    return (CommonIncludeErrorBinding)bind(component, view, R.layout.common_include_error);
  }
}
