/*
 * Binding type for the home_banner_list_item layout. It holds one bindable HomeAdUI item and
 * offers static factories that either inflate the layout or wrap a view that already exists. The
 * overloads without a component fetch the default component from DataBindingUtil and forward to
 * the deprecated overloads, which do the work through ViewDataBinding. The concrete subclass
 * supplies setItem and decides how the item reaches the views.
 */
package com.cylario.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylario.home.R;

/**
 * Data-binding base for home_banner_list_item.
 */
public abstract class HomeBannerListItemBinding extends ViewDataBinding {
  @Bindable
  protected com.cylario.home.home.models.HomeAdUI mItem;

  protected HomeBannerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public com.cylario.home.home.models.HomeAdUI getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable com.cylario.home.home.models.HomeAdUI item);

  @NonNull
  public static HomeBannerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBannerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater uses the root for layout parameters; only when attachToRoot is true is the
    // inflated view also added to it.
    return ViewDataBinding.<HomeBannerListItemBinding>inflateInternal(inflater, R.layout.home_banner_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBannerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBannerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeBannerListItemBinding>inflateInternal(inflater, R.layout.home_banner_list_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from home_banner_list_item instead of inflating a new one.
   */
  public static HomeBannerListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBannerListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeBannerListItemBinding)bind(component, view, R.layout.home_banner_list_item);
  }
}
