/*
 * Holds typed references to the views of the player_details_defence_stat layout plus the bindable
 * PlayerDetailsDefenceStatUI item, and offers static factories that either inflate the layout or
 * bind to an already inflated view. Subclasses supply setItem, which stores the item and schedules
 * the views' update; getItem returns whatever was last stored. Every inflate and bind overload
 * without a component argument fills in DataBindingUtil's default component and forwards to the
 * overload that takes one.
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

public abstract class PlayerDetailsDefenceStatBinding extends ViewDataBinding {
  @NonNull
  public final TextStatView ballsRecovered;

  @NonNull
  public final TextStatView blocks;

  @NonNull
  public final TextStatView clearances;

  @NonNull
  public final View divider;

  @NonNull
  public final TextStatView fouls;

  @NonNull
  public final TextStatView foulsSustained;

  @NonNull
  public final TextStatView tackles;

  /**
   * Null until a subclass's setItem stores a value; the Bindable marker ties it to the BR.item id
   * used in change notifications.
   */
  @Bindable
  protected PlayerDetailsDefenceStatUI mItem;

  /**
   * The TextStatView parameters all share one type, so their order here must match the order of
   * arguments a subclass passes; a swap still compiles but shows stats in the wrong views.
   */
  protected PlayerDetailsDefenceStatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextStatView ballsRecovered, TextStatView blocks, TextStatView clearances, View divider,
      TextStatView fouls, TextStatView foulsSustained, TextStatView tackles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ballsRecovered = ballsRecovered;
    this.blocks = blocks;
    this.clearances = clearances;
    this.divider = divider;
    this.fouls = fouls;
    this.foulsSustained = foulsSustained;
    this.tackles = tackles;
  }

  public abstract void setItem(@Nullable PlayerDetailsDefenceStatUI item);

  @Nullable
  public PlayerDetailsDefenceStatUI getItem() {
    return mItem;
  }

  @NonNull
  public static PlayerDetailsDefenceStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.player_details_defence_stat, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PlayerDetailsDefenceStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding made for the new tree, typed by the explicit type argument.
    return ViewDataBinding.<PlayerDetailsDefenceStatBinding>inflateInternal(inflater, R.layout.player_details_defence_stat, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerDetailsDefenceStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.player_details_defence_stat, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PlayerDetailsDefenceStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated tree detached; the caller attaches
    // the returned root view itself.
    return ViewDataBinding.<PlayerDetailsDefenceStatBinding>inflateInternal(inflater, R.layout.player_details_defence_stat, null, false, component);
  }

  public static PlayerDetailsDefenceStatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PlayerDetailsDefenceStatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is looked up by this layout's id and cast to this type, so the view is expected
    // to come from player_details_defence_stat.
    return (PlayerDetailsDefenceStatBinding)bind(component, view, R.layout.player_details_defence_stat);
  }
}
