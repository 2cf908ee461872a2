/*
 * Declares the typed view holder for the player_list_item layout: four public views fixed at
 * construction, one nullable PlayerItemUI variable, and static factories. Every inflate overload
 * and bind ends in a ViewDataBinding call carrying that layout id and returns the concrete
 * subclass. Callers then hand an item to setItem, which the subclass stores and binds on its next
 * pass. getItem returns whatever was last stored, so it is null until an item is set.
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
import com.cylario.squad.players.list.models.PlayerItemUI;

public abstract class PlayerListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Written only by the subclass's setItem and read by getItem and by the subclass when it pushes
   * values into the views.
   */
  @Bindable
  protected PlayerItemUI mItem;

  protected PlayerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, TextView textView2, TextView textView3, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  /**
   * The subclass also marks the item dirty and requests a rebind, so the views change on the next
   * binding pass rather than inside this call.
   */
  public abstract void setItem(@Nullable PlayerItemUI item);

  @Nullable
  public PlayerItemUI getItem() {
    return mItem;
  }

  /**
   * Passes the default binding component; with attachToRoot true the inflated views are added to
   * root, as with LayoutInflater.
   */
  @NonNull
  public static PlayerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayerListItemBinding>inflateInternal(inflater, R.layout.player_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * in a hierarchy itself.
   */
  @NonNull
  public static PlayerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayerListItemBinding>inflateInternal(inflater, R.layout.player_list_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from player_list_item, again using the default binding
   * component.
   */
  @NonNull
  public static PlayerListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayerListItemBinding)bind(component, view, R.layout.player_list_item);
  }
}
