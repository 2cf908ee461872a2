/*
 * Defines the data-binding contract for the standings list item layout. It keeps a bindable,
 * nullable HomeStandingsUi in mItem and leaves setItem to a subclass. Static factories inflate or
 * bind R.layout.home_standings_list_item. The overloads without a component forward
 * DataBindingUtil's default component, and the component-taking ones delegate to ViewDataBinding.
 */
package com.cylario.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylario.home.R;
import com.cylario.home.home.models.HomeStandingsUi;

public abstract class HomeStandingsListItemBinding extends ViewDataBinding {
  @Bindable
  protected HomeStandingsUi mItem;

  protected HomeStandingsListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item and schedule a rebind instead of updating views immediately.
   */
  public abstract void setItem(@Nullable HomeStandingsUi Item);

  @Nullable
  public HomeStandingsUi getItem() {
    return mItem;
  }

  public static HomeStandingsListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeStandingsListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only informs the
    // layout and the caller attaches the view.
    return ViewDataBinding.<HomeStandingsListItemBinding>inflateInternal(inflater, R.layout.home_standings_list_item, root, attachToRoot, component);
  }

  public static HomeStandingsListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeStandingsListItemBinding inflate(LayoutInflater inflater, Object component) {
    // Null parent and false: the caller owns attaching the returned view.
    return ViewDataBinding.<HomeStandingsListItemBinding>inflateInternal(inflater, R.layout.home_standings_list_item, null, false, component);
  }

  public static HomeStandingsListItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeStandingsListItemBinding bind(View view, Object component) {
    // Binds an already inflated view that must come from home_standings_list_item for the cast to
    // hold.
    return (HomeStandingsListItemBinding)bind(component, view, R.layout.home_standings_list_item);
  }
}
