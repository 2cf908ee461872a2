/*
 * Defines the data-binding contract for the top list item layout. It exposes six child views as
 * final fields and keeps a bindable, nullable TopHomeUi in mItem. A subclass supplies the views
 * through the constructor and implements setItem. Static factories inflate or bind
 * R.layout.home_top_list_item, and the component-less overloads forward DataBindingUtil's default
 * component.
 */
package com.cylario.home.databinding;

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

import com.cylario.home.R;
import com.cylario.home.home.models.TopHomeUi;

public abstract class HomeTopListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView agoTime;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView liveLabel;

  @NonNull
  public final TextView premiumLabel;

  @NonNull
  public final TextView title;

  @Bindable
  protected TopHomeUi mItem;

  /**
   * Views arrive already resolved in this order: agoTime, arrowDown, image, liveLabel,
   * premiumLabel, title; the subclass pulls them from its mapped slot array.
   */
  protected HomeTopListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agoTime, ImageView arrowDown, ImageView image, TextView liveLabel,
      TextView premiumLabel, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agoTime = agoTime;
    this.arrowDown = arrowDown;
    this.image = image;
    this.liveLabel = liveLabel;
    this.premiumLabel = premiumLabel;
    this.title = title;
  }

  /**
   * Implementations only mark the item dirty and request a rebind; the views change on the next
   * binding pass.
   */
  public abstract void setItem(@Nullable TopHomeUi Item);

  @Nullable
  public TopHomeUi getItem() {
    return mItem;
  }

  public static HomeTopListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTopListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated layout is added to root.
    return ViewDataBinding.<HomeTopListItemBinding>inflateInternal(inflater, R.layout.home_top_list_item, root, attachToRoot, component);
  }

  public static HomeTopListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTopListItemBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates detached; the caller must add the view to a parent.
    return ViewDataBinding.<HomeTopListItemBinding>inflateInternal(inflater, R.layout.home_top_list_item, null, false, component);
  }

  public static HomeTopListItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTopListItemBinding bind(View view, Object component) {
    // The cast assumes the view came from home_top_list_item.
    return (HomeTopListItemBinding)bind(component, view, R.layout.home_top_list_item);
  }
}
