/*
 * Gives typed access to the common_include_loader layout, which is inflated straight into an
 * existing parent. inflate requires a parent, adds the layout's views to it, and then binds on the
 * parent itself. So getRoot() returns that parent, not a new view. bind finds the
 * loaderViewProgress ContentLoadingProgressBar by id and throws if it is absent.
 */
package com.galvimex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.galvimex.coreui.R;

public final class CommonIncludeLoaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ContentLoadingProgressBar loaderViewProgress;

  private CommonIncludeLoaderBinding(@NonNull View rootView,
      @NonNull ContentLoadingProgressBar loaderViewProgress) {
    this.rootView = rootView;
    this.loaderViewProgress = loaderViewProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonIncludeLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked explicitly, so a null parent fails with a NullPointerException naming
    // "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. That is why bind searches
    // parent for loaderViewProgress and keeps parent as rootView.
    inflater.inflate(R.layout.common_include_loader, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonIncludeLoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loaderViewProgress;
      ContentLoadingProgressBar loaderViewProgress = rootView.findViewById(id);
      if (loaderViewProgress == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any view containing loaderViewProgress
      // can be bound.
      return new CommonIncludeLoaderBinding(rootView, loaderViewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of loaderViewProgress.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
