/*
 * Exposes the views of the match_result_list_item layout as public final fields and holds the
 * RankingsMatchUI they show, so a list row can be created once and refilled by passing it a new
 * item. The inflate and bind overloads without a component argument pass DataBindingUtil's default
 * component on to the overloads that take one. Those overloads either inflate the layout resource
 * or wrap a view that already holds it. MatchResultListItemBindingImpl supplies setItem and the
 * code that copies the item into the views.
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

public abstract class MatchResultListItemBinding extends ViewDataBinding {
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
  public final TextView place;

  @NonNull
  public final ScoreView scoreView;

  /**
   * Last item given to setItem. It is null until one is set, and it is what getItem returns and
   * what the subclass reads when it fills the views.
   */
  @Bindable
  protected RankingsMatchUI mItem;

  protected MatchResultListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView awayTeamLogo, TextView awayTeamName, TextView competitionInfo, TextView date,
      ImageView homeTeamLogo, TextView place, ScoreView scoreView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awayTeamLogo = awayTeamLogo;
    this.awayTeamName = awayTeamName;
    this.competitionInfo = competitionInfo;
    this.date = date;
    this.homeTeamLogo = homeTeamLogo;
    this.place = place;
    this.scoreView = scoreView;
  }

  /**
   * The implementation stores the item, marks it changed and schedules a rebind, so the views
   * update on the next binding pass rather than inside this call.
   */
  public abstract void setItem(@Nullable RankingsMatchUI Item);

  @Nullable
  public RankingsMatchUI getItem() {
    return mItem;
  }

  @NonNull
  public static MatchResultListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchResultListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding for the new view tree.
    return ViewDataBinding.<MatchResultListItemBinding>inflateInternal(inflater, R.layout.match_result_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static MatchResultListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchResultListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the row is created detached and any layout
    // parameters that depend on a parent are not applied.
    return ViewDataBinding.<MatchResultListItemBinding>inflateInternal(inflater, R.layout.match_result_list_item, null, false, component);
  }

  public static MatchResultListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchResultListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from match_result_list_item. A view from another
    // layout does not yield this binding type.
    return (MatchResultListItemBinding)bind(component, view, R.layout.match_result_list_item);
  }
}
