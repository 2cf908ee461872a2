/*
 * Wraps the common_fragment_content layout, whose root is itself a ContainerView. rootView and
 * containerView therefore hold the same object. The inflate overloads build the layout, attaching
 * only when asked, and pass the root to bind.
 */
package com.galvimex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvimex.components.views2.base.container.ContainerView;
import com.galvimex.coreui.R;

public final class CommonFragmentContentBinding implements ViewBinding {
  @NonNull
  private final ContainerView rootView;

  @NonNull
  public final ContainerView containerView;

  private CommonFragmentContentBinding(@NonNull ContainerView rootView,
      @NonNull ContainerView containerView) {
    this.rootView = rootView;
    this.containerView = containerView;
  }

  @Override
  @NonNull
  public ContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_fragment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentContentBinding bind(@NonNull View rootView) {
    // bind does no child lookup here. It only rejects a null root and casts it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This single cast feeds both fields, so getRoot() and containerView return the same instance.
    // A root that is not a ContainerView throws ClassCastException.
    ContainerView containerView = (ContainerView) rootView;

    return new CommonFragmentContentBinding((ContainerView) rootView, containerView);
  }
}
