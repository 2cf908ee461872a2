/*
 * Gives typed access to the common_include_main_view_states layout, which is inflated directly
 * into a required parent. inflate adds the layout's views to the parent and binds on the parent,
 * so getRoot() returns the parent. bind finds the ScrolledErrorView named errorView and throws if
 * it is missing.
 */
package com.galvimex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galvimex.coreui.R;
import com.galvimex.coreui.views.ScrolledErrorView;

public final class CommonIncludeMainViewStatesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ScrolledErrorView errorView;

  private CommonIncludeMainViewStatesBinding(@NonNull View rootView,
      @NonNull ScrolledErrorView errorView) {
    this.rootView = rootView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonIncludeMainViewStatesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException naming "parent", before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent attaches the views, so bind is given parent rather than a separate
    // layout root.
    inflater.inflate(R.layout.common_include_main_view_states, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonIncludeMainViewStatesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorView;
      ScrolledErrorView errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      // rootView stays an uncast View, so any view that contains errorView can be bound.
      return new CommonIncludeMainViewStatesBinding(rootView, errorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of errorView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
