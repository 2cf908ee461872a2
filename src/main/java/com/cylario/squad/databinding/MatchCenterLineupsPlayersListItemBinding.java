/*
 * Abstract binding for one row of the lineups player list, with a home side and an away side. For
 * each side it exposes an image, a name, a number and an icon container, plus a guideline, and it
 * stores the bound MatchCenterLineupsPlayersUI. The subclass fills those views from the item.
 * Static inflate and bind overloads create an instance or attach to a view, and the shorter ones
 * pass the default component to the longer ones.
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
import com.cylario.squad.matchcenter.lineups.MatchCenterLineupsPlayersUI;
import com.cylario.squad.matchcenter.lineups.views.LineupsIconsContainer;

public abstract class MatchCenterLineupsPlayersListItemBinding extends ViewDataBinding {
  @Bindable
  protected MatchCenterLineupsPlayersUI mItem;

  public final ImageView awayImage;

  /**
   * Custom container that gets the away player's icon list; the subclass sets its visibility from
   * whether that list has any entries.
   */
  public final LineupsIconsContainer awayPlayerIcons;

  public final TextView awayPlayerName;

  public final TextView awayPlayerNumber;

  public final LineupsIconsContainer homePlayerIcons;

  public final TextView homePlayerName;

  public final TextView homePlayerNumber;

  public final ImageView imageHome;

  /**
   * No data is bound to this guideline; it is held here only because the layout gives it an id.
   */
  public final Guideline mid;

  /**
   * Gets the views the subclass has already looked up; the parameter order must match the
   * bindings-array casts there.
   */
  protected MatchCenterLineupsPlayersListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView awayImage, LineupsIconsContainer awayPlayerIcons,
      TextView awayPlayerName, TextView awayPlayerNumber, LineupsIconsContainer homePlayerIcons,
      TextView homePlayerName, TextView homePlayerNumber, ImageView imageHome, Guideline mid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awayImage = awayImage;
    this.awayPlayerIcons = awayPlayerIcons;
    this.awayPlayerName = awayPlayerName;
    this.awayPlayerNumber = awayPlayerNumber;
    this.homePlayerIcons = homePlayerIcons;
    this.homePlayerName = homePlayerName;
    this.homePlayerNumber = homePlayerNumber;
    this.imageHome = imageHome;
    this.mid = mid;
  }

  public abstract void setItem(@Nullable MatchCenterLineupsPlayersUI item);

  @Nullable
  public MatchCenterLineupsPlayersUI getItem() {
    return mItem;
  }

  @NonNull
  public static MatchCenterLineupsPlayersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterLineupsPlayersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; false uses root only for layout parameters.
    return ViewDataBinding.<MatchCenterLineupsPlayersListItemBinding>inflateInternal(inflater, R.layout.match_center_lineups_players_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static MatchCenterLineupsPlayersListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterLineupsPlayersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached row view.
    return ViewDataBinding.<MatchCenterLineupsPlayersListItemBinding>inflateInternal(inflater, R.layout.match_center_lineups_players_list_item, null, false, component);
  }

  @NonNull
  public static MatchCenterLineupsPlayersListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchCenterLineupsPlayersListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding the library resolves for this view by the players-row layout id, cast to
    // this type.
    return (MatchCenterLineupsPlayersListItemBinding)bind(component, view, R.layout.match_center_lineups_players_list_item);
  }
}
