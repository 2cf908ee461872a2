/*
 * Abstract data binding for the list_item_match_event layout, holding that layout's four views and
 * the current MatchEventUI item while a subclass supplies setItem and the actual view updates.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's resource id,
 * and the overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * bind overloads instead wrap a view that has already been inflated from the same layout.
 */
package com.cylario.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylario.squad.R;
import com.cylario.squad.matchcenter.events.cells.MatchEventUI;

/**
 * Binding for a live-feed row: the minute, the event title and the commentary of a MatchEventUI; the row is shifted left or right by MatchEventCell.
 */
public abstract class ListItemMatchEventBinding extends ViewDataBinding {
  @NonNull
  public final TextView comment;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Written only by the subclass's setItem and read by getItem and during binding; it is null
   * until an item is set, and setting null clears the row's texts.
   */
  @Bindable
  protected MatchEventUI mItem;

  /**
   * The subclass passes the views it mapped from the layout; the fields are final, so each binding
   * keeps the same views for its whole life.
   */
  protected ListItemMatchEventBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView comment, LinearLayout container, TextView time, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.container = container;
    this.time = time;
    this.title = title;
  }

  /**
   * Implementations store the item, mark it dirty and schedule a rebind rather than updating the
   * views immediately.
   */
  public abstract void setItem(@Nullable MatchEventUI item);

  @Nullable
  public MatchEventUI getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemMatchEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMatchEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root is only used to
    // build its layout params.
    return ViewDataBinding.<ListItemMatchEventBinding>inflateInternal(inflater, R.layout.list_item_match_event, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMatchEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMatchEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root element's layout params are not resolved and the view is
    // never attached.
    return ViewDataBinding.<ListItemMatchEventBinding>inflateInternal(inflater, R.layout.list_item_match_event, null, false, component);
  }

  @NonNull
  public static ListItemMatchEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMatchEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_item_match_event layout, otherwise the base bind cannot
    // produce this type and the cast fails.
    return (ListItemMatchEventBinding)bind(component, view, R.layout.list_item_match_event);
  }
}
