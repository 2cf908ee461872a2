/*
 * Holds typed references to the five statistic views of the match_center_stat_common_list_item
 * layout, together with the bound MatchCenterStatUI. Static factories either inflate that layout
 * or attach to a view that is already inflated. A concrete subclass supplies setItem and the code
 * that pushes the item's values into the views. Callers get a binding from inflate or bind, then
 * call setItem.
 */
package com.cylario.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.R;
import com.cylario.squad.matchcenter.stats.models.MatchCenterStatUI;
import com.cylario.squad.views.DoubleStatCircularView;
import com.cylario.squad.views.DoubleStatView;

public abstract class MatchCenterStatCommonListItemBinding extends ViewDataBinding {
  @NonNull
  public final DoubleStatCircularView ballPossession;

  @NonNull
  public final DoubleStatView corners;

  @NonNull
  public final DoubleStatView duelsWon;

  @NonNull
  public final DoubleStatView interceptions;

  @NonNull
  public final DoubleStatView offsides;

  /**
   * Backing field for the bindable "item" variable. Only the subclass's setItem writes it, and
   * getItem returns it unchanged, so it is null until setItem has been called.
   */
  @Bindable
  protected MatchCenterStatUI mItem;

  protected MatchCenterStatCommonListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DoubleStatCircularView ballPossession, DoubleStatView corners,
      DoubleStatView duelsWon, DoubleStatView interceptions, DoubleStatView offsides) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ballPossession = ballPossession;
    this.corners = corners;
    this.duelsWon = duelsWon;
    this.interceptions = interceptions;
    this.offsides = offsides;
  }

  public abstract void setItem(@Nullable MatchCenterStatUI item);

  @Nullable
  public MatchCenterStatUI getItem() {
    return mItem;
  }

  /**
   * Uses the library's default binding component and delegates to the four-argument overload with
   * the given parent and attach flag.
   */
  @NonNull
  public static MatchCenterStatCommonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterStatCommonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, LayoutInflater uses root only to build layout parameters for the
    // new root view.
    return ViewDataBinding.<MatchCenterStatCommonListItemBinding>inflateInternal(inflater, R.layout.match_center_stat_common_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static MatchCenterStatCommonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterStatCommonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MatchCenterStatCommonListItemBinding>inflateInternal(inflater, R.layout.match_center_stat_common_list_item, null, false, component);
  }

  public static MatchCenterStatCommonListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchCenterStatCommonListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id, so the view must be the root of an inflated
    // match_center_stat_common_list_item for the cast to hold.
    return (MatchCenterStatCommonListItemBinding)bind(component, view, R.layout.match_center_stat_common_list_item);
  }
}
