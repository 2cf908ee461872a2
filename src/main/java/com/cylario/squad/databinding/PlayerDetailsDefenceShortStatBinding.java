/*
 * Declares the short defence stats binding: four TextStatView fields for balls recovered, fouls,
 * fouls sustained and tackles, a divider, and a bindable PlayerDetailsDefenceStatUI item. Static
 * factories inflate or bind the defence short stat layout through ViewDataBinding and cast the
 * result to this type. A subclass passes the views through the constructor and implements setItem,
 * and getItem returns what that setItem stored.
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
import com.cylario.squad.players.details.stats.models.PlayerDetailsDefenceStatUI;
import com.cylario.squad.views.TextStatView;

public abstract class PlayerDetailsDefenceShortStatBinding extends ViewDataBinding {
  @NonNull
  public final TextStatView ballsRecovered;

  @NonNull
  public final View divider;

  @NonNull
  public final TextStatView fouls;

  @NonNull
  public final TextStatView foulsSustained;

  @NonNull
  public final TextStatView tackles;

  /**
   * Written only through the subclass's setItem; null until an item is set.
   */
  @Bindable
  protected PlayerDetailsDefenceStatUI mItem;

  /**
   * The parameter order is the contract with the subclass, which fills each view from a fixed
   * array slot.
   */
  protected PlayerDetailsDefenceShortStatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextStatView ballsRecovered, View divider, TextStatView fouls,
      TextStatView foulsSustained, TextStatView tackles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ballsRecovered = ballsRecovered;
    this.divider = divider;
    this.fouls = fouls;
    this.foulsSustained = foulsSustained;
    this.tackles = tackles;
  }

  /**
   * Implementations are expected to store the item and schedule a rebind; null is allowed.
   */
  public abstract void setItem(@Nullable PlayerDetailsDefenceStatUI item);

  @Nullable
  public PlayerDetailsDefenceStatUI getItem() {
    return mItem;
  }

  @NonNull
  public static PlayerDetailsDefenceShortStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, and root and attachToRoot keep their LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerDetailsDefenceShortStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayerDetailsDefenceShortStatBinding>inflateInternal(inflater, R.layout.player_details_defence_short_stat, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerDetailsDefenceShortStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerDetailsDefenceShortStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<PlayerDetailsDefenceShortStatBinding>inflateInternal(inflater, R.layout.player_details_defence_short_stat, null, false, component);
  }

  /**
   * The view is expected to be the root of the defence short stat layout.
   */
  public static PlayerDetailsDefenceShortStatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerDetailsDefenceShortStatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding the library creates for this layout id to this type.
    return (PlayerDetailsDefenceShortStatBinding)bind(component, view, R.layout.player_details_defence_short_stat);
  }
}
