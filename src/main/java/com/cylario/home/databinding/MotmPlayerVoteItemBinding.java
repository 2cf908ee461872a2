/*
 * Exposes the ImageView and the bindable ManOfMatchHomePlayerUi item for the motm_player_vote_item
 * layout, with static factories that inflate the layout or bind a root that is already inflated.
 * The concrete subclass implements setItem and writes the player's short name and percents into
 * two text views.
 */
package com.cylario.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylario.home.R;

/**
 * Data-binding base for motm_player_vote_item.
 */
public abstract class MotmPlayerVoteItemBinding extends ViewDataBinding {
  /**
   * Found by id and taken from slot 3 of the mapped view array; no binding expression writes to
   * it.
   */
  @NonNull
  public final android.widget.ImageView image;

  /**
   * Holds whatever setItem last stored; it is null before the first call.
   */
  @Bindable
  protected com.cylario.squad.manofthematch.models.ManOfMatchHomePlayerUi mItem;

  protected MotmPlayerVoteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @Nullable
  public com.cylario.squad.manofthematch.models.ManOfMatchHomePlayerUi getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable com.cylario.squad.manofthematch.models.ManOfMatchHomePlayerUi item);

  @NonNull
  public static MotmPlayerVoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the overload below with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MotmPlayerVoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the views are not added to
    // it.
    return ViewDataBinding.<MotmPlayerVoteItemBinding>inflateInternal(inflater, R.layout.motm_player_vote_item, root, attachToRoot, component);
  }

  @NonNull
  public static MotmPlayerVoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MotmPlayerVoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the returned root is detached.
    return ViewDataBinding.<MotmPlayerVoteItemBinding>inflateInternal(inflater, R.layout.motm_player_vote_item, null, false, component);
  }

  public static MotmPlayerVoteItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MotmPlayerVoteItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated motm_player_vote_item.
    return (MotmPlayerVoteItemBinding)bind(component, view, R.layout.motm_player_vote_item);
  }
}
