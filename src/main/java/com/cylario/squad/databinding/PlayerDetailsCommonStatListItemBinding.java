/*
 * Declares the shared two-column stat row binding, with title and value TextViews, a divider and a
 * bindable PlayerDetailsCommonStatUI item. Static factories inflate or bind the common stat list
 * item layout through ViewDataBinding. The subclass supplies views through the constructor and
 * implements setItem, and getItem returns mItem.
 */
package com.cylario.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.R;
import com.cylario.squad.players.details.stats.models.PlayerDetailsCommonStatUI;

public abstract class PlayerDetailsCommonStatListItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final TextView firstValue;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final TextView secondValue;

  /**
   * Set only by the subclass's setItem; null until then.
   */
  @Bindable
  protected PlayerDetailsCommonStatUI mItem;

  /**
   * The subclass passes views in this exact order from fixed array slots, so reordering these
   * parameters breaks the slot pairing.
   */
  protected PlayerDetailsCommonStatListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, TextView firstTitle, TextView firstValue,
      TextView secondTitle, TextView secondValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.firstTitle = firstTitle;
    this.firstValue = firstValue;
    this.secondTitle = secondTitle;
    this.secondValue = secondValue;
  }

  /**
   * Null is accepted, and the subclass then clears all four texts.
   */
  public abstract void setItem(@Nullable PlayerDetailsCommonStatUI item);

  @Nullable
  public PlayerDetailsCommonStatUI getItem() {
    return mItem;
  }

  @NonNull
  public static PlayerDetailsCommonStatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot follow LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerDetailsCommonStatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayerDetailsCommonStatListItemBinding>inflateInternal(inflater, R.layout.player_details_common_stat_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerDetailsCommonStatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerDetailsCommonStatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and returns the root unattached.
    return ViewDataBinding.<PlayerDetailsCommonStatListItemBinding>inflateInternal(inflater, R.layout.player_details_common_stat_list_item, null, false, component);
  }

  /**
   * The view must be the root of the common stat list item layout.
   */
  public static PlayerDetailsCommonStatListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerDetailsCommonStatListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library creating this binding type for the given layout id.
    return (PlayerDetailsCommonStatListItemBinding)bind(component, view, R.layout.player_details_common_stat_list_item);
  }
}
