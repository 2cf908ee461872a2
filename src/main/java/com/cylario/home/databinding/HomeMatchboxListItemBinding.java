/*
 * Declares the data-binding contract for a list row whose one named child is a match-box view,
 * with a single bindable HomeMatchBoxUi item. The static inflate and bind methods pass this layout
 * id to the library, which creates the generated subclass. setItem is left abstract for that
 * subclass to store the item and schedule a rebind.
 */
package com.cylario.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylario.home.R;
import com.cylario.home.home.models.HomeMatchBoxUi;
import com.cylario.home.home.views.HomeMatchBoxView;

public abstract class HomeMatchboxListItemBinding extends ViewDataBinding {
  @NonNull
  public final HomeMatchBoxView matchBoxContainer;

  /**
   * Written by the subclass's setItem and read by getItem; it is null until an item is set.
   */
  @Bindable
  protected HomeMatchBoxUi mItem;

  protected HomeMatchboxListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeMatchBoxView matchBoxContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.matchBoxContainer = matchBoxContainer;
  }

  @Nullable
  public HomeMatchBoxUi getItem() {
    return mItem;
  }

  /**
   * Implementations must also flag the change and request a rebind; storing mItem alone would not
   * update the view.
   */
  public abstract void setItem(@Nullable HomeMatchBoxUi item);

  @NonNull
  public static HomeMatchboxListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The non-deprecated overloads reach inflateInternal through these, differing only in supplying
   * the default component.
   */
  @NonNull
  @Deprecated
  public static HomeMatchboxListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeMatchboxListItemBinding>inflateInternal(inflater, R.layout.home_matchbox_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeMatchboxListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMatchboxListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the row comes back detached and the caller attaches it.
    return ViewDataBinding.<HomeMatchboxListItemBinding>inflateInternal(inflater, R.layout.home_matchbox_list_item, null, false, component);
  }

  public static HomeMatchboxListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMatchboxListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library chooses the binding class from this layout id.
    return (HomeMatchboxListItemBinding)bind(component, view, R.layout.home_matchbox_list_item);
  }
}
