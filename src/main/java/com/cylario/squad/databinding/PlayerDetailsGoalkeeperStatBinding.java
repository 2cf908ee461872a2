/*
 * Holds typed references to the views of the player_details_goalkeeper_stat layout, namely
 * TextViews named for catches, punches and saves and their labels, two Guidelines and four further
 * TextViews. It also holds a bindable PlayerDetailsGoalkeeperStatUI item. setItem is left to
 * subclasses, which store the item and refresh the views bound to it; getItem returns what was
 * stored, or null before any call. The static inflate and bind methods create or look up the
 * binding, and overloads without a component argument pass DataBindingUtil's default component to
 * those that take one.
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
import com.cylario.squad.players.details.stats.models.PlayerDetailsGoalkeeperStatUI;

public abstract class PlayerDetailsGoalkeeperStatBinding extends ViewDataBinding {
  @NonNull
  public final TextView catches;

  @NonNull
  public final TextView catchesLabel;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView punches;

  @NonNull
  public final TextView punchesLabel;

  @NonNull
  public final TextView saves;

  @NonNull
  public final TextView savesLabel;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView19;

  /**
   * Null until setItem stores a value; the Bindable marker ties it to the BR.item id used in
   * change notifications.
   */
  @Bindable
  protected PlayerDetailsGoalkeeperStatUI mItem;

  /**
   * Ten of the twelve view parameters are TextViews, so their order must match what a subclass
   * passes position by position; swapping two still compiles but attaches values to the wrong
   * views.
   */
  protected PlayerDetailsGoalkeeperStatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView catches, TextView catchesLabel, Guideline guideline2,
      Guideline guideline3, TextView punches, TextView punchesLabel, TextView saves,
      TextView savesLabel, TextView textView13, TextView textView14, TextView textView15,
      TextView textView19) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catches = catches;
    this.catchesLabel = catchesLabel;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.punches = punches;
    this.punchesLabel = punchesLabel;
    this.saves = saves;
    this.savesLabel = savesLabel;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView19 = textView19;
  }

  public abstract void setItem(@Nullable PlayerDetailsGoalkeeperStatUI item);

  @Nullable
  public PlayerDetailsGoalkeeperStatUI getItem() {
    return mItem;
  }

  @NonNull
  public static PlayerDetailsGoalkeeperStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component as the component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.player_details_goalkeeper_stat, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PlayerDetailsGoalkeeperStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates player_details_goalkeeper_stat under root, attaching it only if attachToRoot is
    // true, and returns the binding made for the new tree.
    return ViewDataBinding.<PlayerDetailsGoalkeeperStatBinding>inflateInternal(inflater, R.layout.player_details_goalkeeper_stat, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerDetailsGoalkeeperStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.player_details_goalkeeper_stat, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PlayerDetailsGoalkeeperStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the tree stays detached; the caller attaches the
    // returned root view itself.
    return ViewDataBinding.<PlayerDetailsGoalkeeperStatBinding>inflateInternal(inflater, R.layout.player_details_goalkeeper_stat, null, false, component);
  }

  public static PlayerDetailsGoalkeeperStatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PlayerDetailsGoalkeeperStatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by this layout's id and casts it, so the view is expected to come from
    // player_details_goalkeeper_stat.
    return (PlayerDetailsGoalkeeperStatBinding)bind(component, view, R.layout.player_details_goalkeeper_stat);
  }
}
