/*
 * Fills a MatchCenterTacklesStatUI item into the tackles-stats list item views. The constructor
 * maps the layout into a 10-slot array, passes nine views to the base constructor in its declared
 * order, keeps the root ConstraintLayout, and calls invalidateAll. setItem and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears the flags under
 * the object lock, then copies two DoubleStatValues, two StatValues and two Strings from the item
 * into six views.
 */
package com.cylario.squad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylario.squad.BR;
import com.cylario.squad.R;

public class MatchCenterStatTacklesListItemBindingImpl extends MatchCenterStatTacklesListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 7 to 9 belong to textView8 and the two guidelines. They are found by id, and
     * executeBindings never writes to them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView8, 7);
        sViewsWithIds.put(R.id.homeGuideLine, 8);
        sViewsWithIds.put(R.id.awayGuideLine, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Ten slots: slot 0 is the root, slots 1 to 6 are the tagged data views, and slots 7 to 9 come
     * from sViewsWithIds.
     */
    public MatchCenterStatTacklesListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Traced against the base constructor: defensiveClearances is slot 1, totalTacklesHome 2,
     * totalTacklesAway 3, passesOnTargetHome 4, passesOnTargetAway 5, foulsCommited 6, textView8
     * 7, homeGuideLine 8 and awayGuideLine 9.
     */
    private MatchCenterStatTacklesListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.cylario.squad.views.DoubleStatView) bindings[1]
            , (com.cylario.squad.views.DoubleStatView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.cylario.squad.views.MatchCenterHorizontalStatView) bindings[5]
            , (com.cylario.squad.views.MatchCenterHorizontalStatView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root and the six tagged views have their tags cleared. The three views found by
        // id carry no binding tag.
        this.defensiveClearances.setTag(null);
        this.foulsCommited.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passesOnTargetAway.setTag(null);
        this.passesOnTargetHome.setTag(null);
        this.totalTacklesAway.setTag(null);
        this.totalTacklesHome.setTag(null);
        // invalidateAll overwrites the all-ones starting value of mDirtyFlags with 0x2, so the
        // first pass clears or fills every data view even when no item has been set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Plain assignment: a pending 0x1 is replaced by 0x2, which still passes the 0x3 test in
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns false for any id other than BR.item. A value of another type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.cylario.squad.matchcenter.stats.models.MatchCenterTacklesStatUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item before raising bit 0, so executeBindings sees it. Passing null empties all
     * six data views on the next pass.
     */
    public void setItem(@Nullable com.cylario.squad.matchcenter.stats.models.MatchCenterTacklesStatUI Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the count passed to super is 0), so this never asks for
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a concurrent setItem is either
        // included now or leaves a bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylario.squad.views.DoubleStatValue itemDefenciveClearance = null;
        com.cylario.squad.views.StatValue itemTacklesOnTargetAway = null;
        java.lang.String itemTotalTacklesHome = null;
        com.cylario.squad.views.DoubleStatValue itemFoulsCommited = null;
        java.lang.String itemTotalTacklesAway = null;
        com.cylario.squad.views.StatValue itemTacklesOnTargetHome = null;
        com.cylario.squad.matchcenter.stats.models.MatchCenterTacklesStatUI item = mItem;

        // For example, flags 0x1 from setItem give 0x1 & 0x3 = 1, so values are read. Flags 0x2
        // from invalidateAll give 2, also non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all six locals null, and the assignments below then clear the
                // views.
                if (item != null) {
                    // read item.defenciveClearance
                    itemDefenciveClearance = item.getDefenciveClearance();
                    // read item.tacklesOnTargetAway
                    itemTacklesOnTargetAway = item.getTacklesOnTargetAway();
                    // read item.totalTacklesHome
                    itemTotalTacklesHome = item.getTotalTacklesHome();
                    // read item.foulsCommited
                    itemFoulsCommited = item.getFoulsCommited();
                    // read item.totalTacklesAway
                    itemTotalTacklesAway = item.getTotalTacklesAway();
                    // read item.tacklesOnTargetHome
                    itemTacklesOnTargetHome = item.getTacklesOnTargetHome();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both DoubleStatViews take DoubleStatValue objects: defensive clearances comes from
            // getDefenciveClearance and fouls committed from getFoulsCommited.
            this.defensiveClearances.setStatValue(itemDefenciveClearance);
            this.foulsCommited.setStatValue(itemFoulsCommited);
            // The passesOnTarget views receive the tackles-on-target StatValues, and the totals
            // use TextViewBindingAdapter.setText, which skips the update when the text is
            // unchanged.
            this.passesOnTargetAway.setStatValue(itemTacklesOnTargetAway);
            this.passesOnTargetHome.setStatValue(itemTacklesOnTargetHome);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalTacklesAway, itemTotalTacklesAway);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalTacklesHome, itemTotalTacklesHome);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
