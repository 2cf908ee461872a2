/*
 * Gives typed access to the club_webview_fragment layout: a LinearLayout root holding a close
 * ImageView and a toolbarContainer FrameLayout. Both inflate overloads build the layout and pass
 * its root to bind. bind looks up each child by id and throws as soon as one is absent. The
 * one-argument inflate uses no parent and does not attach.
 */
package com.galvimex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvimex.coreui.R;

public final class ClubWebviewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout toolbarContainer;

  private ClubWebviewFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.close = close;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so the returned view is the layout root,
    // which bind casts to LinearLayout. Attaching then happens through addView only when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.club_webview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubWebviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the child that was not found.
    // For example, if close exists but toolbarContainer does not, the message carries the
    // toolbarContainer resource name.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      FrameLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, so a root of another
      // type throws ClassCastException here.
      return new ClubWebviewFragmentBinding((LinearLayout) rootView, close, toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full resource name, which is appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
