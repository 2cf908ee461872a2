/*
 * Gives typed access to the common_header_fragment layout: a FrameLayout root holding a
 * ContainerView and a toolbarContainer FrameLayout. It has the same shape as the header-back
 * binding but inflates a different layout resource. The inflate overloads inflate unattached,
 * optionally add the result to the parent, and call bind. bind resolves the children by id and
 * throws on the first missing one.
 */
package com.galvimex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvimex.components.views2.base.container.ContainerView;
import com.galvimex.coreui.R;

public final class CommonHeaderFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContainerView containerView;

  @NonNull
  public final FrameLayout toolbarContainer;

  private CommonHeaderFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ContainerView containerView, @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root, not the parent, because attach is false. It is added
    // to the parent only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.common_header_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonHeaderFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run containerView then toolbarContainer, and id keeps the current one. A break
    // reports the first child not found.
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

      // The root is cast to FrameLayout only after both children are found, so a root of another
      // type throws ClassCastException.
      return new CommonHeaderFragmentBinding((FrameLayout) rootView, containerView,
          toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
