/*
 * Declares the views of player_details_passes_stat and the bindable PlayerDetailsPassesUI; the
 * implementation fills them in setItem and executeBindings. The static inflate and bind overloads
 * create or attach the binding. Those without a component parameter use DataBindingUtil's default
 * component.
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

/**
 * Views of player_details_passes_stat, a player's passes, and its item.
 */
public abstract class PlayerDetailsPassesStatBinding extends ViewDataBinding {
  /**
   * This custom view receives a StatValue object in the implementation, not a string.
   */
  @NonNull
  public final com.cylario.squad.views.PlayerHorizontalStatView accuracy;

  @NonNull
  public final android.view.View divider;

  /**
   * The three pass counts use TextStatView, and values reach them through its setValue setter
   * rather than through TextView text.
   */
  @NonNull
  public final com.cylario.squad.views.TextStatView longPasses;

  @NonNull
  public final com.cylario.squad.views.TextStatView passes;

  @NonNull
  public final com.cylario.squad.views.TextStatView shortPasses;

  @Bindable
  protected com.cylario.squad.players.details.stats.models.PlayerDetailsPassesUI mItem;

  /**
   * The view arguments must follow the order in which the implementation casts them from its
   * mapped array, so changing this order means changing those casts too.
   */
  protected PlayerDetailsPassesStatBinding(Object _bindingComponent, View _root, int _localFieldCount, com.cylario.squad.views.PlayerHorizontalStatView accuracy, android.view.View divider, com.cylario.squad.views.TextStatView longPasses, com.cylario.squad.views.TextStatView passes, com.cylario.squad.views.TextStatView shortPasses) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accuracy = accuracy;
    this.divider = divider;
    this.longPasses = longPasses;
    this.passes = passes;
    this.shortPasses = shortPasses;
  }

  public abstract void setItem(@Nullable com.cylario.squad.players.details.stats.models.PlayerDetailsPassesUI item);

  @Nullable
  public com.cylario.squad.players.details.stats.models.PlayerDetailsPassesUI getItem() {
    return mItem;
  }

  @NonNull
  public static PlayerDetailsPassesStatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerDetailsPassesStatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding typed as this class.
    return ViewDataBinding.<PlayerDetailsPassesStatBinding>inflateInternal(inflater, R.layout.player_details_passes_stat, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerDetailsPassesStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerDetailsPassesStatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PlayerDetailsPassesStatBinding>inflateInternal(inflater, R.layout.player_details_passes_stat, null, false, component);
  }

  public static PlayerDetailsPassesStatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerDetailsPassesStatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of player_details_passes_stat for the cast to hold.
    return (PlayerDetailsPassesStatBinding)bind(component, view, R.layout.player_details_passes_stat);
  }
}
