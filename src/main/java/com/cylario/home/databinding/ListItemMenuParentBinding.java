/*
 * Binding base for the list_item_menu_parent layout. It exposes no view fields, only a bindable
 * MenuItemUI.MenuParentItemUI item that the subclass renders. The static inflate methods create
 * the layout and bind it, and bind wraps an existing view of that layout.
 * ListItemMenuParentBindingImpl implements setItem and keeps all the views privately.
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
import com.cylario.home.menu.MenuItemUI;

public abstract class ListItemMenuParentBinding extends ViewDataBinding {
  /**
   * The parent menu entry being shown. While it is null, the subclass binds null title text,
   * expanded false and sub-items as absent.
   */
  @Bindable
  protected MenuItemUI.MenuParentItemUI mItem;

  /**
   * The Impl passes 0 for _localFieldCount, since nothing in this layout is observed.
   */
  protected ListItemMenuParentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable MenuItemUI.MenuParentItemUI Item);

  @Nullable
  public MenuItemUI.MenuParentItemUI getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemMenuParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component for the binding adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMenuParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemMenuParentBinding>inflateInternal(inflater, R.layout.list_item_menu_parent, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMenuParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMenuParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and has no container layout
    // params.
    return ViewDataBinding.<ListItemMenuParentBinding>inflateInternal(inflater, R.layout.list_item_menu_parent, null, false, component);
  }

  public static ListItemMenuParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMenuParentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the runtime create the matching binding class, so view must be the root
    // of a list_item_menu_parent layout.
    return (ListItemMenuParentBinding)bind(component, view, R.layout.list_item_menu_parent);
  }
}
