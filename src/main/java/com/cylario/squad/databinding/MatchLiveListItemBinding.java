/*
 * Declares the view fields and the item slot for a live-match row, along with static ways to
 * create it from layout match_live_list_item. Each inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The concrete subclass finds the
 * views, passes them to the constructor, and supplies setItem and the binding pass.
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
import com.cylario.squad.views.ScoreView;

public abstract class MatchLiveListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView awayTeamLogo;

  @NonNull
  public final TextView awayTeamName;

  @NonNull
  public final TextView competitionInfo;

  @NonNull
  public final ImageView homeTeamLogo;

  @NonNull
  public final TextView homeTeamName;

  @NonNull
  public final TextView liveLabel;

  @NonNull
  public final TextView matchCenterButton;

  @NonNull
  public final TextView place;

  @NonNull
  public final ScoreView scoreView;

  @NonNull
  public final TextView time;

  /**
   * Holds the match the row currently shows. It may be null and is written only through the
   * subclass's setItem.
   */
  @Bindable
  protected RankingsMatchUI mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * are assigned by position, so the caller must pass them in exactly this order.
   */
  protected MatchLiveListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView awayTeamLogo, TextView awayTeamName, TextView competitionInfo,
      ImageView homeTeamLogo, TextView homeTeamName, TextView liveLabel,
      TextView matchCenterButton, TextView place, ScoreView scoreView, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awayTeamLogo = awayTeamLogo;
    this.awayTeamName = awayTeamName;
    this.competitionInfo = competitionInfo;
    this.homeTeamLogo = homeTeamLogo;
    this.homeTeamName = homeTeamName;
    this.liveLabel = liveLabel;
    this.matchCenterButton = matchCenterButton;
    this.place = place;
    this.scoreView = scoreView;
    this.time = time;
  }

  public abstract void setItem(@Nullable RankingsMatchUI Item);

  @Nullable
  public RankingsMatchUI getItem() {
    return mItem;
  }

  @NonNull
  public static MatchLiveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchLiveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies the layout parameters, and the inflated root is added to it only when
    // attachToParent is true.
    return ViewDataBinding.<MatchLiveListItemBinding>inflateInternal(inflater, R.layout.match_live_list_item, parent, attachToParent, component);
  }

  @NonNull
  public static MatchLiveListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchLiveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is created detached and without parent layout
    // parameters.
    return ViewDataBinding.<MatchLiveListItemBinding>inflateInternal(inflater, R.layout.match_live_list_item, null, false, component);
  }

  public static MatchLiveListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchLiveListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view came from
    // match_live_list_item.
    return (MatchLiveListItemBinding)bind(component, view, R.layout.match_live_list_item);
  }
}
