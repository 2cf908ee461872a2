/*
 * Exposes typed fields for the twelve views of match_center_stat_passes_list_item: two guidelines,
 * six text views and four MatchCenterHorizontalStatView instances, plus the bound
 * MatchCenterPassesStatUI. Static inflate and bind methods create the binding from a
 * LayoutInflater or from an existing root view. The subclass implements setItem and copies the
 * item's strings and StatValue objects into eight of those views.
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
import com.cylario.squad.matchcenter.stats.models.MatchCenterPassesStatUI;
import com.cylario.squad.views.MatchCenterHorizontalStatView;

public abstract class MatchCenterStatPassesListItemBinding extends ViewDataBinding {
  /**
   * The two guidelines and textView8/textView9 are kept as fields, but the binding pass never
   * writes to them; only the other eight views receive item values.
   */
  @NonNull
  public final Guideline awayGuideLine;

  @NonNull
  public final TextView crossoversAway;

  @NonNull
  public final TextView crossoversHome;

  @NonNull
  public final MatchCenterHorizontalStatView crossoversOnTargetAway;

  @NonNull
  public final MatchCenterHorizontalStatView crossoversOnTargetHome;

  @NonNull
  public final Guideline homeGuideLine;

  @NonNull
  public final MatchCenterHorizontalStatView passesOnTargetAway;

  @NonNull
  public final MatchCenterHorizontalStatView passesOnTargetHome;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView totalPassesAway;

  @NonNull
  public final TextView totalPassesHome;

  /**
   * Null until setItem runs; getItem returns this reference as stored.
   */
  @Bindable
  protected MatchCenterPassesStatUI mItem;

  protected MatchCenterStatPassesListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline awayGuideLine, TextView crossoversAway,
      TextView crossoversHome, MatchCenterHorizontalStatView crossoversOnTargetAway,
      MatchCenterHorizontalStatView crossoversOnTargetHome, Guideline homeGuideLine,
      MatchCenterHorizontalStatView passesOnTargetAway,
      MatchCenterHorizontalStatView passesOnTargetHome, TextView textView8, TextView textView9,
      TextView totalPassesAway, TextView totalPassesHome) {
    // Several parameters share a type, so a caller that swaps, for example, the home and away
    // views still compiles but shows values on the wrong side.
    super(_bindingComponent, _root, _localFieldCount);
    this.awayGuideLine = awayGuideLine;
    this.crossoversAway = crossoversAway;
    this.crossoversHome = crossoversHome;
    this.crossoversOnTargetAway = crossoversOnTargetAway;
    this.crossoversOnTargetHome = crossoversOnTargetHome;
    this.homeGuideLine = homeGuideLine;
    this.passesOnTargetAway = passesOnTargetAway;
    this.passesOnTargetHome = passesOnTargetHome;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.totalPassesAway = totalPassesAway;
    this.totalPassesHome = totalPassesHome;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind; the views change only when
   * the pending binding pass runs.
   */
  public abstract void setItem(@Nullable MatchCenterPassesStatUI item);

  @Nullable
  public MatchCenterPassesStatUI getItem() {
    return mItem;
  }

  @NonNull
  public static MatchCenterStatPassesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterStatPassesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding already typed to this class; when attachToRoot is false,
    // root only supplies layout parameters.
    return ViewDataBinding.<MatchCenterStatPassesListItemBinding>inflateInternal(inflater, R.layout.match_center_stat_passes_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static MatchCenterStatPassesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no parent-derived
    // layout parameters until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterStatPassesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MatchCenterStatPassesListItemBinding>inflateInternal(inflater, R.layout.match_center_stat_passes_list_item, null, false, component);
  }

  public static MatchCenterStatPassesListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchCenterStatPassesListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of an inflated
    // match_center_stat_passes_list_item.
    return (MatchCenterStatPassesListItemBinding)bind(component, view, R.layout.match_center_stat_passes_list_item);
  }
}
