/*
 * Declares the base binding for the tackles-stats list item: it exposes the layout's views as
 * public final fields, holds the bound MatchCenterTacklesStatUI in mItem, and leaves setItem to a
 * subclass. Its static inflate and bind methods build a binding for the
 * match_center_stat_tackles_list_item layout, either inflating it or attaching to an existing
 * view, with the parameterless-component forms passing DataBindingUtil's default component.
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
import com.cylario.squad.matchcenter.stats.models.MatchCenterTacklesStatUI;
import com.cylario.squad.views.DoubleStatView;
import com.cylario.squad.views.MatchCenterHorizontalStatView;

public abstract class MatchCenterStatTacklesListItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline awayGuideLine;

  @NonNull
  public final DoubleStatView defensiveClearances;

  @NonNull
  public final DoubleStatView foulsCommited;

  @NonNull
  public final Guideline homeGuideLine;

  @NonNull
  public final MatchCenterHorizontalStatView passesOnTargetAway;

  @NonNull
  public final MatchCenterHorizontalStatView passesOnTargetHome;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView totalTacklesAway;

  @NonNull
  public final TextView totalTacklesHome;

  @Bindable
  protected MatchCenterTacklesStatUI mItem;

  /**
   * Receives the views already resolved from the layout and stores each in its field.
   * _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected MatchCenterStatTacklesListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline awayGuideLine, DoubleStatView defensiveClearances,
      DoubleStatView foulsCommited, Guideline homeGuideLine,
      MatchCenterHorizontalStatView passesOnTargetAway,
      MatchCenterHorizontalStatView passesOnTargetHome, TextView textView8,
      TextView totalTacklesAway, TextView totalTacklesHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awayGuideLine = awayGuideLine;
    this.defensiveClearances = defensiveClearances;
    this.foulsCommited = foulsCommited;
    this.homeGuideLine = homeGuideLine;
    this.passesOnTargetAway = passesOnTargetAway;
    this.passesOnTargetHome = passesOnTargetHome;
    this.textView8 = textView8;
    this.totalTacklesAway = totalTacklesAway;
    this.totalTacklesHome = totalTacklesHome;
  }

  /**
   * Subclasses must store the item, flag it dirty and request a rebind; the views do not change
   * until executeBindings runs.
   */
  public abstract void setItem(@Nullable MatchCenterTacklesStatUI item);

  @Nullable
  public MatchCenterTacklesStatUI getItem() {
    return mItem;
  }

  /**
   * Inflates the layout into root. When attachToRoot is false, root only supplies layout
   * parameters and the returned view stays detached.
   */
  @NonNull
  public static MatchCenterStatTacklesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterStatTacklesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MatchCenterStatTacklesListItemBinding>inflateInternal(inflater, R.layout.match_center_stat_tackles_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view has no layout parameters until the caller adds it
   * somewhere.
   */
  @NonNull
  public static MatchCenterStatTacklesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterStatTacklesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MatchCenterStatTacklesListItemBinding>inflateInternal(inflater, R.layout.match_center_stat_tackles_list_item, null, false, component);
  }

  /**
   * Wraps an already-inflated view of this layout, with the result cast to this type.
   */
  @NonNull
  public static MatchCenterStatTacklesListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterStatTacklesListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MatchCenterStatTacklesListItemBinding)bind(component, view, R.layout.match_center_stat_tackles_list_item);
  }
}
