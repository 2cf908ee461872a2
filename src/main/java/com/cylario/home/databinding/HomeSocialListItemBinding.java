/*
 * Defines the data-binding contract for the social list item layout. A subclass receives a
 * bindable HomeSocialUi through setItem and stores it in mItem, and static factories create the
 * binding for R.layout.home_social_list_item. Each overload without a component argument forwards
 * DataBindingUtil's default component to its sibling, and that sibling delegates to
 * ViewDataBinding.
 */
package com.cylario.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylario.home.R;
import com.cylario.home.home.models.HomeSocialUi;

public abstract class HomeSocialListItemBinding extends ViewDataBinding {
  /**
   * Read by getItem; the subclass writes it in setItem before scheduling a rebind.
   */
  @Bindable
  protected HomeSocialUi mItem;

  protected HomeSocialListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind, so views update on the
   * next binding pass rather than at once.
   */
  public abstract void setItem(HomeSocialUi Item);

  public HomeSocialUi getItem() {
    return mItem;
  }

  public static HomeSocialListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSocialListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<HomeSocialListItemBinding>inflateInternal(inflater, R.layout.home_social_list_item, root, attachToRoot, component);
  }

  public static HomeSocialListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSocialListItemBinding inflate(LayoutInflater inflater, Object component) {
    // Passing a null parent with attachToRoot false returns a detached view tree that the caller
    // must add to a parent itself.
    return ViewDataBinding.<HomeSocialListItemBinding>inflateInternal(inflater, R.layout.home_social_list_item, null, false, component);
  }

  public static HomeSocialListItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSocialListItemBinding bind(View view, Object component) {
    return (HomeSocialListItemBinding)bind(component, view, R.layout.home_social_list_item);
  }
}
