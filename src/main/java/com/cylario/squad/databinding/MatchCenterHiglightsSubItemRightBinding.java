/*
 * Holds typed references to the views of the match_center_higlights_sub_item_right layout (two
 * icons, a guideline, two player names, two player numbers and a time) together with the
 * MatchCenterHighlightsSubUI bound to them. Callers get an instance from the inflate overloads,
 * which inflate that layout, or from bind, which wraps a view already inflated from it. In both
 * cases the data binding library builds the concrete subclass. That subclass's setItem then stores
 * the item and schedules the copy of its values into the views.
 */
package com.cylario.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.R;
import com.cylario.squad.matchcenter.highlights.cells.MatchCenterHighlightsSubUI;

public abstract class MatchCenterHiglightsSubItemRightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final Guideline mid;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerName2;

  @NonNull
  public final TextView playerNumber;

  @NonNull
  public final TextView playerNumber2;

  @NonNull
  public final TextView time;

  @Bindable
  protected MatchCenterHighlightsSubUI mItem;

  /**
   * The view arguments come from the array the subclass builds with mapBindings. Each is stored in
   * a final field, so the references cannot change for the life of the binding.
   */
  protected MatchCenterHiglightsSubItemRightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, ImageView icon2, Guideline mid, TextView playerName,
      TextView playerName2, TextView playerNumber, TextView playerNumber2, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.icon2 = icon2;
    this.mid = mid;
    this.playerName = playerName;
    this.playerName2 = playerName2;
    this.playerNumber = playerNumber;
    this.playerNumber2 = playerNumber2;
    this.time = time;
  }

  /**
   * The subclass marks the binding dirty and requests a rebind, so the views change on the next
   * binding pass rather than inside this call.
   */
  public abstract void setItem(@Nullable MatchCenterHighlightsSubUI item);

  @Nullable
  public MatchCenterHighlightsSubUI getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated row is added to root;
   * otherwise root only supplies layout parameters and the caller adds the view.
   */
  @NonNull
  public static MatchCenterHiglightsSubItemRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the fixed layout resource named here and returns the binding the
   * library creates for it, so every overload yields the same layout.
   */
  @NonNull
  @Deprecated
  public static MatchCenterHiglightsSubItemRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MatchCenterHiglightsSubItemRightBinding>inflateInternal(inflater, R.layout.match_center_higlights_sub_item_right, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static MatchCenterHiglightsSubItemRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterHiglightsSubItemRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MatchCenterHiglightsSubItemRightBinding>inflateInternal(inflater, R.layout.match_center_higlights_sub_item_right, null, false, component);
  }

  public static MatchCenterHiglightsSubItemRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from this same layout, because the library resolves the binding class from
   * the layout id passed here before the cast.
   */
  @Deprecated
  public static MatchCenterHiglightsSubItemRightBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MatchCenterHiglightsSubItemRightBinding)bind(component, view, R.layout.match_center_higlights_sub_item_right);
  }
}
