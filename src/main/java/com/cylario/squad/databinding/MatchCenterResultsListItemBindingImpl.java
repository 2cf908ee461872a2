/*
 * Copies the home and away team names and logos and the minute, date and time of a MatchUi into
 * text and image views, and hands the whole MatchUi to the ScoreView. Logos load through
 * loadFitImg with a team placeholder drawable. setItem or invalidateAll marks dirty bits and
 * requests a rebind. executeBindings then consumes the bits under the lock and rewrites all eight
 * views whenever any bit is set.
 */
package com.cylario.squad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.BR;

/**
 * Binds the teams, logos, score, minute, date and time of the match.
 */
public class MatchCenterResultsListItemBindingImpl extends MatchCenterResultsListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view holds a bound expression, so none is mapped by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MatchCenterResultsListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and the eight bound views at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MatchCenterResultsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in alphabetical order: awayLogo is index 8, awayName 7, date
        // 5, homeLogo 1, homeName 2, minute 4, scoreView 3 and time 6. Swapping two of these casts
        // would route values into the wrong views or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.cylario.squad.views.ScoreView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root, the tags are cleared for all eight bound views, indices 1 to 8.
        this.homeLogo.setTag(null);
        this.homeName.setTag(null);
        this.scoreView.setTag(null);
        this.minute.setTag(null);
        this.date.setTag(null);
        this.time.setTag(null);
        this.awayName.setTag(null);
        this.awayLogo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit, which the 0x3 mask in executeBindings treats the same as an
                // item change.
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
        // Only the item id is accepted. A value that is not a MatchUi throws ClassCastException at
        // the cast.
        if (BR.item == variableId) {
            setItem((com.cylario.squad.matchcenter.flow.models.MatchUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylario.squad.matchcenter.flow.models.MatchUi Item) {
        // The item is stored before the dirty bit is set, so the scheduled pass reads it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside a MatchUi do not trigger a rebind; a
        // new setItem call is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot, then reset: bits that a setItem sets during this pass survive for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylario.squad.matchcenter.flow.models.MatchUi item = mItem;
        java.lang.String itemHomeTeamLogo = null;
        java.lang.String itemHomeTeamName = null;
        java.lang.String itemMatchMinute = null;
        java.lang.String itemDate = null;
        java.lang.String itemTime = null;
        java.lang.String itemAwayTeamName = null;
        java.lang.String itemAwayTeamLogo = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves all seven strings null, so the texts get null and loadFitImg
                // receives null for both logos.
                if (item != null) {
                    itemHomeTeamLogo = item.getHomeTeamLogo();
                    itemHomeTeamName = item.getHomeTeamName();
                    itemMatchMinute = item.getMatchMinute();
                    itemDate = item.getDate();
                    itemTime = item.getTime();
                    itemAwayTeamName = item.getAwayTeamName();
                    itemAwayTeamLogo = item.getAwayTeamLogo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.galvimex.coreui.utils.BindingFunctionsKt.loadFitImg(this.homeLogo, itemHomeTeamLogo, com.cylario.squad.R.drawable.placeholder_team);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeName, itemHomeTeamName);
            // The score view gets the item itself, null included, rather than one of the strings
            // read above.
            this.scoreView.setMatch(item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minute, itemMatchMinute);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, itemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.awayName, itemAwayTeamName);
            // Both logos pass the same placeholder_team drawable id.
            com.galvimex.coreui.utils.BindingFunctionsKt.loadFitImg(this.awayLogo, itemAwayTeamLogo, com.cylario.squad.R.drawable.placeholder_team);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
