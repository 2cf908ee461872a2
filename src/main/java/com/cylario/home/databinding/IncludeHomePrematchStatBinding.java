/*
 * Holds typed references to the views of the include_home_prematch_stat layout and to its two
 * nested title bindings, and keeps the bindable mItem that feeds them. The static inflate methods
 * build that layout through ViewDataBinding.inflateInternal, and bind attaches to a view that is
 * already inflated; both return the concrete binding class that the data binding runtime picks for
 * this layout id. Callers hand in data with setItem, which IncludeHomePrematchStatBindingImpl
 * implements, and read it back with getItem. The view fields are final and set once in the
 * constructor, so they stay valid for the life of the binding.
 */
package com.cylario.home.databinding;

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

import com.cylario.home.R;
import com.cylario.home.home.models.HomePrematchStatUi;
import com.cylario.home.home.views.HorizontalTextStatView;
import com.cylario.squad.views.chart.ChartView;

public abstract class IncludeHomePrematchStatBinding extends ViewDataBinding {
  @NonNull
  public final ChartView chartView;

  @NonNull
  public final View clashesBackground;

  @NonNull
  public final IncludeHomeStatTitleBinding gamesStatTitle;

  @NonNull
  public final TextView goals;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final HorizontalTextStatView horizontalTextStatView;

  @NonNull
  public final View matchesCenter;

  @NonNull
  public final View playerBackground;

  @NonNull
  public final ImageView playerImage;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final IncludeHomeStatTitleBinding playerToWatchTitle;

  @NonNull
  public final HorizontalTextStatView textView12;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView25;

  /**
   * The display model for the whole card. It is null until setItem is called, and the subclass
   * then binds every text, image and chart value as null.
   */
  @Bindable
  protected HomePrematchStatUi mItem;

  /**
   * The subclass passes in child views it has already located from its index array.
   * _localFieldCount is the number of observed child fields, which is 2 in the Impl, one per
   * nested title binding.
   */
  protected IncludeHomePrematchStatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChartView chartView, View clashesBackground, IncludeHomeStatTitleBinding gamesStatTitle,
      TextView goals, Guideline guideline8, HorizontalTextStatView horizontalTextStatView,
      View matchesCenter, View playerBackground, ImageView playerImage, TextView playerName,
      IncludeHomeStatTitleBinding playerToWatchTitle, HorizontalTextStatView textView12,
      TextView textView21, TextView textView22, TextView textView25) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartView = chartView;
    this.clashesBackground = clashesBackground;
    this.gamesStatTitle = gamesStatTitle;
    this.goals = goals;
    this.guideline8 = guideline8;
    this.horizontalTextStatView = horizontalTextStatView;
    this.matchesCenter = matchesCenter;
    this.playerBackground = playerBackground;
    this.playerImage = playerImage;
    this.playerName = playerName;
    this.playerToWatchTitle = playerToWatchTitle;
    this.textView12 = textView12;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView25 = textView25;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the views change
   * on the next binding pass rather than inside this call.
   */
  public abstract void setItem(@Nullable HomePrematchStatUi Item);

  @Nullable
  public HomePrematchStatUi getItem() {
    return mItem;
  }

  @NonNull
  public static IncludeHomePrematchStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so any globally set DataBindingComponent
    // applies to the adapters used by this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHomePrematchStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when it is true and root is non-null, the
    // inflated view is added to root.
    return ViewDataBinding.<IncludeHomePrematchStatBinding>inflateInternal(inflater, R.layout.include_home_prematch_stat, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeHomePrematchStatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHomePrematchStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeHomePrematchStatBinding>inflateInternal(inflater, R.layout.include_home_prematch_stat, null, false, component);
  }

  public static IncludeHomePrematchStatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHomePrematchStatBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the runtime create the binding class for this layout, so view must be the
    // root of an include_home_prematch_stat layout.
    return (IncludeHomePrematchStatBinding)bind(component, view, R.layout.include_home_prematch_stat);
  }
}
