/*
 * Declares the views of an away-side highlights event row, the MatchCenterHighlightsBasicUI they
 * are filled from, and the factories for the match_center_higlights_base_event_item_right layout.
 * The inflate overloads end in inflateInternal with that layout id and the bind overloads in
 * ViewDataBinding.bind. MatchCenterHiglightsBaseEventItemRightBindingImpl supplies setItem and
 * executeBindings.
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
import com.cylario.squad.matchcenter.highlights.cells.MatchCenterHighlightsBasicUI;

/**
 * Binding for a away goal or card on the highlights timeline: minute, icon, player (the name is set by the cell) and the timeline line, which ends at the last row.
 */
public abstract class MatchCenterHiglightsBaseEventItemRightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  /**
   * The guideline is located by its id rather than by a binding tag, since it has no bound value.
   */
  @NonNull
  public final Guideline mid;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerNumber;

  @NonNull
  public final TextView time;

  /**
   * Stays null until setItem; getItem returns the stored reference as it is.
   */
  @Bindable
  protected MatchCenterHighlightsBasicUI mItem;

  /**
   * The views are resolved once during inflation and held for the binding's lifetime; the subclass
   * passes 0 for _localFieldCount.
   */
  protected MatchCenterHiglightsBaseEventItemRightBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, Guideline mid, TextView playerName, TextView playerNumber, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.mid = mid;
    this.playerName = playerName;
    this.playerNumber = playerNumber;
    this.time = time;
  }

  public abstract void setItem(@Nullable MatchCenterHighlightsBasicUI item);

  @Nullable
  public MatchCenterHighlightsBasicUI getItem() {
    return mItem;
  }

  @NonNull
  public static MatchCenterHiglightsBaseEventItemRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Routes to the deprecated overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterHiglightsBaseEventItemRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MatchCenterHiglightsBaseEventItemRightBinding>inflateInternal(inflater, R.layout.match_center_higlights_base_event_item_right, root, attachToRoot, component);
  }

  @NonNull
  public static MatchCenterHiglightsBaseEventItemRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterHiglightsBaseEventItemRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller adds the returned root to a
    // container itself; its layout_ attributes apply only then.
    return ViewDataBinding.<MatchCenterHiglightsBaseEventItemRightBinding>inflateInternal(inflater, R.layout.match_center_higlights_base_event_item_right, null, false, component);
  }

  @NonNull
  public static MatchCenterHiglightsBaseEventItemRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterHiglightsBaseEventItemRightBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the right event layout for this cast to hold.
    return (MatchCenterHiglightsBaseEventItemRightBinding)bind(component, view, R.layout.match_center_higlights_base_event_item_right);
  }
}
