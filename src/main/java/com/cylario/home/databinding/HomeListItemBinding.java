/*
 * Binding type for the home_list_item layout, with one bindable GenericHomeUi item. The inflate
 * and bind overloads that omit a component fetch DataBindingUtil's default component and delegate
 * to the deprecated overloads, which inflate or attach through ViewDataBinding. The subclass holds
 * the root view and implements setItem.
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
 * Data-binding base for home_list_item.
 */
public abstract class HomeListItemBinding extends ViewDataBinding {
  @Bindable
  protected com.cylario.home.home.models.GenericHomeUi mItem;

  protected HomeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public com.cylario.home.home.models.GenericHomeUi getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable com.cylario.home.home.models.GenericHomeUi item);

  @NonNull
  public static HomeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater takes layout parameters from root, and adds the new view to root only when
    // attachToRoot is true.
    return ViewDataBinding.<HomeListItemBinding>inflateInternal(inflater, R.layout.home_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeListItemBinding>inflateInternal(inflater, R.layout.home_list_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from home_list_item rather than inflating a fresh one.
   */
  public static HomeListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeListItemBinding)bind(component, view, R.layout.home_list_item);
  }
}
