/*
 * Declares the binding for the match_center_results_title_item layout, whose only view is the
 * TextView title and whose bindable item is a plain String. Instances come from the static inflate
 * or bind methods. Those forward to the deprecated overloads with the default
 * DataBindingComponent, and the subclass writes the item into title.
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

/**
 * Binding for the title above the round results: the competition and round.
 */
public abstract class MatchCenterResultsTitleItemBinding extends ViewDataBinding {
  /**
   * The layout's root view itself; the subclass maps it from index 0.
   */
  @NonNull
  public final TextView title;

  /**
   * Nullable; getItem returns null until setItem is called.
   */
  @Bindable
  protected String mItem;

  protected MatchCenterResultsTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static MatchCenterResultsTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the overload below with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterResultsTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MatchCenterResultsTitleItemBinding>inflateInternal(inflater, R.layout.match_center_results_title_item, root, attachToRoot, component);
  }

  @NonNull
  public static MatchCenterResultsTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterResultsTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the caller adds the returned root view.
    return ViewDataBinding.<MatchCenterResultsTitleItemBinding>inflateInternal(inflater, R.layout.match_center_results_title_item, null, false, component);
  }

  @NonNull
  public static MatchCenterResultsTitleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterResultsTitleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library building the binding for match_center_results_title_item.
    return (MatchCenterResultsTitleItemBinding)bind(component, view, R.layout.match_center_results_title_item);
  }
}
