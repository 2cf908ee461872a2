/*
 * Wraps the views of the fragment_fake layout so callers reach its background, image, centred row
 * and screen-name text through typed fields instead of repeated lookups. Both inflate overloads
 * end in bind. bind finds each child by ID once, checks that it is present and builds the
 * immutable holder. getRoot returns the NestedScrollView that bind cast from the given root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.galvimex.coreui.R;

public final class FragmentFakeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearCenter;

  @NonNull
  public final TextView screenName;

  private FragmentFakeBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout background, @NonNull ImageView imageView,
      @NonNull LinearLayout linearCenter, @NonNull TextView screenName) {
    this.rootView = rootView;
    this.background = background;
    this.imageView = imageView;
    this.linearCenter = linearCenter;
    this.screenName = screenName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so it can supply layout params, but never attaches here. addView
    // below does the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.background;
      ConstraintLayout background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearCenter;
      LinearLayout linearCenter = rootView.findViewById(id);
      if (linearCenter == null) {
        break missingId;
      }

      id = R.id.screenName;
      TextView screenName = rootView.findViewById(id);
      if (screenName == null) {
        break missingId;
      }

      return new FragmentFakeBinding((NestedScrollView) rootView, background, imageView,
          linearCenter, screenName);
    }
    // Reached only through a break, when id holds the first missing view's ID. getResourceName
    // turns that ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
