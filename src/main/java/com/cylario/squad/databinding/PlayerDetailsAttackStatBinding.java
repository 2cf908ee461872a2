/*
 * Exposes the views of the player_details_attack_stat layout as public final fields and holds the
 * PlayerDetailsAttackStatUI the layout displays. The views are circular and horizontal stat views,
 * labelled text counts, images, a divider and two guidelines. Callers obtain an instance through
 * inflate or bind, which load or wrap the layout with DataBindingUtil's default component unless a
 * component is given. They then pass an item with setItem for display.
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
import com.cylario.squad.players.details.stats.models.PlayerDetailsAttackStatUI;
import com.cylario.squad.views.CircularStatInfoView;
import com.cylario.squad.views.PlayerHorizontalStatView;

public abstract class PlayerDetailsAttackStatBinding extends ViewDataBinding {
  @NonNull
  public final TextView catches;

  @NonNull
  public final TextView catchesLabel;

  @NonNull
  public final CircularStatInfoView circularStatView;

  /**
   * Declared as a plain View because the layout's divider needs no widget-specific methods.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final PlayerHorizontalStatView duelsWon;

  @NonNull
  public final CircularStatInfoView goalsFromBox;

  /**
   * Guideline fields position other views within the ConstraintLayout and carry no data of their
   * own.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView punches;

  @NonNull
  public final TextView punchesLabel;

  @NonNull
  public final TextView saves;

  @NonNull
  public final TextView savesLabel;

  @NonNull
  public final PlayerHorizontalStatView shotsBlocked;

  @NonNull
  public final PlayerHorizontalStatView shotsOffTarget;

  @NonNull
  public final PlayerHorizontalStatView shotsOnTarget;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView19;

  /**
   * Item last passed to setItem. It stays null until one is set, and getItem returns it as stored.
   */
  @Bindable
  protected PlayerDetailsAttackStatUI mItem;

  /**
   * Views arrive positionally from the subclass, so this parameter list and its order must match
   * the subclass's call.
   */
  protected PlayerDetailsAttackStatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView catches, TextView catchesLabel,
      CircularStatInfoView circularStatView, View divider, PlayerHorizontalStatView duelsWon,
      CircularStatInfoView goalsFromBox, Guideline guideline2, Guideline guideline3,
      ImageView imageView3, ImageView imageView4, TextView punches, TextView punchesLabel,
      TextView saves, TextView savesLabel, PlayerHorizontalStatView shotsBlocked,
      PlayerHorizontalStatView shotsOffTarget, PlayerHorizontalStatView shotsOnTarget,
      TextView textView11, TextView textView13, TextView textView14, TextView textView15,
      TextView textView19) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catches = catches;
    this.catchesLabel = catchesLabel;
    this.circularStatView = circularStatView;
    this.divider = divider;
    this.duelsWon = duelsWon;
    this.goalsFromBox = goalsFromBox;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.punches = punches;
    this.punchesLabel = punchesLabel;
    this.saves = saves;
    this.savesLabel = savesLabel;
    this.shotsBlocked = shotsBlocked;
    this.shotsOffTarget = shotsOffTarget;
    this.shotsOnTarget = shotsOnTarget;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView19 = textView19;
  }

  /**
   * Abstract here. Whatever subclass implements it decides how the item's values reach the views.
   */
  public abstract void setItem(@Nullable PlayerDetailsAttackStatUI Item);

  @Nullable
  public PlayerDetailsAttackStatUI getItem() {
    return mItem;
  }

  @NonNull
  public static PlayerDetailsAttackStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerDetailsAttackStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates player_details_attack_stat into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<PlayerDetailsAttackStatBinding>inflateInternal(inflater, R.layout.player_details_attack_stat, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerDetailsAttackStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerDetailsAttackStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places the returned view.
    return ViewDataBinding.<PlayerDetailsAttackStatBinding>inflateInternal(inflater, R.layout.player_details_attack_stat, null, false, component);
  }

  public static PlayerDetailsAttackStatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerDetailsAttackStatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from player_details_attack_stat.
    return (PlayerDetailsAttackStatBinding)bind(component, view, R.layout.player_details_attack_stat);
  }
}
