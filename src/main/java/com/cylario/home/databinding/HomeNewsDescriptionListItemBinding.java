/*
 * Declares the data-binding contract for a news row with a description. It has no named child
 * views and one bindable HomeNewsUi item. The static inflate and bind overloads send this layout
 * id to the library, which builds the generated subclass that implements setItem.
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
import com.cylario.home.home.models.HomeNewsUi;

public abstract class HomeNewsDescriptionListItemBinding extends ViewDataBinding {
  /**
   * Holds the last item given to setItem; getItem returns it, or null before any item is set.
   */
  @Bindable
  protected HomeNewsUi mItem;

  protected HomeNewsDescriptionListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public HomeNewsUi getItem() {
    return mItem;
  }

  /**
   * A subclass must flag the item as changed and request a rebind so the row reflects it.
   */
  public abstract void setItem(@Nullable HomeNewsUi item);

  @NonNull
  public static HomeNewsDescriptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeNewsDescriptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root at once; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<HomeNewsDescriptionListItemBinding>inflateInternal(inflater, R.layout.home_news_description_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeNewsDescriptionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeNewsDescriptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the row detached.
    return ViewDataBinding.<HomeNewsDescriptionListItemBinding>inflateInternal(inflater, R.layout.home_news_description_list_item, null, false, component);
  }

  public static HomeNewsDescriptionListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeNewsDescriptionListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library selects the binding class by this layout id, which is why the cast to this type
    // holds.
    return (HomeNewsDescriptionListItemBinding)bind(component, view, R.layout.home_news_description_list_item);
  }
}
