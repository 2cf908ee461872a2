/*
 * Gives typed access to the common_fragment_web layout: a LinearLayout root holding a
 * TintedProgressBarNoPad named progress and a WebView. Both inflate overloads inflate the layout
 * unattached, optionally add it to the parent, and then call bind. bind looks up the two children
 * by id and throws as soon as one is missing.
 */
package com.galvimex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvimex.coreui.R;
import com.galvimex.coreui.views.TintedProgressBarNoPad;

public final class CommonFragmentWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TintedProgressBarNoPad progress;

  @NonNull
  public final WebView webView;

  private CommonFragmentWebBinding(@NonNull LinearLayout rootView,
      @NonNull TintedProgressBarNoPad progress, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progress = progress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView only when attachToParent is true. When it is false, the parent
    // serves just for layout parameters, and it may be null.
    View root = inflater.inflate(R.layout.common_fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentWebBinding bind(@NonNull View rootView) {
    int id;
    // progress is looked up before webView, and id tracks the current lookup. If both are absent,
    // only progress is named in the exception.
    missingId: {
      id = R.id.progress;
      TintedProgressBarNoPad progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, so a root of another
      // type throws ClassCastException.
      return new CommonFragmentWebBinding((LinearLayout) rootView, progress, webView);
    }
    // The numeric id is turned into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
