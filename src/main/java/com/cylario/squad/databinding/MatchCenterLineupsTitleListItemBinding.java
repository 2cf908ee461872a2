/*
 * Abstract binding for the section-title row of the lineups list. It exposes the title TextView
 * and stores the bound MatchCenterLineupsTitleViewState, whose withDivider and titleId fields the
 * subclass turns into a divider view's visibility and the title text. Static inflate and bind
 * overloads create an instance or attach to a view, and those without a component argument pass
 * the default component.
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
import com.cylario.squad.matchcenter.lineups.MatchCenterLineupsTitleViewState;

public abstract class MatchCenterLineupsTitleListItemBinding extends ViewDataBinding {
  @Bindable
  protected MatchCenterLineupsTitleViewState mItem;

  /**
   * Only the title is exposed here; the subclass keeps the root and the other bound view private.
   */
  public final TextView title;

  protected MatchCenterLineupsTitleListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setItem(@Nullable MatchCenterLineupsTitleViewState item);

  @Nullable
  public MatchCenterLineupsTitleViewState getItem() {
    return mItem;
  }

  @NonNull
  public static MatchCenterLineupsTitleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterLineupsTitleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; false only uses root's layout parameters.
    return ViewDataBinding.<MatchCenterLineupsTitleListItemBinding>inflateInternal(inflater, R.layout.match_center_lineups_title_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static MatchCenterLineupsTitleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterLineupsTitleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached title row.
    return ViewDataBinding.<MatchCenterLineupsTitleListItemBinding>inflateInternal(inflater, R.layout.match_center_lineups_title_list_item, null, false, component);
  }

  @NonNull
  public static MatchCenterLineupsTitleListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterLineupsTitleListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding the library resolves for this view by the title-row layout id, cast to
    // this type.
    return (MatchCenterLineupsTitleListItemBinding)bind(component, view, R.layout.match_center_lineups_title_list_item);
  }
}
