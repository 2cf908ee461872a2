/*
 * Holds the text view of the match_center_higlights_title_item layout and the
 * MatchCenterHighlightsTitleUI bound to it. The inflate overloads inflate that layout, and bind
 * wraps a view already inflated from it. In each case the data binding library creates the
 * concrete subclass, whose setItem stores the item and schedules the view update.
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
import com.cylario.squad.matchcenter.highlights.cells.MatchCenterHighlightsTitleUI;

public abstract class MatchCenterHiglightsTitleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  @Bindable
  protected MatchCenterHighlightsTitleUI mItem;

  /**
   * text is the only view exposed, taken from slot 1 of the subclass's mapBindings array.
   */
  protected MatchCenterHiglightsTitleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public abstract void setItem(@Nullable MatchCenterHighlightsTitleUI item);

  @Nullable
  public MatchCenterHighlightsTitleUI getItem() {
    return mItem;
  }

  /**
   * With attachToRoot true the row is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static MatchCenterHiglightsTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterHiglightsTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MatchCenterHiglightsTitleItemBinding>inflateInternal(inflater, R.layout.match_center_higlights_title_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static MatchCenterHiglightsTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterHiglightsTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MatchCenterHiglightsTitleItemBinding>inflateInternal(inflater, R.layout.match_center_higlights_title_item, null, false, component);
  }

  public static MatchCenterHiglightsTitleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from this layout, because the library looks up the binding by
   * the layout id given here before the cast.
   */
  @Deprecated
  public static MatchCenterHiglightsTitleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MatchCenterHiglightsTitleItemBinding)bind(component, view, R.layout.match_center_higlights_title_item);
  }
}
