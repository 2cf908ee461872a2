/*
 * Declares the typed binding for the list_item_menu_subitem layout: a bindable
 * MenuItemUI.MenuSubItemUI item read through getItem, with setItem left abstract for the subclass.
 * Every inflate and bind helper reaches the ViewDataBinding inflation or bind routine with
 * R.layout.list_item_menu_subitem. The component defaults to DataBindingUtil.getDefaultComponent()
 * when none is passed.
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
 * Data-binding base for list_item_menu_subitem.
 */
public abstract class ListItemMenuSubitemBinding extends ViewDataBinding {
  @Bindable
  protected com.cylario.home.menu.MenuItemUI.MenuSubItemUI mItem;

  protected ListItemMenuSubitemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public com.cylario.home.menu.MenuItemUI.MenuSubItemUI getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable com.cylario.home.menu.MenuItemUI.MenuSubItemUI item);

  @NonNull
  public static ListItemMenuSubitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent supplies layout parameters, and attachToRoot decides whether the view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMenuSubitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemMenuSubitemBinding>inflateInternal(inflater, R.layout.list_item_menu_subitem, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMenuSubitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMenuSubitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds a detached view, with a null parent and attachToRoot false.
    return ViewDataBinding.<ListItemMenuSubitemBinding>inflateInternal(inflater, R.layout.list_item_menu_subitem, null, false, component);
  }

  public static ListItemMenuSubitemBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMenuSubitemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemMenuSubitemBinding)bind(component, view, R.layout.list_item_menu_subitem);
  }
}
