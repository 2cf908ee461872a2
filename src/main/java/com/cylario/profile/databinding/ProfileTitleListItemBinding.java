/*
 * Lets callers get a typed binding for the profile title row, either by inflating the layout or by
 * attaching to an existing view. Every inflate and bind overload ends in a ViewDataBinding call
 * with R.layout.profile_title_list_item, so the binding returned is for that layout. The overloads
 * without a component pass DataBindingUtil's default component. Subclasses supply the view
 * references and the item setter.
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
 * Abstract data binding for profile_title_list_item (variable item: ProfileCategoryUi). The concrete ProfileTitleListItemBindingImpl is
 * created by com.cylario.profile.DataBinderMapperImpl after the view's tag has been checked.
 */
public abstract class ProfileTitleListItemBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned; a subclass passes in the view it finds in
   * the inflated layout.
   */
  @NonNull
  public final android.widget.TextView edit;

  /**
   * Holds the last value given to setItem, and getItem returns it unchanged, including null.
   */
  @Bindable
  protected com.cylario.profile.account.profile.models.ProfileCategoryUi mItem;

  protected ProfileTitleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView edit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
  }

  public abstract void setItem(@Nullable com.cylario.profile.account.profile.models.ProfileCategoryUi item);

  @Nullable
  public com.cylario.profile.account.profile.models.ProfileCategoryUi getItem() {
    return mItem;
  }

  @NonNull
  public static ProfileTitleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ProfileTitleListItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileTitleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileTitleListItemBinding>inflateInternal(inflater, R.layout.profile_title_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileTitleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ProfileTitleListItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileTitleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the view is detached and its layout
    // params are not resolved against any parent.
    return ViewDataBinding.<ProfileTitleListItemBinding>inflateInternal(inflater, R.layout.profile_title_list_item, null, false, component);
  }

  @NonNull
  public static ProfileTitleListItemBinding bind(@NonNull View view) {
    return ProfileTitleListItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileTitleListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id to this type.
    return (ProfileTitleListItemBinding)bind(component, view, R.layout.profile_title_list_item);
  }
}
