/*
 * Defines the data-binding contract for a list item that holds three MediaListItemView children,
 * named first, second and third, plus a bindable, nullable TripleNewsUI in mItem. A subclass
 * passes the three views into the constructor and implements setItem. Static factories inflate or
 * bind R.layout.home_triple_news_list_item, and the overloads without a component forward
 * DataBindingUtil's default component.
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
import com.cylario.home.home.models.TripleNewsUI;
import com.cylario.media.views.MediaListItemView;

public abstract class HomeTripleNewsListItemBinding extends ViewDataBinding {
  @NonNull
  public final MediaListItemView first;

  @NonNull
  public final MediaListItemView second;

  @NonNull
  public final MediaListItemView third;

  @Bindable
  protected TripleNewsUI mItem;

  /**
   * The three views are fixed at construction and never reassigned, so they stay valid for the
   * binding's lifetime.
   */
  protected HomeTripleNewsListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MediaListItemView first, MediaListItemView second,
      MediaListItemView third) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first = first;
    this.second = second;
    this.third = third;
  }

  /**
   * Implementations decide how the item reaches the three views; only storage in mItem is declared
   * here.
   */
  public abstract void setItem(@Nullable TripleNewsUI Item);

  @Nullable
  public TripleNewsUI getItem() {
    return mItem;
  }

  public static HomeTripleNewsListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTripleNewsListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot chooses whether the inflated layout joins root.
    return ViewDataBinding.<HomeTripleNewsListItemBinding>inflateInternal(inflater, R.layout.home_triple_news_list_item, root, attachToRoot, component);
  }

  public static HomeTripleNewsListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTripleNewsListItemBinding inflate(LayoutInflater inflater, Object component) {
    // Returns a detached view for the caller to attach.
    return ViewDataBinding.<HomeTripleNewsListItemBinding>inflateInternal(inflater, R.layout.home_triple_news_list_item, null, false, component);
  }

  public static HomeTripleNewsListItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTripleNewsListItemBinding bind(View view, Object component) {
    // The cast requires a view inflated from home_triple_news_list_item.
    return (HomeTripleNewsListItemBinding)bind(component, view, R.layout.home_triple_news_list_item);
  }
}
