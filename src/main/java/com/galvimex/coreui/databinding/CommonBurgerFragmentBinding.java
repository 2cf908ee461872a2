/*
 * Gives typed access to the common_burger_fragment layout: a LinearLayout root holding a
 * ContainerView and a toolbarContainer FrameLayout. Both inflate overloads inflate the layout
 * unattached, optionally add it to the parent, and then hand the root to bind. bind resolves each
 * child by id and throws on the first one it cannot find.
 */
package com.galvimex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvimex.components.views2.base.container.ContainerView;
import com.galvimex.coreui.R;

public final class CommonBurgerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContainerView containerView;

  @NonNull
  public final FrameLayout toolbarContainer;

  private CommonBurgerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ContainerView containerView, @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBurgerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBurgerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater use the parent for layout
    // parameters. The returned view is still the layout root itself, and addView then attaches it
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.common_burger_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBurgerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, containerView first and then toolbarContainer, and id keeps the
    // one being searched. A break therefore reports the first missing child, not every missing
    // child.
    missingId: {
      id = R.id.containerView;
      ContainerView containerView = rootView.findViewById(id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      FrameLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, so a root of a different type
      // throws ClassCastException rather than the missing-id exception.
      return new CommonBurgerFragmentBinding((LinearLayout) rootView, containerView,
          toolbarContainer);
    }
    // getResourceName turns the numeric id into its full resource name, which goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
