/*
 * Keeps typed references to the player_details_fragment_content layout's app bar, collapsing
 * toolbar, coordinator, SemiCircleTabLayout, toolbar and ViewPager, together with a bindable
 * PlayerHeaderDetailsUI header. Subclasses implement setPlayerDetailsHeader to store the header
 * and refresh the views that depend on it; getPlayerDetailsHeader returns the stored value. The
 * static inflate and bind overloads either inflate the layout or bind to an existing view. Those
 * without a component argument forward to the ones that take one, using DataBindingUtil's default
 * component.
 */
package com.cylario.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cylario.squad.R;
import com.cylario.squad.players.details.common.models.PlayerHeaderDetailsUI;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.galvimex.coreui.views.SemiCircleTabLayout;

public abstract class PlayerDetailsFragmentContentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SemiCircleTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Null until setPlayerDetailsHeader stores a value; the Bindable marker gives it the
   * BR.playerDetailsHeader id used in change notifications.
   */
  @Bindable
  protected PlayerHeaderDetailsUI mPlayerDetailsHeader;

  /**
   * Each view parameter has its own type, so a subclass that passes views in the wrong positions
   * fails to compile rather than binding the wrong view.
   */
  protected PlayerDetailsFragmentContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarLayout, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinator, SemiCircleTabLayout tabLayout, Toolbar toolbar,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public abstract void setPlayerDetailsHeader(@Nullable PlayerHeaderDetailsUI playerDetailsHeader);

  @Nullable
  public PlayerHeaderDetailsUI getPlayerDetailsHeader() {
    return mPlayerDetailsHeader;
  }

  @NonNull
  public static PlayerDetailsFragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which the receiving overload accepts as a
    // nullable argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.player_details_fragment_content, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PlayerDetailsFragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding made for the new tree.
    return ViewDataBinding.<PlayerDetailsFragmentContentBinding>inflateInternal(inflater, R.layout.player_details_fragment_content, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerDetailsFragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.player_details_fragment_content, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PlayerDetailsFragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated tree detached; the caller adds the
    // returned root view itself.
    return ViewDataBinding.<PlayerDetailsFragmentContentBinding>inflateInternal(inflater, R.layout.player_details_fragment_content, null, false, component);
  }

  public static PlayerDetailsFragmentContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PlayerDetailsFragmentContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and casts it, so the view is
    // expected to be this layout's root.
    return (PlayerDetailsFragmentContentBinding)bind(component, view, R.layout.player_details_fragment_content);
  }
}
