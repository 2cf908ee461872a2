/*
 * Exposes the buyJersey Button and the bindable item for the man_of_match_final_include layout,
 * along with static factories that either inflate that layout or attach to a root view that is
 * already inflated. The concrete subclass implements setItem and pushes the item into the views.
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
 * Data-binding base for man_of_match_final_include.
 */
public abstract class ManOfMatchFinalIncludeBinding extends ViewDataBinding {
  /**
   * Filled by the subclass constructor from slot 3 of the mapped view array, where the view is
   * found by its id.
   */
  @NonNull
  public final android.widget.Button buyJersey;

  /**
   * Holds whatever setItem last stored; it is null until the first call, and getItem returns it as
   * is.
   */
  @Bindable
  protected com.cylario.home.home.models.ManOfMatchHomeUi mItem;

  protected ManOfMatchFinalIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button buyJersey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyJersey = buyJersey;
  }

  @Nullable
  public com.cylario.home.home.models.ManOfMatchHomeUi getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable com.cylario.home.home.models.ManOfMatchHomeUi item);

  @NonNull
  public static ManOfMatchFinalIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the overload below with the default binding component, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManOfMatchFinalIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new views are added to root; otherwise root, if given, only
    // supplies layout params.
    return ViewDataBinding.<ManOfMatchFinalIncludeBinding>inflateInternal(inflater, R.layout.man_of_match_final_include, root, attachToRoot, component);
  }

  @NonNull
  public static ManOfMatchFinalIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManOfMatchFinalIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the returned root view is detached and gets no parent layout params.
    return ViewDataBinding.<ManOfMatchFinalIncludeBinding>inflateInternal(inflater, R.layout.man_of_match_final_include, null, false, component);
  }

  public static ManOfMatchFinalIncludeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManOfMatchFinalIncludeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing hierarchy, which should be the root of an inflated
    // man_of_match_final_include.
    return (ManOfMatchFinalIncludeBinding)bind(component, view, R.layout.man_of_match_final_include);
  }
}
