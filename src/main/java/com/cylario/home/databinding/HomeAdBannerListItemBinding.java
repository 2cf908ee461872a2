/*
 * Declares the binding of the banner ad row. It exposes the FrameLayout that holds the ad, keeps
 * the bound ad item, and offers inflate and bind factories that all reach ViewDataBinding with
 * this layout. HomeAdBannerListItemBindingImpl supplies setItem.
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
 * Data-binding base for home_ad_banner_list_item.
 */
public abstract class HomeAdBannerListItemBinding extends ViewDataBinding {
  /**
   * Public and fixed at construction; the subclass takes it from binding slot 1.
   */
  @NonNull
  public final android.widget.FrameLayout adContainer;

  /**
   * Null until setItem runs; getItem returns it as stored.
   */
  @Bindable
  protected com.cylario.home.home.models.HomeGoogleAdUI mItem;

  /**
   * The ad container comes in as an argument because the subclass finds it while mapping the
   * views, before this constructor runs.
   */
  protected HomeAdBannerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
  }

  @Nullable
  public com.cylario.home.home.models.HomeGoogleAdUI getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable com.cylario.home.home.models.HomeGoogleAdUI item);

  @NonNull
  public static HomeAdBannerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defaults the binding component to the one DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeAdBannerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeAdBannerListItemBinding>inflateInternal(inflater, R.layout.home_ad_banner_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeAdBannerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeAdBannerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root still has to be added to a view group.
    return ViewDataBinding.<HomeAdBannerListItemBinding>inflateInternal(inflater, R.layout.home_ad_banner_list_item, null, false, component);
  }

  public static HomeAdBannerListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeAdBannerListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from home_ad_banner_list_item.
    return (HomeAdBannerListItemBinding)bind(component, view, R.layout.home_ad_banner_list_item);
  }
}
