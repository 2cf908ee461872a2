/*
 * Declares the view fields and the item slot for an upcoming-match row built from layout
 * match_next_list_item, along with static inflate and bind entry points. Each overload resolves to
 * inflateInternal or bind with that layout id. The concrete subclass finds the views, passes them
 * in, and implements setItem and the binding pass.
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
import com.cylario.squad.rankings.calendar.models.RankingsMatchUI;

public abstract class MatchNextListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView awayTeamLogo;

  @NonNull
  public final TextView awayTeamName;

  @NonNull
  public final TextView competitionInfo;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView homeTeamLogo;

  @NonNull
  public final TextView homeTeamName;

  @NonNull
  public final TextView place;

  /**
   * Its visibility follows the item's hasTicketsButton flag, and the subclass wires its clicks to
   * the item.
   */
  @NonNull
  public final TextView ticketsButton;

  @NonNull
  public final TextView time;

  /**
   * Holds the current match, which may be null. The subclass sets it and schedules a rebind.
   */
  @Bindable
  protected RankingsMatchUI mItem;

  /**
   * Views are assigned by position, so the argument order must match the subclass call.
   */
  protected MatchNextListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView awayTeamLogo, TextView awayTeamName, TextView competitionInfo, TextView date,
      ImageView homeTeamLogo, TextView homeTeamName, TextView place, TextView ticketsButton,
      TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awayTeamLogo = awayTeamLogo;
    this.awayTeamName = awayTeamName;
    this.competitionInfo = competitionInfo;
    this.date = date;
    this.homeTeamLogo = homeTeamLogo;
    this.homeTeamName = homeTeamName;
    this.place = place;
    this.ticketsButton = ticketsButton;
    this.time = time;
  }

  public abstract void setItem(@Nullable RankingsMatchUI Item);

  @Nullable
  public RankingsMatchUI getItem() {
    return mItem;
  }

  @NonNull
  public static MatchNextListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchNextListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies the layout parameters, and the root is added to it only when attachToParent
    // is true.
    return ViewDataBinding.<MatchNextListItemBinding>inflateInternal(inflater, R.layout.match_next_list_item, parent, attachToParent, component);
  }

  @NonNull
  public static MatchNextListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchNextListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no parent layout parameters.
    return ViewDataBinding.<MatchNextListItemBinding>inflateInternal(inflater, R.layout.match_next_list_item, null, false, component);
  }

  public static MatchNextListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchNextListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from match_next_list_item.
    return (MatchNextListItemBinding)bind(component, view, R.layout.match_next_list_item);
  }
}
