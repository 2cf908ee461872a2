/*
 * Fills one match row from a RankingsMatchUI. setItem or invalidateAll sets a dirty bit under the
 * object's lock and requests a rebind. executeBindings later takes and clears those bits, reads
 * the item's strings once and pushes them into the text views, the two logo images and the score
 * view. The two bits share the mDirtyFlags field, and all changes to it go through synchronized
 * blocks so that a set during a binding pass is not lost.
 */
package com.cylario.squad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.BR;

public class MatchResultListItemBindingImpl extends MatchResultListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // With no included layouts and no views mapped by id only, mapBindings collects just the views
    // the layout tags for binding.
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView4;

  public MatchResultListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root into a nine-slot array. Slots 0 to 8 are the views the private
    // constructor casts below, so the count must match the layout's tagged views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private MatchResultListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are observed, which is why onFieldChange always returns false. Changes
    // inside the item reach the views only through a new setItem call or invalidateAll.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (com.cylario.squad.views.ScoreView) bindings[7]
        );
    // Clears the tags the layout used to mark bound views once mapping has found them.
    this.awayTeamLogo.setTag(null);
    this.awayTeamName.setTag(null);
    this.competitionInfo.setTag(null);
    this.date.setTag(null);
    this.homeTeamLogo.setTag(null);
    // bindings[0] is the row's root ConstraintLayout and has no public field.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // bindings[4] is the text view that receives the home team short name in executeBindings.
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.place.setTag(null);
    this.scoreView.setTag(null);
    setRootTag(root);
    // Forces a first pass, so the views are filled even when setItem is never called. With no
    // item, they get null text and null logo paths.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Bit 0x2 is the full-refresh bit, and it falls inside the 0x3
        // mask tested in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, whether a new item or a full refresh, means executeBindings still has work
        // to do.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the item variable is known here. Any other id returns false. A value of the wrong type
    // fails at the cast.
    if (BR.item == variableId) {
      setItem((com.cylario.squad.rankings.calendar.models.RankingsMatchUI) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.cylario.squad.rankings.calendar.models.RankingsMatchUI Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 records a new item. OR keeps a pending 0x2 refresh intact.
      mDirtyFlags |= 0x1L;
    }
    // Observers of the item property are told before the rebind is scheduled.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and clearing under the lock means a setItem that arrives during the pass sets
    // its bit again and causes another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemDate = null;
    java.lang.String itemVenue = null;
    java.lang.String itemAwayTeamLogo = null;
    java.lang.String itemHomeTeamLogo = null;
    java.lang.String itemCompetitionInfo = null;
    java.lang.String itemHomeTeamShortName = null;
    java.lang.String itemAwayTeamShortName = null;
    com.cylario.squad.rankings.calendar.models.RankingsMatchUI item = mItem;

    // Example: after setItem alone, dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the getters run. A
    // null item skips them and every local stays null.
    if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.date
                    itemDate = item.getDate();
                    // read item.venue
                    itemVenue = item.getVenue();
                    // read item.awayTeamLogo
                    itemAwayTeamLogo = item.getAwayTeamLogo();
                    // read item.homeTeamLogo
                    itemHomeTeamLogo = item.getHomeTeamLogo();
                    // read item.competitionInfo
                    itemCompetitionInfo = item.getCompetitionInfo();
                    // read item.homeTeamShortName
                    itemHomeTeamShortName = item.getHomeTeamShortName();
                    // read item.awayTeamShortName
                    itemAwayTeamShortName = item.getAwayTeamShortName();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // loadTeamLogo takes the logo string as read from the item. The same call handles the home
        // logo below.
        com.cylario.squad.rankings.calendar.bindings.BindingsAdapterKt.loadTeamLogo(this.awayTeamLogo, itemAwayTeamLogo);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.awayTeamName, itemAwayTeamShortName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.competitionInfo, itemCompetitionInfo);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, itemDate);
        com.cylario.squad.rankings.calendar.bindings.BindingsAdapterKt.loadTeamLogo(this.homeTeamLogo, itemHomeTeamLogo);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemHomeTeamShortName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.place, itemVenue);
        // The score view receives the whole item, which may be null, instead of separate fields.
        this.scoreView.setMatch(item);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
