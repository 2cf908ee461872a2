/*
 * Holds typed references to six child views of the home_social_view layout. inflate adds the
 * layout's content directly into a required parent and then binds against that parent, so getRoot
 * returns the parent itself. bind looks up the ids in a fixed order and returns only when every
 * lookup succeeds. Otherwise it throws a NullPointerException that names the first id it could not
 * find.
 */
package com.cylario.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylario.home.R;

import java.util.Objects;

public final class HomeSocialViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView authorImage;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView nickname;

  private HomeSocialViewBinding(@NonNull View rootView, @NonNull TextView author,
      @NonNull ImageView authorImage, @NonNull TextView content, @NonNull ImageView image,
      @NonNull ImageView logo, @NonNull TextView nickname) {
    this.rootView = rootView;
    this.author = author;
    this.authorImage = authorImage;
    this.content = content;
    this.image = image;
    this.logo = logo;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSocialViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the content is added straight into it and every lookup then
    // runs on it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent.
    inflater.inflate(R.layout.home_social_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeSocialViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the failing id,
    // so the message after the block names that view; a full match returns before reaching the
    // throw.
    missingId: {
      id = R.id.author;
      TextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.authorImage;
      ImageView authorImage = rootView.findViewById(id);
      if (authorImage == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      return new HomeSocialViewBinding(rootView, author, authorImage, content, image, logo,
          nickname);
    }
    // getResourceName turns the integer id into its readable "package:type/name" form for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
