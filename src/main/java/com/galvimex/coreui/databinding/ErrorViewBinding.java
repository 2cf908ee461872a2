/*
 * Gives typed access to the error_view layout, whose root is a SwipeRefreshLayout holding an
 * errorContainer LinearLayout, an errorMessage TextView, an icon ImageView and a reloadMessage
 * TextView. refreshLayout is not a separate child but the root itself. Both inflate overloads
 * inflate unattached, optionally add the result to the parent, and call bind. bind resolves the
 * four children by id and throws on the first one it cannot find.
 */
package com.galvimex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galvimex.coreui.R;

public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView reloadMessage;

  private ErrorViewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout errorContainer, @NonNull TextView errorMessage, @NonNull ImageView icon,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView reloadMessage) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.errorMessage = errorMessage;
    this.icon = icon;
    this.refreshLayout = refreshLayout;
    this.reloadMessage = reloadMessage;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the returned view is the SwipeRefreshLayout root that bind casts. It is
    // added to the parent only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order errorContainer, errorMessage, icon, reloadMessage, and id holds the
    // current one. For example, if icon and reloadMessage are both absent, the exception names
    // icon.
    missingId: {
      id = R.id.errorContainer;
      LinearLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // refreshLayout comes from casting the root, not from an id lookup, so refreshLayout and
      // getRoot() are the same object. A root that is not a SwipeRefreshLayout throws
      // ClassCastException here, before reloadMessage is looked up.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.reloadMessage;
      TextView reloadMessage = rootView.findViewById(id);
      if (reloadMessage == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, and the same instance is passed as
      // refreshLayout.
      return new ErrorViewBinding((SwipeRefreshLayout) rootView, errorContainer, errorMessage, icon,
          refreshLayout, reloadMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the missing id into its full resource name for the
    // NullPointerException message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
