/*
 * Gives typed access to the common_header_back_fragment layout: a FrameLayout root holding a
 * ContainerView and a toolbarContainer FrameLayout. Both inflate overloads inflate the layout
 * unattached, optionally add it to the parent, and pass the root to bind. bind resolves each child
 * by id and throws on the first one it cannot find.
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

public final class CommonHeaderBackFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContainerView containerView;

  @NonNull
  public final FrameLayout toolbarContainer;

  private CommonHeaderBackFragmentBinding(@NonNull FrameLayout rootView,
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
  public static CommonHeaderBackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonHeaderBackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, so bind receives the
    // FrameLayout it later casts. addView then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.common_header_back_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonHeaderBackFragmentBinding bind(@NonNull View rootView) {
    int id;
    // containerView is looked up first, then toolbarContainer, and id holds the one being
    // searched. A break therefore reports the first absent child.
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

      // The FrameLayout cast happens only after both lookups succeed, so a root of a different
      // type throws ClassCastException rather than the missing-id exception.
      return new CommonHeaderBackFragmentBinding((FrameLayout) rootView, containerView,
          toolbarContainer);
    }
    // getResourceName gives the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
