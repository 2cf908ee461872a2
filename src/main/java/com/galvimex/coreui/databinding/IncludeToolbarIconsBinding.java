/*
 * Holds the views of the include_toolbar_icons layout: a FrameLayout root with burger, logo and
 * shop ImageViews. The inflate overloads create the view tree and hand it to bind. bind resolves
 * the three icons in that order and either returns the holder or throws, naming the first ID not
 * found.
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

public final class IncludeToolbarIconsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView burgerIcon;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView shop;

  private IncludeToolbarIconsBinding(@NonNull FrameLayout rootView, @NonNull ImageView burgerIcon,
      @NonNull ImageView logo, @NonNull ImageView shop) {
    this.rootView = rootView;
    this.burgerIcon = burgerIcon;
    this.logo = logo;
    this.shop = shop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarIconsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. addView below attaches when asked, and it needs a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.include_toolbar_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarIconsBinding bind(@NonNull View rootView) {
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

      id = R.id.shop;
      ImageView shop = rootView.findViewById(id);
      if (shop == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top element is not a FrameLayout fails
      // here with a ClassCastException.
      return new IncludeToolbarIconsBinding((FrameLayout) rootView, burgerIcon, logo, shop);
    }
    // id still holds the ID whose lookup returned null, because each step sets id before it
    // searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
