/*
 * Holds the views of the include_toolbar_back layout: a FrameLayout root with two ImageViews, the
 * burger icon and the logo. Inflation always leads into bind. bind looks up both icons by ID and
 * throws, naming the first absent one.
 */
package com.galvimex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvimex.coreui.R;

public final class IncludeToolbarBackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView burgerIcon;

  @NonNull
  public final ImageView logo;

  /**
   * Same object as rootView: bind casts the root itself into this field rather than looking it up.
   */
  @NonNull
  public final FrameLayout toolbar;

  private IncludeToolbarBackBinding(@NonNull FrameLayout rootView, @NonNull ImageView burgerIcon,
      @NonNull ImageView logo, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.burgerIcon = burgerIcon;
    this.logo = logo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved, and attachment happens below.
    // Setting attachToParent to true requires a non-null parent.
    View root = inflater.inflate(R.layout.include_toolbar_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarBackBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.burgerIcon;
      ImageView burgerIcon = rootView.findViewById(id);
      if (burgerIcon == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // The toolbar is the root view itself, so it needs no lookup or null check.
      FrameLayout toolbar = (FrameLayout) rootView;

      return new IncludeToolbarBackBinding((FrameLayout) rootView, burgerIcon, logo, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
