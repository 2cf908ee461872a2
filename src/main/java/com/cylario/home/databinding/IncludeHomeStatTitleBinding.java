/*
 * Binding base for the include_home_stat_title layout. It exposes the single title TextView and a
 * bindable String mItem, which the subclass writes into that view. The static inflate methods
 * create the layout and bind it, and bind wraps an existing view of that layout. The prematch stat
 * binding holds two instances of this class as nested bindings and passes each one a resource
 * string through setItem.
 */
package com.cylario.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylario.home.R;

public abstract class IncludeHomeStatTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * The title text. It is null until setItem is called, and a null value is bound to the title as
   * empty text.
   */
  @Bindable
  protected String mItem;

  /**
   * The Impl passes 0 for _localFieldCount because this layout observes nothing.
   */
  protected IncludeHomeStatTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setItem(@Nullable String Item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static IncludeHomeStatTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component for the binding adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHomeStatTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeHomeStatTitleBinding>inflateInternal(inflater, R.layout.include_home_stat_title, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeHomeStatTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHomeStatTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return ViewDataBinding.<IncludeHomeStatTitleBinding>inflateInternal(inflater, R.layout.include_home_stat_title, null, false, component);
  }

  public static IncludeHomeStatTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHomeStatTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the runtime create the matching binding class, so view must be the root
    // of an include_home_stat_title layout.
    return (IncludeHomeStatTitleBinding)bind(component, view, R.layout.include_home_stat_title);
  }
}
