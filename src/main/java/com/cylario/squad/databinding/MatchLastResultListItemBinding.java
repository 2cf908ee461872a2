/*
 * Declares the base binding for a last-result match list item: team logos and names, competition
 * info, date, place, a score view and two button text views, plus the bound RankingsMatchUI in
 * mItem. setItem is left to a subclass. The static inflate and bind methods create a binding for
 * the match_last_result_list_item layout, passing DataBindingUtil's default component when none is
 * given.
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

public abstract class MatchLastResultListItemBinding extends ViewDataBinding {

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
  public final TextView matchCenterButton;

  @NonNull
  public final TextView matchReportButton;

  @NonNull
  public final TextView place;

  @NonNull
  public final ScoreView scoreView;

  @Bindable
  protected RankingsMatchUI mItem;

  /**
   * Stores the ten resolved views in their fields. Because every field is final, they can be
   * assigned only here.
   */
  protected MatchLastResultListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView awayTeamLogo, TextView awayTeamName, TextView competitionInfo,
      TextView date, ImageView homeTeamLogo, TextView homeTeamName, TextView matchCenterButton,
      TextView matchReportButton, TextView place, ScoreView scoreView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awayTeamLogo = awayTeamLogo;
    this.awayTeamName = awayTeamName;
    this.competitionInfo = competitionInfo;
    this.date = date;
    this.homeTeamLogo = homeTeamLogo;
    this.homeTeamName = homeTeamName;
    this.matchCenterButton = matchCenterButton;
    this.matchReportButton = matchReportButton;
    this.place = place;
    this.scoreView = scoreView;
  }

  /**
   * Implementations are expected to store the item and schedule a rebind rather than update views
   * directly.
   */
  public abstract void setItem(@Nullable RankingsMatchUI item);

  @Nullable
  public RankingsMatchUI getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static MatchLastResultListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchLastResultListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MatchLastResultListItemBinding>inflateInternal(inflater, R.layout.match_last_result_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent at all, so the root view has no layout parameters yet.
   */
  @NonNull
  public static MatchLastResultListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchLastResultListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MatchLastResultListItemBinding>inflateInternal(inflater, R.layout.match_last_result_list_item, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout and casts the result to this type.
   */
  @NonNull
  public static MatchLastResultListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchLastResultListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MatchLastResultListItemBinding)bind(component, view, R.layout.match_last_result_list_item);
  }
}
