/*
 * Finds the main screen's views by id once and keeps them in final fields. inflate loads the
 * layout and hands the root to bind. bind checks each required view in turn and throws an
 * exception that names the first view it cannot find.
 */
package com.cylario.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.cylario.home.R;
import com.cylario.home.menu.DrawerMenuView;

/**
 * View binding for fragment_main: the drawer layout, the section host and the drawer menu.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This is the same object as rootView, because the root itself is the drawer.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final DrawerMenuView drawerMenuView;

  @NonNull
  public final FragmentContainerView navHostContainer;

  private FragmentMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawer,
      @NonNull DrawerMenuView drawerMenuView, @NonNull FragmentContainerView navHostContainer) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.drawerMenuView = drawerMenuView;
    this.navHostContainer = navHostContainer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so passing attachToParent
    // as true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view must itself be a DrawerLayout, or this cast throws before any id is checked.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.drawerMenuView;
      DrawerMenuView drawerMenuView = rootView.findViewById(id);
      if (drawerMenuView == null) {
        // Leaving the labelled block keeps id at the missing view's id, which the message below
        // turns into its resource name. The drawer menu is checked first, so if both views are
        // missing, only the drawer menu is named.
        break missingId;
      }

      id = R.id.nav_host_container;
      FragmentContainerView navHostContainer = rootView.findViewById(id);
      if (navHostContainer == null) {
        break missingId;
      }

      return new FragmentMainBinding((DrawerLayout) rootView, drawer, drawerMenuView,
          navHostContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
