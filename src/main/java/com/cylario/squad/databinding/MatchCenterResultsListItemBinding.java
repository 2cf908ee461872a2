/*
 * Declares the binding for the match_center_results_list_item layout. It has eight public view
 * fields, for both teams' names and logos, the score view, the minute, date and time, plus one
 * bindable MatchUi. The subclass fills the view fields through this constructor and binds the
 * item's values to them. Callers get an instance from the static inflate or bind methods, which
 * forward to the default DataBindingComponent when none is given.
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
import com.cylario.squad.matchcenter.flow.models.MatchUi;
import com.cylario.squad.views.ScoreView;

/**
 * Binding for a match of the round: both teams with their logos, the score and minute, or the date and time before kick-off (ResultCell picks which).
 */
public abstract class MatchCenterResultsListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView awayLogo;

  @NonNull
  public final TextView awayName;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final TextView homeName;

  @NonNull
  public final TextView minute;

  /**
   * A custom view that receives the whole MatchUi rather than a single string.
   */
  @NonNull
  public final ScoreView scoreView;

  @NonNull
  public final TextView time;

  /**
   * The item behind all eight views; it is null until setItem is called.
   */
  @Bindable
  protected MatchUi mItem;

  /**
   * Arguments follow alphabetical field order, not the order of the views in the layout, so the
   * subclass must pass each view from its own bindings index.
   */
  protected MatchCenterResultsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView awayLogo, TextView awayName, TextView date, ImageView homeLogo, TextView homeName, TextView minute, ScoreView scoreView, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awayLogo = awayLogo;
    this.awayName = awayName;
    this.date = date;
    this.homeLogo = homeLogo;
    this.homeName = homeName;
    this.minute = minute;
    this.scoreView = scoreView;
    this.time = time;
  }

  public abstract void setItem(@Nullable MatchUi item);

  @Nullable
  public MatchUi getItem() {
    return mItem;
  }

  @NonNull
  public static MatchCenterResultsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterResultsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates match_center_results_list_item with the given component; with attachToRoot false,
    // the parent only lends layout parameters.
    return ViewDataBinding.<MatchCenterResultsListItemBinding>inflateInternal(inflater, R.layout.match_center_results_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static MatchCenterResultsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterResultsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the caller adds the returned root view.
    return ViewDataBinding.<MatchCenterResultsListItemBinding>inflateInternal(inflater, R.layout.match_center_results_list_item, null, false, component);
  }

  @NonNull
  public static MatchCenterResultsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterResultsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library building the binding for match_center_results_list_item.
    return (MatchCenterResultsListItemBinding)bind(component, view, R.layout.match_center_results_list_item);
  }
}
