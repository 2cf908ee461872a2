/*
 * Exposes the chooseMotm Button, the ManOfTheMatchView and the bindable item for the
 * man_of_match_home_include layout. Static factories either inflate that layout or bind a root
 * that is already inflated. The concrete subclass implements setItem and feeds the item's players
 * into the match view.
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
 * Data-binding base for man_of_match_home_include.
 */
public abstract class ManOfMatchHomeIncludeBinding extends ViewDataBinding {
  /**
   * Found by id and taken from slot 2 of the mapped view array; no binding expression writes to
   * it.
   */
  @NonNull
  public final android.widget.Button chooseMotm;

  /**
   * This is both a public field and a bound view: the subclass fills it from slot 1 and passes it
   * the item's players.
   */
  @NonNull
  public final com.cylario.home.home.views.ManOfTheMatchView manOfTheMatch;

  /**
   * Holds whatever setItem last stored; it is null until the first call, and getItem returns it as
   * is.
   */
  @Bindable
  protected com.cylario.home.home.models.ManOfMatchHomeUi mItem;

  protected ManOfMatchHomeIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button chooseMotm,
      com.cylario.home.home.views.ManOfTheMatchView manOfTheMatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseMotm = chooseMotm;
    this.manOfTheMatch = manOfTheMatch;
  }

  @Nullable
  public com.cylario.home.home.models.ManOfMatchHomeUi getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable com.cylario.home.home.models.ManOfMatchHomeUi item);

  @NonNull
  public static ManOfMatchHomeIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the overload below with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManOfMatchHomeIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the views are added to root; otherwise root, if given, only
    // supplies layout params.
    return ViewDataBinding.<ManOfMatchHomeIncludeBinding>inflateInternal(inflater, R.layout.man_of_match_home_include, root, attachToRoot, component);
  }

  @NonNull
  public static ManOfMatchHomeIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManOfMatchHomeIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the returned root is detached and has no parent layout params.
    return ViewDataBinding.<ManOfMatchHomeIncludeBinding>inflateInternal(inflater, R.layout.man_of_match_home_include, null, false, component);
  }

  public static ManOfMatchHomeIncludeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManOfMatchHomeIncludeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated man_of_match_home_include.
    return (ManOfMatchHomeIncludeBinding)bind(component, view, R.layout.man_of_match_home_include);
  }
}
