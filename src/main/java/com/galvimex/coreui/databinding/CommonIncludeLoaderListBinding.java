/*
 * Abstract data-binding base for the common_include_loader_list layout, exposing
 * loaderViewProgress. Each inflate and bind overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes one.
 * That overload calls into ViewDataBinding with R.layout.common_include_loader_list. For an
 * existing view, the layout id and the view's tag lead this module's DataBinderMapperImpl to build
 * CommonIncludeLoaderListBindingImpl.
 */
package com.galvimex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvimex.coreui.R;

public abstract class CommonIncludeLoaderListBinding extends ViewDataBinding {
  /**
   * The view used to display loading progress.
   */
  public final ContentLoadingProgressBar loaderViewProgress;

  /**
   * The component, root and local field count are passed to ViewDataBinding unchanged, and the
   * progress bar is stored as given.
   */
  protected CommonIncludeLoaderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContentLoadingProgressBar loaderViewProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loaderViewProgress = loaderViewProgress;
  }

  @NonNull
  public static CommonIncludeLoaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return CommonIncludeLoaderListBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonIncludeLoaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning: when attachToRoot is false, root
    // only provides layout parameters.
    return ViewDataBinding.<CommonIncludeLoaderListBinding>inflateInternal(inflater, R.layout.common_include_loader_list, root, attachToRoot, component);
  }

  @NonNull
  public static CommonIncludeLoaderListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and without attaching, using the default component.
    return CommonIncludeLoaderListBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonIncludeLoaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach produce a detached view whose binding the caller must attach.
    return ViewDataBinding.<CommonIncludeLoaderListBinding>inflateInternal(inflater, R.layout.common_include_loader_list, null, false, component);
  }

  @NonNull
  public static CommonIncludeLoaderListBinding bind(@NonNull View view) {
    return CommonIncludeLoaderListBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonIncludeLoaderListBinding bind(@NonNull View view, @Nullable Object component) {
    // DataBinderMapperImpl accepts the view only if its tag equals
    // layout/common_include_loader_list_0. A different tag throws IllegalArgumentException, and no
    // tag throws RuntimeException.
    return (CommonIncludeLoaderListBinding)bind(component, view, R.layout.common_include_loader_list);
  }
}
