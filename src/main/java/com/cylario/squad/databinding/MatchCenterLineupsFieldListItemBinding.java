/*
 * Abstract binding for the lineups-field list item, holding its one LineupsFieldView and the bound
 * MatchCenterLineupsFieldUi, with setItem left to a subclass. Instances come from the static
 * inflate overloads or from bind on a view that is already inflated. The overloads without a
 * component argument call their component-taking twins with DataBindingUtil's default component.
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

import com.cylario.squad.R;
import com.cylario.squad.matchcenter.lineups.MatchCenterLineupsFieldUi;
import com.cylario.squad.matchcenter.lineups.views.LineupsFieldView;

public abstract class MatchCenterLineupsFieldListItemBinding extends ViewDataBinding {
  @Bindable
  protected MatchCenterLineupsFieldUi mItem;

  /**
   * The subclass passes slot 0 of a one-slot bindings array here, which is the layout root, so
   * this view is the whole item.
   */
  public final LineupsFieldView field;

  protected MatchCenterLineupsFieldListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LineupsFieldView field) {
    super(_bindingComponent, _root, _localFieldCount);
    this.field = field;
  }

  public abstract void setItem(@Nullable MatchCenterLineupsFieldUi item);

  @Nullable
  public MatchCenterLineupsFieldUi getItem() {
    return mItem;
  }

  @NonNull
  public static MatchCenterLineupsFieldListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot works as in LayoutInflater: when true the new view is added to root, and when
    // false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterLineupsFieldListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MatchCenterLineupsFieldListItemBinding>inflateInternal(inflater, R.layout.match_center_lineups_field_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static MatchCenterLineupsFieldListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterLineupsFieldListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view that has no parent layout parameters.
    return ViewDataBinding.<MatchCenterLineupsFieldListItemBinding>inflateInternal(inflater, R.layout.match_center_lineups_field_list_item, null, false, component);
  }

  @NonNull
  public static MatchCenterLineupsFieldListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterLineupsFieldListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library finds the binding for this view by the layout id, and the result is cast to this
    // type, so the view should come from that layout.
    return (MatchCenterLineupsFieldListItemBinding)bind(component, view, R.layout.match_center_lineups_field_list_item);
  }
}
