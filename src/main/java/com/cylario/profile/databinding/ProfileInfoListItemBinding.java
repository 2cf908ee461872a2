/*
 * Holds the row's ProfileInfoUi item for a subclass to bind, and offers static inflate and bind
 * entry points for profile_info_list_item. Each overload without a component passes
 * DataBindingUtil's default component to the matching overload that takes one.
 */
package com.cylario.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylario.profile.R;

/**
 * Abstract data binding for profile_info_list_item (variable item: ProfileInfoUi). The concrete ProfileInfoListItemBindingImpl is
 * created by com.cylario.profile.DataBinderMapperImpl after the view's tag has been checked.
 */
public abstract class ProfileInfoListItemBinding extends ViewDataBinding {
  @Bindable
  protected com.cylario.profile.account.profile.models.ProfileInfoUi mItem;

  /**
   * _localFieldCount is how many observable objects the subclass watches. The subclass passes 1,
   * for the item.
   */
  protected ProfileInfoListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.cylario.profile.account.profile.models.ProfileInfoUi item);

  @Nullable
  public com.cylario.profile.account.profile.models.ProfileInfoUi getItem() {
    return mItem;
  }

  @NonNull
  public static ProfileInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ProfileInfoListItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding attached to its root.
    return ViewDataBinding.<ProfileInfoListItemBinding>inflateInternal(inflater, R.layout.profile_info_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ProfileInfoListItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root isn't attached and takes no layout params from one.
    return ViewDataBinding.<ProfileInfoListItemBinding>inflateInternal(inflater, R.layout.profile_info_list_item, null, false, component);
  }

  @NonNull
  public static ProfileInfoListItemBinding bind(@NonNull View view) {
    return ProfileInfoListItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileInfoListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from profile_info_list_item; a view from another
    // layout fails here.
    return (ProfileInfoListItemBinding)bind(component, view, R.layout.profile_info_list_item);
  }
}
