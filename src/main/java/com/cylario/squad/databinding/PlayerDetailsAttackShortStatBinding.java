/*
 * Exposes the four stat views of the player_details_attack_short_stat layout and holds the
 * PlayerDetailsAttackStatUI they display. Callers inflate it or bind an existing view through the
 * static factories, then hand it an item with setItem. The overloads without a component argument
 * forward DataBindingUtil's default component. PlayerDetailsAttackShortStatBindingImpl implements
 * setItem and the copying of the item's shot values into the views.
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
import com.cylario.squad.players.details.stats.models.PlayerDetailsAttackStatUI;
import com.cylario.squad.views.MatchCenterHorizontalStatView;
import com.cylario.squad.views.TextStatView;

public abstract class PlayerDetailsAttackShortStatBinding extends ViewDataBinding {
  @NonNull
  public final MatchCenterHorizontalStatView matchCenterHorizontalStatView;

  @NonNull
  public final MatchCenterHorizontalStatView matchCenterHorizontalStatView2;

  @NonNull
  public final MatchCenterHorizontalStatView matchCenterHorizontalStatView3;

  @NonNull
  public final TextStatView textStatView;

  /**
   * Item last passed to setItem, null until then. getItem returns it, and the subclass reads it
   * during a binding pass.
   */
  @Bindable
  protected PlayerDetailsAttackStatUI mItem;

  /**
   * The subclass passes the views positionally, so the parameter order must match the order of the
   * fields being assigned.
   */
  protected PlayerDetailsAttackShortStatBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      MatchCenterHorizontalStatView matchCenterHorizontalStatView,
      MatchCenterHorizontalStatView matchCenterHorizontalStatView2,
      MatchCenterHorizontalStatView matchCenterHorizontalStatView3, TextStatView textStatView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.matchCenterHorizontalStatView = matchCenterHorizontalStatView;
    this.matchCenterHorizontalStatView2 = matchCenterHorizontalStatView2;
    this.matchCenterHorizontalStatView3 = matchCenterHorizontalStatView3;
    this.textStatView = textStatView;
  }

  /**
   * Implementation marks the item dirty and schedules a rebind. The stat views change on the next
   * pass, not during this call.
   */
  public abstract void setItem(@Nullable PlayerDetailsAttackStatUI Item);

  @Nullable
  public PlayerDetailsAttackStatUI getItem() {
    return mItem;
  }

  @NonNull
  public static PlayerDetailsAttackShortStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerDetailsAttackShortStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates player_details_attack_short_stat into root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<PlayerDetailsAttackShortStatBinding>inflateInternal(inflater, R.layout.player_details_attack_short_stat, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerDetailsAttackShortStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerDetailsAttackShortStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the inflated view is returned detached.
    return ViewDataBinding.<PlayerDetailsAttackShortStatBinding>inflateInternal(inflater, R.layout.player_details_attack_short_stat, null, false, component);
  }

  public static PlayerDetailsAttackShortStatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerDetailsAttackShortStatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from player_details_attack_short_stat.
    return (PlayerDetailsAttackShortStatBinding)bind(component, view, R.layout.player_details_attack_short_stat);
  }
}
