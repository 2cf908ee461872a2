/*
 * Wraps the match-box layout, whose root is itself the ContainerView, and exposes a page
 * indicator, a constraint layout and a view pager found under it. inflate builds the layout
 * unattached and adds it to the parent only when asked, then calls bind. bind checks each
 * looked-up child in turn and throws a NullPointerException naming the first id not found.
 */
package com.cylario.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cylario.home.R;
import com.galvimex.components.views2.base.container.ContainerView;
import com.viewpagerindicator.CirclePageIndicator;

public final class HomeMatchboxViewBinding implements ViewBinding {
  /**
   * The same object as the public container field, typed as ContainerView so getRoot needs no
   * cast.
   */
  @NonNull
  private final ContainerView rootView;

  @NonNull
  public final CirclePageIndicator circlePagerIndicator;

  @NonNull
  public final ContainerView container;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ViewPager viewPager;

  private HomeMatchboxViewBinding(@NonNull ContainerView rootView,
      @NonNull CirclePageIndicator circlePagerIndicator, @NonNull ContainerView container,
      @NonNull ConstraintLayout containerLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.circlePagerIndicator = circlePagerIndicator;
    this.container = container;
    this.containerLayout = containerLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMatchboxViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMatchboxViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout parameters while the view
    // is added separately below. This means bind always receives the inflated root.
    View root = inflater.inflate(R.layout.home_matchbox_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMatchboxViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circlePagerIndicator;
      CirclePageIndicator circlePagerIndicator = rootView.findViewById(id);
      if (circlePagerIndicator == null) {
        break missingId;
      }

      // The root view itself is the container
      ContainerView container = (ContainerView) rootView;

      // The container comes from a cast, not a lookup, so only these three lookups can break out.
      id = R.id.containerLayout;
      ConstraintLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The same view is passed as both root and container.
      return new HomeMatchboxViewBinding(container, circlePagerIndicator, container,
          containerLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
