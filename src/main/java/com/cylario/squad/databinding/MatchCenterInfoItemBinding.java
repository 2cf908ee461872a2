/*
 * Holds the views of the match_center_info_item layout and the MatchInfoUI bound to them. The
 * views are pairs of name and value text views for referee, linesman, fourth, goal, stadium and
 * attendance, plus the container and five guidelines. Instances come from the inflate overloads or
 * from bind on an already inflated view, and the data binding library builds the concrete
 * subclass. That subclass's setItem stores the item and schedules writing its strings into the
 * value views; the name views and guidelines receive no item data.
 */
package com.cylario.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.R;
import com.cylario.squad.matchcenter.info.cell.MatchInfoUI;

public abstract class MatchCenterInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView attendanceName;

  @NonNull
  public final TextView attendanceValue;

  /**
   * Filled from slot 0 of the subclass's mapping array, the slot that holds the ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Like the other guidelines, it is exposed as a field but no binding expression writes to it.
   */
  @NonNull
  public final Guideline firstGuidelineH;

  @NonNull
  public final Guideline firstGuidelineV;

  /**
   * Like the other name views, it is found by id and given no bound text, unlike its paired value
   * view.
   */
  @NonNull
  public final TextView fourthName;

  @NonNull
  public final TextView fourthValue;

  @NonNull
  public final TextView goalName;

  @NonNull
  public final TextView goalValue;

  @NonNull
  public final TextView linesmanName;

  @NonNull
  public final TextView linesmanValue;

  @NonNull
  public final Guideline midGuidelineV;

  @NonNull
  public final TextView refereeName;

  @NonNull
  public final TextView refereeValue;

  @NonNull
  public final Guideline secondGuidelineH;

  @NonNull
  public final Guideline secondGuidelineV;

  @NonNull
  public final TextView stadiumName;

  @NonNull
  public final TextView stadiumValue;

  @Bindable
  protected MatchInfoUI mItem;

  /**
   * Parameters are in alphabetical order of field name, which is why the subclass passes its array
   * slots out of sequence. Each view is stored once in a final field.
   */
  protected MatchCenterInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attendanceName, TextView attendanceValue, ConstraintLayout container,
      Guideline firstGuidelineH, Guideline firstGuidelineV, TextView fourthName,
      TextView fourthValue, TextView goalName, TextView goalValue, TextView linesmanName,
      TextView linesmanValue, Guideline midGuidelineV, TextView refereeName, TextView refereeValue,
      Guideline secondGuidelineH, Guideline secondGuidelineV, TextView stadiumName,
      TextView stadiumValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendanceName = attendanceName;
    this.attendanceValue = attendanceValue;
    this.container = container;
    this.firstGuidelineH = firstGuidelineH;
    this.firstGuidelineV = firstGuidelineV;
    this.fourthName = fourthName;
    this.fourthValue = fourthValue;
    this.goalName = goalName;
    this.goalValue = goalValue;
    this.linesmanName = linesmanName;
    this.linesmanValue = linesmanValue;
    this.midGuidelineV = midGuidelineV;
    this.refereeName = refereeName;
    this.refereeValue = refereeValue;
    this.secondGuidelineH = secondGuidelineH;
    this.secondGuidelineV = secondGuidelineV;
    this.stadiumName = stadiumName;
    this.stadiumValue = stadiumValue;
  }

  /**
   * The subclass marks the binding dirty and requests a rebind, so the value views change on the
   * next pass rather than inside this call.
   */
  public abstract void setItem(@Nullable MatchInfoUI item);

  @Nullable
  public MatchInfoUI getItem() {
    return mItem;
  }

  /**
   * With attachToRoot true the inflated view is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static MatchCenterInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout named here and returns the binding the library
    // creates for it.
    return ViewDataBinding.<MatchCenterInfoItemBinding>inflateInternal(inflater, R.layout.match_center_info_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static MatchCenterInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MatchCenterInfoItemBinding>inflateInternal(inflater, R.layout.match_center_info_item, null, false, component);
  }

  public static MatchCenterInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from this layout, because the library finds the binding through the layout
   * id passed here before the cast.
   */
  @Deprecated
  public static MatchCenterInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MatchCenterInfoItemBinding)bind(component, view, R.layout.match_center_info_item);
  }
}
