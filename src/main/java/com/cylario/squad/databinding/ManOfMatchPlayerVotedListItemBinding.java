/*
 * Declares the view handles and the item slot of the voted candidate row, together with factory
 * methods that build a binding from a layout. Each inflate overload ends in inflateInternal with
 * the man_of_match_player_voted_list_item layout, and each bind overload ends in
 * ViewDataBinding.bind with the same layout id. The concrete subclass supplies setItem and the
 * binding pass. Overloads without a component argument use DataBindingUtil's default component.
 */
package com.cylario.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylario.squad.R;
import com.cylario.squad.manofthematch.models.ManOfMatchPlayerUi;
import com.cylario.squad.views.HorizontalStatView;

/**
 * Binding for a man-of-the-match candidate after the vote: photo, number, names, the share of the votes as text and bar, and the "my vote" mark (set by ManOfMatchPlayerVoitedCell).
 */
public abstract class ManOfMatchPlayerVotedListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstName;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final View myVote;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView persentage;

  @NonNull
  public final ImageView playerImage;

  @NonNull
  public final HorizontalStatView progress;

  /**
   * Holds the last model passed to setItem; it is null until then, and getItem returns it as it
   * is.
   */
  @Bindable
  protected ManOfMatchPlayerUi mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive
   * already found in the inflated layout and stay fixed for the binding's life.
   */
  protected ManOfMatchPlayerVotedListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstName, TextView lastName, View myVote, TextView number, TextView persentage, ImageView playerImage, HorizontalStatView progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstName = firstName;
    this.lastName = lastName;
    this.myVote = myVote;
    this.number = number;
    this.persentage = persentage;
    this.playerImage = playerImage;
    this.progress = progress;
  }

  public abstract void setItem(@Nullable ManOfMatchPlayerUi item);

  @Nullable
  public ManOfMatchPlayerUi getItem() {
    return mItem;
  }

  @NonNull
  public static ManOfMatchPlayerVotedListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManOfMatchPlayerVotedListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ManOfMatchPlayerVotedListItemBinding>inflateInternal(inflater, R.layout.man_of_match_player_voted_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ManOfMatchPlayerVotedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManOfMatchPlayerVotedListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the row is not attached and LayoutInflater ignores the
    // root's layout_ attributes until the row is given a parent.
    return ViewDataBinding.<ManOfMatchPlayerVotedListItemBinding>inflateInternal(inflater, R.layout.man_of_match_player_voted_list_item, null, false, component);
  }

  @NonNull
  public static ManOfMatchPlayerVotedListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManOfMatchPlayerVotedListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of the voted list item layout.
    return (ManOfMatchPlayerVotedListItemBinding)bind(component, view, R.layout.man_of_match_player_voted_list_item);
  }
}
