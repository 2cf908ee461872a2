/*
 * Typed access to the eighteen views of match_center_stat_shooting_list_item: four guidelines,
 * four image views, six MatchCenterHorizontalStatView instances and four text views, together with
 * the bound MatchCenterShootingStatUI. The static inflate overloads build the layout through the
 * data binding library, and bind attaches to an already inflated root. A concrete subclass
 * implements setItem and decides which of these views receive item values. Callers obtain a
 * binding first, then set the item.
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
import com.cylario.squad.matchcenter.stats.models.MatchCenterShootingStatUI;
import com.cylario.squad.views.MatchCenterHorizontalStatView;

/**
 * Declares no binding logic of its own; it only holds views and the item, leaving dirty tracking
 * and view updates to its subclass.
 */
public abstract class MatchCenterStatShootingListItemBinding extends ViewDataBinding {
  /**
   * The guidelines and image views are exposed like the stat views, so callers can reach any of
   * them without a findViewById lookup.
   */
  @NonNull
  public final Guideline awayGuideLine;

  @NonNull
  public final MatchCenterHorizontalStatView blockedAway;

  @NonNull
  public final MatchCenterHorizontalStatView blockedHome;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline homeGuideLine;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  /**
   * Six MatchCenterHorizontalStatView fields, paired as home and away for off-target, blocked and
   * the passesOnTarget entries.
   */
  @NonNull
  public final MatchCenterHorizontalStatView offTargetAway;

  @NonNull
  public final MatchCenterHorizontalStatView offTargetHome;

  @NonNull
  public final MatchCenterHorizontalStatView passesOnTargetAway;

  @NonNull
  public final MatchCenterHorizontalStatView passesOnTargetHome;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView totalPassesAway;

  @NonNull
  public final TextView totalPassesHome;

  /**
   * Null until setItem runs; getItem hands back this exact reference.
   */
  @Bindable
  protected MatchCenterShootingStatUI mItem;

  protected MatchCenterStatShootingListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline awayGuideLine, MatchCenterHorizontalStatView blockedAway,
      MatchCenterHorizontalStatView blockedHome, Guideline guideline4, Guideline guideline7,
      Guideline homeGuideLine, ImageView imageView5, ImageView imageView6, ImageView imageView7,
      ImageView imageView8, MatchCenterHorizontalStatView offTargetAway,
      MatchCenterHorizontalStatView offTargetHome,
      MatchCenterHorizontalStatView passesOnTargetAway,
      MatchCenterHorizontalStatView passesOnTargetHome, TextView textView16, TextView textView8,
      TextView totalPassesAway, TextView totalPassesHome) {
    // Every field is assigned from its parameter in one step and never reassigned, since all are
    // final. Parameters of the same type, such as the six horizontal views, must arrive in this
    // order, or values land in the wrong view without a compile error.
    super(_bindingComponent, _root, _localFieldCount);
    this.awayGuideLine = awayGuideLine;
    this.blockedAway = blockedAway;
    this.blockedHome = blockedHome;
    this.guideline4 = guideline4;
    this.guideline7 = guideline7;
    this.homeGuideLine = homeGuideLine;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.offTargetAway = offTargetAway;
    this.offTargetHome = offTargetHome;
    this.passesOnTargetAway = passesOnTargetAway;
    this.passesOnTargetHome = passesOnTargetHome;
    this.textView16 = textView16;
    this.textView8 = textView8;
    this.totalPassesAway = totalPassesAway;
    this.totalPassesHome = totalPassesHome;
  }

  /**
   * The subclass stores the item and schedules a rebind; no view changes until the binding pass
   * runs.
   */
  public abstract void setItem(@Nullable MatchCenterShootingStatUI item);

  @Nullable
  public MatchCenterShootingStatUI getItem() {
    return mItem;
  }

  @NonNull
  public static MatchCenterStatShootingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component; the four-argument overload performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterStatShootingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, LayoutInflater uses root only for layout parameters and the caller
    // adds the view.
    return ViewDataBinding.<MatchCenterStatShootingListItemBinding>inflateInternal(inflater, R.layout.match_center_stat_shooting_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static MatchCenterStatShootingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must insert the returned root into a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterStatShootingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation as above, with a null parent and attaching disabled.
    return ViewDataBinding.<MatchCenterStatShootingListItemBinding>inflateInternal(inflater, R.layout.match_center_stat_shooting_list_item, null, false, component);
  }

  public static MatchCenterStatShootingListItemBinding bind(@NonNull View view) {
    // Delegates with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchCenterStatShootingListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id, so the view must be the root of an inflated
    // match_center_stat_shooting_list_item for the cast to succeed.
    return (MatchCenterStatShootingListItemBinding)bind(component, view, R.layout.match_center_stat_shooting_list_item);
  }
}
