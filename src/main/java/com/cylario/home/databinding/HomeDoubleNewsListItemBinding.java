/*
 * Binding type for the home_double_news_list_item layout. It exposes two MediaListItemView
 * children and one bindable DoubleNewsUI item. The static inflate and bind overloads without a
 * component take DataBindingUtil's default component and forward to the deprecated ones, which
 * inflate or attach through ViewDataBinding. The subclass locates the two child views, passes them
 * to the constructor, and implements setItem.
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
 * Data-binding base for home_double_news_list_item.
 */
public abstract class HomeDoubleNewsListItemBinding extends ViewDataBinding {
  @NonNull
  public final com.cylario.media.views.MediaListItemView first;

  @NonNull
  public final com.cylario.media.views.MediaListItemView second;

  @Bindable
  protected com.cylario.home.home.models.DoubleNewsUI mItem;

  protected HomeDoubleNewsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cylario.media.views.MediaListItemView first,
      com.cylario.media.views.MediaListItemView second) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both fields are final, so they must arrive through this constructor; the subclass pulls them
    // out of the mapped views before calling super.
    this.first = first;
    this.second = second;
  }

  @Nullable
  public com.cylario.home.home.models.DoubleNewsUI getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable com.cylario.home.home.models.DoubleNewsUI item);

  @NonNull
  public static HomeDoubleNewsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeDoubleNewsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<HomeDoubleNewsListItemBinding>inflateInternal(inflater, R.layout.home_double_news_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeDoubleNewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeDoubleNewsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeDoubleNewsListItemBinding>inflateInternal(inflater, R.layout.home_double_news_list_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from home_double_news_list_item, filling first and second from
   * its children.
   */
  public static HomeDoubleNewsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeDoubleNewsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeDoubleNewsListItemBinding)bind(component, view, R.layout.home_double_news_list_item);
  }
}
