/*
 * Declares the data-binding contract for a large news list row. It names no child views and
 * carries only a HomeNewsUi item variable. The static factories pass this layout id to the
 * library, which constructs the generated subclass. setItem is left for that subclass to store the
 * item and schedule a rebind.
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
import com.cylario.home.home.models.HomeNewsUi;

public abstract class HomeNewsBigListItemBinding extends ViewDataBinding {
  /**
   * Null until setItem runs; the subclass reads it when rebinding.
   */
  @Bindable
  protected HomeNewsUi mItem;

  /**
   * No view fields are passed up, because this binding exposes no child views.
   */
  protected HomeNewsBigListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public HomeNewsUi getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable HomeNewsUi item);

  @NonNull
  public static HomeNewsBigListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeNewsBigListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit component; the others supply the default one.
    return ViewDataBinding.<HomeNewsBigListItemBinding>inflateInternal(inflater, R.layout.home_news_big_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeNewsBigListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeNewsBigListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the row detached with a null parent, leaving attachment to the caller.
    return ViewDataBinding.<HomeNewsBigListItemBinding>inflateInternal(inflater, R.layout.home_news_big_list_item, null, false, component);
  }

  public static HomeNewsBigListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeNewsBigListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeNewsBigListItemBinding)bind(component, view, R.layout.home_news_big_list_item);
  }
}
