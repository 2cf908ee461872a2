/*
 * Wraps the home_standings_view layout, whose root is a ContainerView that also serves as the
 * container field, together with its header and recycler children. inflate always inflates
 * unattached and adds the root to the parent only on request, then binds. bind casts the root
 * before any lookup and throws a NullPointerException naming the first missing child id.
 */
package com.cylario.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylario.home.R;
import com.cylario.home.home.views.StandingsHeaderView;
import com.galvimex.components.views2.base.container.ContainerView;

public final class HomeStandingsViewBinding implements ViewBinding {
  @NonNull
  private final ContainerView rootView;

  @NonNull
  public final ContainerView container;

  @NonNull
  public final StandingsHeaderView header;

  @NonNull
  public final RecyclerView recycler;

  private HomeStandingsViewBinding(@NonNull ContainerView rootView,
      @NonNull ContainerView container, @NonNull StandingsHeaderView header,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeStandingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeStandingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching still lets the parent supply layout params for the root.
    View root = inflater.inflate(R.layout.home_standings_view, parent, false);
    // Requesting attachment needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeStandingsViewBinding bind(@NonNull View rootView) {
    int id;
    // The root cast runs before any lookup, so a root that is not a ContainerView fails with a
    // class cast error rather than the missing-id message.
    missingId: {
      // The root view itself is the container
      ContainerView container = (ContainerView) rootView;

      id = R.id.header;
      StandingsHeaderView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // rootView and container are the same object, so getRoot and container refer to one view.
      return new HomeStandingsViewBinding((ContainerView) rootView, container, header, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
