/*
 * Declares the typed view holder for the player_stats_list_item layout: a CircleImageView, two
 * guidelines and four text views fixed at construction, plus a nullable PlayerStatItemUI variable.
 * All inflate overloads and bind route to ViewDataBinding with that layout id and return the
 * concrete subclass. Setting an item through setItem stores it in mItem for the next binding pass,
 * and getItem hands back that stored value, null before anything is set.
 */
package com.cylario.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.R;
import com.cylario.squad.teamstats.list.models.PlayerStatItemUI;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class PlayerStatsListItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView image;

  /**
   * The guidelines are handed in by the subclass but never touched when data is bound.
   */
  @NonNull
  public final Guideline imageEnd;

  @NonNull
  public final Guideline imageStart;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView surname;

  @NonNull
  public final TextView value;

  /**
   * Written by the subclass's setItem, which also requests that the views be refreshed from it.
   */
  @Bindable
  protected PlayerStatItemUI mItem;

  protected PlayerStatsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView image, Guideline imageEnd, Guideline imageStart, TextView name,
      TextView number, TextView surname, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageEnd = imageEnd;
    this.imageStart = imageStart;
    this.name = name;
    this.number = number;
    this.surname = surname;
    this.value = value;
  }

  /**
   * Stores the item and schedules a rebind; the views change only on the next binding pass.
   */
  public abstract void setItem(@Nullable PlayerStatItemUI item);

  @Nullable
  public PlayerStatItemUI getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component; attachToRoot true adds the inflated views to root.
   */
  @NonNull
  public static PlayerStatsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerStatsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayerStatsListItemBinding>inflateInternal(inflater, R.layout.player_stats_list_item, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller must put the returned root view into a hierarchy.
   */
  @NonNull
  public static PlayerStatsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerStatsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayerStatsListItemBinding>inflateInternal(inflater, R.layout.player_stats_list_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from player_stats_list_item with the default binding component.
   */
  @NonNull
  public static PlayerStatsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerStatsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayerStatsListItemBinding)bind(component, view, R.layout.player_stats_list_item);
  }
}
