/*
 * Declares the binding for the players_position_list_item layout, whose only variable is a
 * nullable String and which exposes no view fields. The inflate overloads and bind all pass that
 * layout id to ViewDataBinding and return the concrete subclass. setItem in the subclass stores
 * the text in mItem and schedules the next binding pass, and getItem returns that stored String,
 * or null before one is set.
 */
package com.cylario.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.R;

public abstract class PlayersPositionListItemBinding extends ViewDataBinding {
  /**
   * The single bound value; the subclass writes it straight onto its root text view.
   */
  @Bindable
  protected String mItem;

  protected PlayersPositionListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Stores the String and requests a rebind, so the text changes on the next binding pass.
   */
  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  /**
   * Default binding component; attachToRoot true adds the inflated view to root.
   */
  @NonNull
  public static PlayersPositionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayersPositionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayersPositionListItemBinding>inflateInternal(inflater, R.layout.players_position_list_item, root, attachToRoot, component);
  }

  /**
   * Neither parent nor attaching, so the caller places the returned root view itself.
   */
  @NonNull
  public static PlayersPositionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayersPositionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayersPositionListItemBinding>inflateInternal(inflater, R.layout.players_position_list_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from players_position_list_item with the default component.
   */
  @NonNull
  public static PlayersPositionListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayersPositionListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayersPositionListItemBinding)bind(component, view, R.layout.players_position_list_item);
  }
}
