/*
 * Base binding for the pre-match list row. It exposes the arrow, the two buttons and two included
 * layouts as fields and keeps a HomePreMatchDataUi in mItem. The static factories inflate or bind
 * R.layout.home_pre_match_list_item through ViewDataBinding, using the default component unless
 * one is passed to a deprecated overload. The subclass fills these fields and binds the item.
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
 * Data-binding base for home_pre_match_list_item.
 */
public abstract class HomePreMatchListItemBinding extends ViewDataBinding {
  /**
   * arrowDown and preview have ids but no expressions, so the subclass looks them up by id.
   */
  @NonNull
  public final android.widget.ImageView arrowDown;

  /**
   * Included ad layout; the subclass sets its root visibility from the item.
   */
  @NonNull
  public final com.cylario.home.databinding.IncludeHomePreMatchAdBinding homePreMatchAd;

  /**
   * Included stat layout, which receives item.getStat() when the row binds.
   */
  @NonNull
  public final com.cylario.home.databinding.IncludeHomePrematchStatBinding player;

  @NonNull
  public final android.widget.Button preview;

  /**
   * Shown only when the item's getDisplayMatchProgram is true. It is hidden otherwise, including
   * when there is no item.
   */
  @NonNull
  public final android.widget.Button program;

  /**
   * Null until setItem is called; the subclass reads it during executeBindings.
   */
  @Bindable
  protected com.cylario.home.home.models.HomePreMatchDataUi mItem;

  /**
   * Stores the handles the subclass pulled from its bindings array; the annotations mark each one
   * non-null.
   */
  protected HomePreMatchListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView arrowDown,
      com.cylario.home.databinding.IncludeHomePreMatchAdBinding homePreMatchAd,
      com.cylario.home.databinding.IncludeHomePrematchStatBinding player,
      android.widget.Button preview,
      android.widget.Button program) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowDown = arrowDown;
    this.homePreMatchAd = homePreMatchAd;
    this.player = player;
    this.preview = preview;
    this.program = program;
  }

  @Nullable
  public com.cylario.home.home.models.HomePreMatchDataUi getItem() {
    return mItem;
  }

  /**
   * Implementations store the item, set a dirty bit and request a rebind.
   */
  public abstract void setItem(@Nullable com.cylario.home.home.models.HomePreMatchDataUi item);

  @NonNull
  public static HomePreMatchListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePreMatchListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomePreMatchListItemBinding>inflateInternal(inflater, R.layout.home_pre_match_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomePreMatchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  @Deprecated
  public static HomePreMatchListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomePreMatchListItemBinding>inflateInternal(inflater, R.layout.home_pre_match_list_item, null, false, component);
  }

  public static HomePreMatchListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from home_pre_match_list_item; the result is cast to this type.
   */
  @Deprecated
  public static HomePreMatchListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomePreMatchListItemBinding)bind(component, view, R.layout.home_pre_match_list_item);
  }
}
