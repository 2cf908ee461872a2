/*
 * Declares the player-details header views as public final fields, along with the bindable item,
 * and leaves setItem to the implementation class that writes into them. The static inflate
 * overloads create the layout together with its binding. The bind overloads attach a binding to a
 * view already inflated from that layout. Overloads without a component parameter pass
 * DataBindingUtil's default component.
 */
package com.cylario.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.R;

/**
 * Views of player_details_header_list_item, the collapsing header of the player details, and its item.
 */
public abstract class PlayerDetailsHeaderListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView assists;

  @NonNull
  public final TextView buyJerseyButton;

  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final TextView goals;

  /**
   * header and statsContainer are typed as plain View, so only View methods can be used on them
   * without a cast.
   */
  @NonNull
  public final View header;

  @NonNull
  public final TextView matches;

  @NonNull
  public final TextView number;

  @NonNull
  public final ImageView playerImage;

  @NonNull
  public final TextView secondName;

  @NonNull
  public final View statsContainer;

  /**
   * Written only through setItem in the implementation. getItem returns whatever was last set, and
   * null before the first call.
   */
  @Bindable
  protected com.cylario.squad.players.details.common.models.PlayerHeaderDetailsUI mItem;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the implementation
   * passes 0.
   */
  protected PlayerDetailsHeaderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView assists, TextView buyJerseyButton, ImageView downArrow, TextView firstName, TextView goals, View header, TextView matches, TextView number, ImageView playerImage, TextView secondName, View statsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assists = assists;
    this.buyJerseyButton = buyJerseyButton;
    this.downArrow = downArrow;
    this.firstName = firstName;
    this.goals = goals;
    this.header = header;
    this.matches = matches;
    this.number = number;
    this.playerImage = playerImage;
    this.secondName = secondName;
    this.statsContainer = statsContainer;
  }

  public abstract void setItem(@Nullable com.cylario.squad.players.details.common.models.PlayerHeaderDetailsUI item);

  @Nullable
  public com.cylario.squad.players.details.common.models.PlayerHeaderDetailsUI getItem() {
    return mItem;
  }

  @NonNull
  public static PlayerDetailsHeaderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root at once. With false, root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerDetailsHeaderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayerDetailsHeaderListItemBinding>inflateInternal(inflater, R.layout.player_details_header_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerDetailsHeaderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerDetailsHeaderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null here, so the root view is inflated without layout parameters from any
    // container.
    return ViewDataBinding.<PlayerDetailsHeaderListItemBinding>inflateInternal(inflater, R.layout.player_details_header_list_item, null, false, component);
  }

  public static PlayerDetailsHeaderListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerDetailsHeaderListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of player_details_header_list_item, because the cast assumes bind
    // returns this layout's binding type.
    return (PlayerDetailsHeaderListItemBinding)bind(component, view, R.layout.player_details_header_list_item);
  }
}
