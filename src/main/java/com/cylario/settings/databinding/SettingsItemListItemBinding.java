/*
 * Declares the binding type for the settings row layout. It holds the bindable item field and
 * offers static factories that either inflate the layout or bind a view that already exists. Each
 * short overload passes DataBindingUtil's default component to the overload that takes a
 * component. Those overloads reach ViewDataBinding.inflateInternal or bind with
 * R.layout.settings_item_list_item, and a concrete subclass supplies setItem.
 */
package com.cylario.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylario.settings.R;

/**
 * Abstract data binding for settings_item_list_item (variable item: SettingsItemUI). The concrete SettingsItemListItemBindingImpl is
 * created by com.cylario.settings.DataBinderMapperImpl after the view's tag has been checked.
 */
public abstract class SettingsItemListItemBinding extends ViewDataBinding {
  /**
   * Holds the last item given to setItem. It is null until then, and getItem returns it as is.
   */
  @Bindable
  protected com.cylario.settings.settings.cell.SettingsItemUI mItem;

  protected SettingsItemListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.cylario.settings.settings.cell.SettingsItemUI item);

  @Nullable
  public com.cylario.settings.settings.cell.SettingsItemUI getItem() {
    return mItem;
  }

  @NonNull
  public static SettingsItemListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters for the inflated root view, and attachToRoot decides
    // whether that view is also added to root.
    return SettingsItemListItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemListItemBinding>inflateInternal(inflater, R.layout.settings_item_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsItemListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return SettingsItemListItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the layout_ attributes of the layout's root
    // are not applied to the returned view.
    return ViewDataBinding.<SettingsItemListItemBinding>inflateInternal(inflater, R.layout.settings_item_list_item, null, false, component);
  }

  @NonNull
  public static SettingsItemListItemBinding bind(@NonNull View view) {
    return SettingsItemListItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here, not anything read from the view, picks which binding is built,
    // and that binding must be of this type for the cast to succeed.
    return (SettingsItemListItemBinding)bind(component, view, R.layout.settings_item_list_item);
  }
}
