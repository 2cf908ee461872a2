/*
 * Concrete binding for the common stat row: it locates the row's views, keeps a bit set of pending
 * changes, and on executeBindings copies five DoubleStatValue values from the current
 * MatchCenterStatUI into the views. setItem and invalidateAll only set bits and request a rebind.
 * The library later runs executeBindings, which reads and clears the bits under the instance lock,
 * so a setter called during a pass marks a fresh change instead of losing it.
 */
package com.cylario.squad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylario.squad.BR;

public class MatchCenterStatCommonListItemBindingImpl extends MatchCenterStatCommonListItemBinding {

    /**
     * With no includes and no id table, mapBindings fills the slots only from the views' binding
     * tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MatchCenterStatCommonListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root ConstraintLayout and 1 to 5 are the stat views, unpacked
        // by the constructor below in a fixed order (corners is slot 5, not 2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MatchCenterStatCommonListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cylario.squad.views.DoubleStatCircularView) bindings[1]
            , (com.cylario.squad.views.DoubleStatView) bindings[5]
            , (com.cylario.squad.views.DoubleStatView) bindings[2]
            , (com.cylario.squad.views.DoubleStatView) bindings[3]
            , (com.cylario.squad.views.DoubleStatView) bindings[4]
            );
        // Once each view is held in a field its binding tag is no longer needed, so it is cleared.
        this.ballPossession.setTag(null);
        this.corners.setTag(null);
        this.duelsWon.setTag(null);
        this.interceptions.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.offsides.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; after this, mDirtyFlags drops from its all-ones start
        // value to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; the full-refresh bit alone still matches the 0x3 mask
                // in executeBindings, so every view is rewritten.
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
        // Returns true only for BR.item; any other id leaves the binding untouched and reports
        // false.
        boolean variableSet = true;
        if (BR.item == variableId) {
            // Throws ClassCastException if the value is not a MatchCenterStatUI; null passes the
            // cast and clears the row.
            setItem((com.cylario.squad.matchcenter.stats.models.MatchCenterStatUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylario.squad.matchcenter.stats.models.MatchCenterStatUI Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable field is tracked and
        // nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.cylario.squad.databinding.MatchCenterStatCommonListItemBinding.item
        com.cylario.squad.matchcenter.stats.models.MatchCenterStatUI item = mItem;
        com.cylario.squad.views.DoubleStatValue itemBallPossession = null;
        com.cylario.squad.views.DoubleStatValue itemCorners = null;
        com.cylario.squad.views.DoubleStatValue itemDuelsWon = null;
        com.cylario.squad.views.DoubleStatValue itemInterceptions = null;
        com.cylario.squad.views.DoubleStatValue itemOffsides = null;

        // The 0x3 mask covers both the item bit and the full-refresh bit. For example, setItem
        // right after construction leaves 0x2 | 0x1 = 0x3, and one pass writes all five views.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all five values stay null, and null is passed to each view's
                // setStatValue.
                if (item != null) {
                    // read item.duelsWon
                    itemDuelsWon = item.getDuelsWon();
                    // read item.interceptions
                    itemInterceptions = item.getInterceptions();
                    // read item.corners
                    itemCorners = item.getCorners();
                    // read item.ballPossession
                    itemBallPossession = item.getBallPossession();
                    // read item.offsides
                    itemOffsides = item.getOffsides();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.ballPossession.setStatValue(itemBallPossession);
            this.corners.setStatValue(itemCorners);
            this.duelsWon.setStatValue(itemDuelsWon);
            this.interceptions.setStatValue(itemInterceptions);
            this.offsides.setStatValue(itemOffsides);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
