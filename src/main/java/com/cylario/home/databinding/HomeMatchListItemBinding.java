/*
 * Declares the views and included layouts of the match list row as fields, and keeps one bindable
 * HomeMatchDataUi item. The static factories inflate R.layout.home_match_list_item, or attach to a
 * view already inflated from it, through ViewDataBinding. The overloads without a component fetch
 * DataBindingUtil's default component and pass it to the deprecated overloads. Callers then hand
 * the row model to setItem, which the subclass implements to store it in mItem and bind it.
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
 * Data-binding base for home_match_list_item.
 */
public abstract class HomeMatchListItemBinding extends ViewDataBinding {
  /**
   * Non-null handles for the row's views and included layouts. The constructor sets each one once,
   * and nothing reassigns it afterwards.
   */
  @NonNull
  public final android.widget.ImageView arrowDown;

  @NonNull
  public final com.cylario.home.databinding.IncludeHomePreMatchAdBinding homeMatchAd;

  @NonNull
  public final com.cylario.home.databinding.IncludeHomeMatchdayStatBinding homeMatchStats;

  @NonNull
  public final com.cylario.home.databinding.ManOfMatchHomeIncludeBinding homeMatchVote;

  @NonNull
  public final com.cylario.home.databinding.ManOfMatchFinalIncludeBinding homeMatchVoteResults;

  @NonNull
  public final android.widget.Button liveAudio;

  @NonNull
  public final android.widget.Button matchCenter;

  @NonNull
  public final android.widget.Button matchReport;

  @NonNull
  public final com.cylario.home.home.views.HomeMatchView matchView;

  /**
   * Current row model. It stays null until setItem is called; the subclass writes it and getItem
   * returns it unchanged.
   */
  @Bindable
  protected com.cylario.home.home.models.HomeMatchDataUi mItem;

  /**
   * Only stores the view and include handles that the subclass pulled from its bindings array;
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  protected HomeMatchListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView arrowDown,
      com.cylario.home.databinding.IncludeHomePreMatchAdBinding homeMatchAd,
      com.cylario.home.databinding.IncludeHomeMatchdayStatBinding homeMatchStats,
      com.cylario.home.databinding.ManOfMatchHomeIncludeBinding homeMatchVote,
      com.cylario.home.databinding.ManOfMatchFinalIncludeBinding homeMatchVoteResults,
      android.widget.Button liveAudio,
      android.widget.Button matchCenter,
      android.widget.Button matchReport,
      com.cylario.home.home.views.HomeMatchView matchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowDown = arrowDown;
    this.homeMatchAd = homeMatchAd;
    this.homeMatchStats = homeMatchStats;
    this.homeMatchVote = homeMatchVote;
    this.homeMatchVoteResults = homeMatchVoteResults;
    this.liveAudio = liveAudio;
    this.matchCenter = matchCenter;
    this.matchReport = matchReport;
    this.matchView = matchView;
  }

  @Nullable
  public com.cylario.home.home.models.HomeMatchDataUi getItem() {
    return mItem;
  }

  /**
   * Implementations must both store the item and schedule a rebind, or the row will not update.
   */
  public abstract void setItem(@Nullable com.cylario.home.home.models.HomeMatchDataUi item);

  /**
   * Uses the default component. As with LayoutInflater, root supplies layout params and becomes
   * the parent only when attachToRoot is true.
   */
  @NonNull
  public static HomeMatchListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMatchListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeMatchListItemBinding>inflateInternal(inflater, R.layout.home_match_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no container supplies layout params.
   */
  @NonNull
  public static HomeMatchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMatchListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeMatchListItemBinding>inflateInternal(inflater, R.layout.home_match_list_item, null, false, component);
  }

  /**
   * Expects a view inflated from home_match_list_item; the result is cast to this type.
   */
  public static HomeMatchListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMatchListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeMatchListItemBinding)bind(component, view, R.layout.home_match_list_item);
  }
}
