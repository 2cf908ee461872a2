/*
 * Declares the binding for the match_center_stat_cards_list_item layout. It has TextViews for the
 * yellow and red card counts of the home and away sides, two ImageViews for the card icons, and
 * one bindable MatchCenterCardsStatUI. The subclass passes the views in through the constructor,
 * and they are kept in final public fields. The static inflate and bind methods create the binding
 * from this layout, and the overloads without a component use the default DataBindingComponent.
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
import com.cylario.squad.matchcenter.stats.models.MatchCenterCardsStatUI;

/**
 * Binding for the cards statistics: yellow and red cards of the home and the away team.
 */
public abstract class MatchCenterStatCardsListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView redCardImage;

  @NonNull
  public final TextView redCardsAway;

  @NonNull
  public final TextView redCardsHome;

  @NonNull
  public final ImageView yellowCardImage;

  @NonNull
  public final TextView yellowCardsAway;

  @NonNull
  public final TextView yellowCardsHome;

  /**
   * Set only through setItem in the subclass; null until then.
   */
  @Bindable
  protected MatchCenterCardsStatUI mItem;

  /**
   * Arguments run in alphabetical field order, so red comes before yellow and away before home.
   * The subclass must match each view to its position here.
   */
  protected MatchCenterStatCardsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView redCardImage, TextView redCardsAway, TextView redCardsHome, ImageView yellowCardImage, TextView yellowCardsAway, TextView yellowCardsHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.redCardImage = redCardImage;
    this.redCardsAway = redCardsAway;
    this.redCardsHome = redCardsHome;
    this.yellowCardImage = yellowCardImage;
    this.yellowCardsAway = yellowCardsAway;
    this.yellowCardsHome = yellowCardsHome;
  }

  public abstract void setItem(@Nullable MatchCenterCardsStatUI item);

  @Nullable
  public MatchCenterCardsStatUI getItem() {
    return mItem;
  }

  @NonNull
  public static MatchCenterStatCardsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterStatCardsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout with the given component; with attachToRoot false, the parent only
    // lends layout parameters.
    return ViewDataBinding.<MatchCenterStatCardsListItemBinding>inflateInternal(inflater, R.layout.match_center_stat_cards_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static MatchCenterStatCardsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterStatCardsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached; the caller adds the returned root view.
    return ViewDataBinding.<MatchCenterStatCardsListItemBinding>inflateInternal(inflater, R.layout.match_center_stat_cards_list_item, null, false, component);
  }

  @NonNull
  public static MatchCenterStatCardsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterStatCardsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library building the binding for match_center_stat_cards_list_item.
    return (MatchCenterStatCardsListItemBinding)bind(component, view, R.layout.match_center_stat_cards_list_item);
  }
}
