/*
 * Declares typed view fields and a bindable item for the cards stat list item layout, plus static
 * factories that inflate or bind that layout through ViewDataBinding. A subclass fills the fields
 * through the protected constructor and implements setItem, and getItem returns whatever that
 * setItem stored in mItem.
 */
package com.cylario.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.R;
import com.cylario.squad.players.details.stats.models.PlayerDetailsCardsUI;

public abstract class PlayerDetailsCardsStatListItemBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor from views already located in
   * the layout.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView redCardImage;

  @NonNull
  public final TextView redCards;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final ImageView yellowCardImage;

  @NonNull
  public final TextView yellowCards;

  /**
   * Written by the subclass's setItem and read by getItem; it stays null until an item is set.
   */
  @Bindable
  protected PlayerDetailsCardsUI mItem;

  /**
   * The parameter order is the contract with the subclass, which passes views from fixed array
   * slots in exactly this order.
   */
  protected PlayerDetailsCardsStatListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline5, ImageView redCardImage, TextView redCards,
      TextView textView17, TextView textView18, ImageView yellowCardImage, TextView yellowCards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline5 = guideline5;
    this.redCardImage = redCardImage;
    this.redCards = redCards;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.yellowCardImage = yellowCardImage;
    this.yellowCards = yellowCards;
  }

  /**
   * Implementations are expected to store the item and schedule a rebind; null is allowed.
   */
  public abstract void setItem(@Nullable PlayerDetailsCardsUI item);

  @Nullable
  public PlayerDetailsCardsUI getItem() {
    return mItem;
  }

  /**
   * Uses the process-wide default binding component, and root and attachToRoot keep their usual
   * LayoutInflater meaning.
   */
  @NonNull
  public static PlayerDetailsCardsStatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerDetailsCardsStatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding the library creates, so the generic type must match this
    // layout.
    return ViewDataBinding.<PlayerDetailsCardsStatListItemBinding>inflateInternal(inflater, R.layout.player_details_cards_stat_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerDetailsCardsStatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerDetailsCardsStatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated root is returned detached.
    return ViewDataBinding.<PlayerDetailsCardsStatListItemBinding>inflateInternal(inflater, R.layout.player_details_cards_stat_list_item, null, false, component);
  }

  /**
   * The view is expected to be the root of the cards layout.
   */
  public static PlayerDetailsCardsStatListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerDetailsCardsStatListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding the library returns for this layout id.
    return (PlayerDetailsCardsStatListItemBinding)bind(component, view, R.layout.player_details_cards_stat_list_item);
  }
}
