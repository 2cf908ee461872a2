/*
 * Gives typed access to the editorial notification row: five SwitchCompat fields, set once in the
 * constructor, and the item variable kept in mItem. All inflate and bind overloads use
 * R.layout.notification_editorial_item, and the ones without a component pass DataBindingUtil's
 * default. The inflate overload without a root never attaches the view.
 */
package com.cylario.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylario.settings.R;

/**
 * Abstract data binding for notification_editorial_item (variable item: EditorialNotificationUI). The concrete NotificationEditorialItemBindingImpl is
 * created by com.cylario.settings.DataBinderMapperImpl after the view's tag has been checked.
 */
public abstract class NotificationEditorialItemBinding extends ViewDataBinding {
  /**
   * Non-null after construction. The subclass fills this field from bindings slot 1 and the other
   * switches from slots 2 to 5.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat main;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchClub;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchGallery;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchNews;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchVideos;

  @Bindable
  protected com.cylario.settings.notifications.EditorialNotificationUI mItem;

  /**
   * Switches arrive in name order, not layout order: NotificationEditorialItemBindingImpl passes
   * slots 1, 5, 4, 2 and 3. All five share one type, so a swapped argument would compile and bind
   * the wrong switch.
   */
  protected NotificationEditorialItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.SwitchCompat main,
      androidx.appcompat.widget.SwitchCompat switchClub,
      androidx.appcompat.widget.SwitchCompat switchGallery,
      androidx.appcompat.widget.SwitchCompat switchNews,
      androidx.appcompat.widget.SwitchCompat switchVideos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.switchClub = switchClub;
    this.switchGallery = switchGallery;
    this.switchNews = switchNews;
    this.switchVideos = switchVideos;
  }

  /**
   * The subclass stores the value and schedules a binding pass; getItem returns whatever was
   * stored last.
   */
  public abstract void setItem(@Nullable com.cylario.settings.notifications.EditorialNotificationUI item);

  @Nullable
  public com.cylario.settings.notifications.EditorialNotificationUI getItem() {
    return mItem;
  }

  @NonNull
  public static NotificationEditorialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return NotificationEditorialItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationEditorialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return ViewDataBinding.<NotificationEditorialItemBinding>inflateInternal(inflater, R.layout.notification_editorial_item, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationEditorialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return NotificationEditorialItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationEditorialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is inflated detached and without parent layout
    // params.
    return ViewDataBinding.<NotificationEditorialItemBinding>inflateInternal(inflater, R.layout.notification_editorial_item, null, false, component);
  }

  @NonNull
  public static NotificationEditorialItemBinding bind(@NonNull View view) {
    return NotificationEditorialItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationEditorialItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id to this type.
    return (NotificationEditorialItemBinding)bind(component, view, R.layout.notification_editorial_item);
  }
}
