/*
 * Gives typed access to the match notification row: four SwitchCompat fields fixed at
 * construction, and the item variable kept in mItem for a subclass setter. The inflate overloads
 * use R.layout.notification_match_item and default the component; the short form inflates with no
 * parent. The bind overloads cast the binding for that layout from an existing view.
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
 * Abstract data binding for notification_match_item (variable item: MatchNotificationUI). The concrete NotificationMatchItemBindingImpl is
 * created by com.cylario.settings.DataBinderMapperImpl after the view's tag has been checked.
 */
public abstract class NotificationMatchItemBinding extends ViewDataBinding {
  /**
   * Final, so each switch field refers to the same view for the whole life of the binding.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat main;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchEvents;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchGoals;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat timeline;

  @Bindable
  protected com.cylario.settings.notifications.MatchNotificationUI mItem;

  /**
   * A subclass must pass main, switchEvents, switchGoals and timeline in this order. All four
   * share one type, so a swapped pair compiles and binds a field to the wrong view.
   */
  protected NotificationMatchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.SwitchCompat main,
      androidx.appcompat.widget.SwitchCompat switchEvents,
      androidx.appcompat.widget.SwitchCompat switchGoals,
      androidx.appcompat.widget.SwitchCompat timeline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.switchEvents = switchEvents;
    this.switchGoals = switchGoals;
    this.timeline = timeline;
  }

  /**
   * Abstract, so the subclass decides whether storing the item also schedules a rebind.
   */
  public abstract void setItem(@Nullable com.cylario.settings.notifications.MatchNotificationUI item);

  @Nullable
  public com.cylario.settings.notifications.MatchNotificationUI getItem() {
    // Returns the stored item as it is, or null before any setItem.
    return mItem;
  }

  @NonNull
  public static NotificationMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return NotificationMatchItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params; true adds the inflated view to
    // root.
    return ViewDataBinding.<NotificationMatchItemBinding>inflateInternal(inflater, R.layout.notification_match_item, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return NotificationMatchItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false: the row is inflated detached, with no parent layout params.
    return ViewDataBinding.<NotificationMatchItemBinding>inflateInternal(inflater, R.layout.notification_match_item, null, false, component);
  }

  @NonNull
  public static NotificationMatchItemBinding bind(@NonNull View view) {
    return NotificationMatchItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationMatchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id to this type.
    return (NotificationMatchItemBinding)bind(component, view, R.layout.notification_match_item);
  }
}
