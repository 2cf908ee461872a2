/*
 * Fills a live-match row from a RankingsMatchUI item: team names, logos, venue, competition text,
 * match minute and score. setItem sets dirty bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings takes and clears those bits under the lock and, for either bit, copies item
 * values into the views. No click listener is installed here, and the live label and match center
 * button are located but never given item data.
 */
package com.cylario.squad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.BR;
import com.cylario.squad.R;
import com.cylario.squad.rankings.calendar.models.RankingsMatchUI;

public class MatchLiveListItemBindingImpl extends MatchLiveListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Finds these two views by resource id rather than by binding tag, in slots 9 and 10 of
        // the bindings array. The constructor clears no tag on them, unlike the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.liveLabel, 9);
        sViewsWithIds.put(R.id.matchCenterButton, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MatchLiveListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps eleven slots: 0 is the root layout, 1 to 8 are the tagged views, and 9 and 10 are
        // the id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MatchLiveListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the superclass constructor; for example, slot 8 is the ScoreView
        // and slot 7 is the time text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (com.cylario.squad.views.ScoreView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.awayTeamLogo.setTag(null);
        this.awayTeamName.setTag(null);
        this.competitionInfo.setTag(null);
        this.homeTeamLogo.setTag(null);
        this.homeTeamName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.place.setTag(null);
        this.scoreView.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // A full invalidation here makes the first pass fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bits 0x1 and 0x2 are used, and both trigger the same refresh, so assigning
                // 0x2 loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((RankingsMatchUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable RankingsMatchUI Item) {
        this.mItem = Item;
        synchronized(this) {
            // Marks the item as changed. The views themselves are updated later in
            // executeBindings, not here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setItem arriving during the pass
        // sets a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemHomeTeamLogo = null;
        java.lang.String itemAwayTeamName = null;
        java.lang.String itemCompetitionInfo = null;
        java.lang.String itemAwayTeamLogo = null;
        com.cylario.squad.rankings.calendar.models.RankingsMatchUI item = mItem;
        java.lang.String itemHomeTeamName = null;
        java.lang.String itemVenue = null;
        java.lang.String itemMatchMinute = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When the item is null, all values stay null, the texts are cleared, and
                // ScoreView receives null.
                if (item != null) {
                    // read item.homeTeamLogo
                    itemHomeTeamLogo = item.getHomeTeamLogo();
                    // read item.awayTeamName
                    itemAwayTeamName = item.getAwayTeamName();
                    // read item.competitionInfo
                    itemCompetitionInfo = item.getCompetitionInfo();
                    // read item.awayTeamLogo
                    itemAwayTeamLogo = item.getAwayTeamLogo();
                    // read item.homeTeamName
                    itemHomeTeamName = item.getHomeTeamName();
                    // read item.venue
                    itemVenue = item.getVenue();
                    // read item.matchMinute
                    itemMatchMinute = item.getMatchMinute();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.cylario.squad.rankings.calendar.bindings.BindingsAdapterKt.loadTeamLogo(this.awayTeamLogo, itemAwayTeamLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.awayTeamName, itemAwayTeamName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.competitionInfo, itemCompetitionInfo);
            com.cylario.squad.rankings.calendar.bindings.BindingsAdapterKt.loadTeamLogo(this.homeTeamLogo, itemHomeTeamLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeTeamName, itemHomeTeamName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.place, itemVenue);
            // ScoreView gets the whole item rather than a single property.
            scoreView.setMatch(item);
            // The time view shows the item's matchMinute.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemMatchMinute);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
