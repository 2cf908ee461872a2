/*
 * Declares the typed binding for the include_home_matchday_stat layout, holding the bindable
 * HomeStatUi item exposed by getItem and leaving setItem abstract. Every inflate and bind helper
 * reaches the ViewDataBinding inflation or bind routine with R.layout.include_home_matchday_stat.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent().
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
 * Data-binding base for include_home_matchday_stat.
 */
public abstract class IncludeHomeMatchdayStatBinding extends ViewDataBinding {
  @Bindable
  protected com.cylario.home.home.models.HomeStatUi mItem;

  protected IncludeHomeMatchdayStatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public com.cylario.home.home.models.HomeStatUi getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable com.cylario.home.home.models.HomeStatUi item);

  @NonNull
  public static IncludeHomeMatchdayStatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defaults the component so callers need not pass the deprecated Object parameter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHomeMatchdayStatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeHomeMatchdayStatBinding>inflateInternal(inflater, R.layout.include_home_matchday_stat, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeHomeMatchdayStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHomeMatchdayStatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return the view unattached, with no parent layout
    // parameters applied.
    return ViewDataBinding.<IncludeHomeMatchdayStatBinding>inflateInternal(inflater, R.layout.include_home_matchday_stat, null, false, component);
  }

  public static IncludeHomeMatchdayStatBinding bind(@NonNull View view) {
    // Used on a view already inflated from this layout, with the component taken from
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHomeMatchdayStatBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeHomeMatchdayStatBinding)bind(component, view, R.layout.include_home_matchday_stat);
  }
}
