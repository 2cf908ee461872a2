/*
 * Declares the binding for the match_center_news_list_item layout, holding one NewsUI as its
 * bindable item; the concrete subclass decides how the item reaches the views. The static inflate
 * and bind methods create or attach the binding. Overloads without a component pass the default
 * DataBindingComponent to the deprecated ones that take it, and those call the library with this
 * layout's id.
 */
package com.cylario.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylario.media.news.models.NewsUI;
import com.cylario.squad.R;

/**
 * Binding for a news item of the match center: the media row view showing one NewsUI.
 */
public abstract class MatchCenterNewsListItemBinding extends ViewDataBinding {
  /**
   * Set only through the subclass's setItem. getItem returns it and gives null before any item is
   * set.
   */
  @Bindable
  protected NewsUI mItem;

  protected MatchCenterNewsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable NewsUI item);

  @Nullable
  public NewsUI getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static MatchCenterNewsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterNewsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MatchCenterNewsListItemBinding>inflateInternal(inflater, R.layout.match_center_news_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller adds the returned root view.
   */
  @NonNull
  public static MatchCenterNewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterNewsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MatchCenterNewsListItemBinding>inflateInternal(inflater, R.layout.match_center_news_list_item, null, false, component);
  }

  @NonNull
  public static MatchCenterNewsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterNewsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library building the binding for match_center_news_list_item, so the
    // view must be that layout's root.
    return (MatchCenterNewsListItemBinding)bind(component, view, R.layout.match_center_news_list_item);
  }
}
