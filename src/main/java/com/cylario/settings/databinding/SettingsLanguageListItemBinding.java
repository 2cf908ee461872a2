/*
 * Declares the binding type for the language row layout, with a bindable item and static
 * factories. The overloads without a component use DataBindingUtil's default component and forward
 * to the overloads that take one. Those build the binding for
 * R.layout.settings_language_list_item, through ViewDataBinding.inflateInternal for a fresh view
 * or through bind for one that is already inflated. A subclass implements setItem.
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
 * Abstract data binding for settings_language_list_item (variable item: SettingsItemUI). The concrete SettingsLanguageListItemBindingImpl is
 * created by com.cylario.settings.DataBinderMapperImpl after the view's tag has been checked.
 */
public abstract class SettingsLanguageListItemBinding extends ViewDataBinding {
  /**
   * Null until setItem runs. getItem hands back whatever was last set, including null.
   */
  @Bindable
  protected com.cylario.settings.settings.cell.SettingsItemUI mItem;

  protected SettingsLanguageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.cylario.settings.settings.cell.SettingsItemUI item);

  @Nullable
  public com.cylario.settings.settings.cell.SettingsItemUI getItem() {
    return mItem;
  }

  @NonNull
  public static SettingsLanguageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return SettingsLanguageListItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsLanguageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<SettingsLanguageListItemBinding>inflateInternal(inflater, R.layout.settings_language_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsLanguageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return SettingsLanguageListItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsLanguageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view whose root layout_ attributes
    // are not applied.
    return ViewDataBinding.<SettingsLanguageListItemBinding>inflateInternal(inflater, R.layout.settings_language_list_item, null, false, component);
  }

  @NonNull
  public static SettingsLanguageListItemBinding bind(@NonNull View view) {
    return SettingsLanguageListItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsLanguageListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here, not anything read from the view, chooses the binding type that
    // the cast expects.
    return (SettingsLanguageListItemBinding)bind(component, view, R.layout.settings_language_list_item);
  }
}
