/*
 * Abstract binding for the match-center map item. It exposes a ConstraintLayout container and a
 * Google Maps MapView and stores the bound MatchMapUI, with setItem left abstract for a subclass.
 * Static inflate overloads build a binding from the match_center_map_item layout, and bind
 * attaches to an existing view; the overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.cylario.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.R;
import com.cylario.squad.matchcenter.info.cell.MatchMapUI;
import com.google.android.gms.maps.MapView;

public abstract class MatchCenterMapItemBinding extends ViewDataBinding {
  @Bindable
  protected MatchMapUI mItem;

  public final ConstraintLayout container;

  /**
   * Google Maps view from the layout; this class holds only the reference to it.
   */
  public final MapView mapView;

  protected MatchCenterMapItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.mapView = mapView;
  }

  public abstract void setItem(@Nullable MatchMapUI item);

  @Nullable
  public MatchMapUI getItem() {
    return mItem;
  }

  @NonNull
  public static MatchCenterMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return ViewDataBinding.<MatchCenterMapItemBinding>inflateInternal(inflater, R.layout.match_center_map_item, root, attachToRoot, component);
  }

  @NonNull
  public static MatchCenterMapItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached map item view.
    return ViewDataBinding.<MatchCenterMapItemBinding>inflateInternal(inflater, R.layout.match_center_map_item, null, false, component);
  }

  @NonNull
  public static MatchCenterMapItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterMapItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the library resolves for a view inflated from the map item layout, cast
    // to this type.
    return (MatchCenterMapItemBinding)bind(component, view, R.layout.match_center_map_item);
  }
}
