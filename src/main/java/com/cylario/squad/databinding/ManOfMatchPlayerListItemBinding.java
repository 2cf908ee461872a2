/*
 * Abstract data binding for the man_of_match_player_list_item layout, holding its four views and
 * the current ManOfMatchPlayerUi item while a subclass supplies setItem. Each inflate overload
 * reaches ViewDataBinding.inflateInternal with this layout's resource id, and the bind overloads
 * wrap a view that has already been inflated from that layout. The overloads without a component
 * use DataBindingUtil.getDefaultComponent().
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
import com.cylario.squad.manofthematch.models.ManOfMatchPlayerUi;

/**
 * Binding for a man-of-the-match candidate before the vote: photo, shirt number and names (the names are set by ManOfMatchPlayerCell).
 */
public abstract class ManOfMatchPlayerListItemBinding extends ViewDataBinding {
  /**
   * Final view references taken from the mapped layout; they stay the same for the binding's
   * lifetime.
   */
  @NonNull
  public final TextView number;

  @NonNull
  public final ImageView playerImage;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Written by the subclass's setItem and returned by getItem; null until an item is set.
   */
  @Bindable
  protected ManOfMatchPlayerUi mItem;

  /**
   * The subclass supplies these views in this exact parameter order after mapping the layout.
   */
  protected ManOfMatchPlayerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView number, ImageView playerImage, TextView textView3, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.number = number;
    this.playerImage = playerImage;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  /**
   * The implementation decides which of the four views the item updates.
   */
  public abstract void setItem(@Nullable ManOfMatchPlayerUi item);

  @Nullable
  public ManOfMatchPlayerUi getItem() {
    return mItem;
  }

  @NonNull
  public static ManOfMatchPlayerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManOfMatchPlayerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the new view is added to root; root may be null.
    return ViewDataBinding.<ManOfMatchPlayerListItemBinding>inflateInternal(inflater, R.layout.man_of_match_player_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ManOfMatchPlayerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManOfMatchPlayerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the view stays detached and its layout params are unresolved.
    return ViewDataBinding.<ManOfMatchPlayerListItemBinding>inflateInternal(inflater, R.layout.man_of_match_player_list_item, null, false, component);
  }

  @NonNull
  public static ManOfMatchPlayerListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManOfMatchPlayerListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless the view's root came from man_of_match_player_list_item.
    return (ManOfMatchPlayerListItemBinding)bind(component, view, R.layout.man_of_match_player_list_item);
  }
}
