/*
 * Declares the views of a home-side substitution row, the MatchCenterHighlightsSubUI they are
 * filled from, and the factories for the match_center_higlights_sub_item_left layout. Inflate
 * overloads reach inflateInternal with that layout id and bind overloads reach
 * ViewDataBinding.bind. The concrete subclass implements setItem and the binding pass.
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
import com.cylario.squad.matchcenter.highlights.cells.MatchCenterHighlightsSubUI;

/**
 * Binding for a home substitution on the highlights timeline: the player going off (playerName, playerNumber) and the one coming on (playerName2, playerNumber2).
 */
public abstract class MatchCenterHiglightsSubItemLeftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon2;

  /**
   * A guideline, not a data view; it is exposed like the others but holds no text or image.
   */
  @NonNull
  public final Guideline mid;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerName2;

  @NonNull
  public final TextView playerNumber;

  @NonNull
  public final TextView playerNumber2;

  @NonNull
  public final TextView time;

  /**
   * Null until setItem stores a model; getItem returns that reference unchanged.
   */
  @Bindable
  protected MatchCenterHighlightsSubUI mItem;

  /**
   * The eight views arrive in alphabetical order of their names, the same order as the fields
   * above; _localFieldCount is the subclass's count of observed fields.
   */
  protected MatchCenterHiglightsSubItemLeftBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, ImageView icon2, Guideline mid, TextView playerName, TextView playerName2, TextView playerNumber, TextView playerNumber2, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.icon2 = icon2;
    this.mid = mid;
    this.playerName = playerName;
    this.playerName2 = playerName2;
    this.playerNumber = playerNumber;
    this.playerNumber2 = playerNumber2;
    this.time = time;
  }

  public abstract void setItem(@Nullable MatchCenterHighlightsSubUI item);

  @Nullable
  public MatchCenterHighlightsSubUI getItem() {
    return mItem;
  }

  @NonNull
  public static MatchCenterHiglightsSubItemLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterHiglightsSubItemLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MatchCenterHiglightsSubItemLeftBinding>inflateInternal(inflater, R.layout.match_center_higlights_sub_item_left, root, attachToRoot, component);
  }

  @NonNull
  public static MatchCenterHiglightsSubItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterHiglightsSubItemLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root to a
    // container; its layout_ attributes take effect then.
    return ViewDataBinding.<MatchCenterHiglightsSubItemLeftBinding>inflateInternal(inflater, R.layout.match_center_higlights_sub_item_left, null, false, component);
  }

  @NonNull
  public static MatchCenterHiglightsSubItemLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterHiglightsSubItemLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of the left substitution layout.
    return (MatchCenterHiglightsSubItemLeftBinding)bind(component, view, R.layout.match_center_higlights_sub_item_left);
  }
}
