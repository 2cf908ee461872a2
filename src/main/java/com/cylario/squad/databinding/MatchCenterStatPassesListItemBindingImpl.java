/*
 * Concrete binding for the passes row: it finds the twelve views, tracks pending changes in a bit
 * set, and on each binding pass writes four strings and four StatValue objects from the current
 * MatchCenterPassesStatUI. setItem and invalidateAll only mark bits and request a rebind.
 * executeBindings later snapshots and clears those bits under the instance lock, reads the item
 * once, and then updates every bound view together.
 */
package com.cylario.squad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylario.squad.BR;
import com.cylario.squad.R;

public class MatchCenterStatPassesListItemBindingImpl extends MatchCenterStatPassesListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView8, 9);
        sViewsWithIds.put(R.id.homeGuideLine, 10);
        sViewsWithIds.put(R.id.awayGuideLine, 11);
        sViewsWithIds.put(R.id.textView9, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MatchCenterStatPassesListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, eight bound views and four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MatchCenterStatPassesListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: totalPassesHome is slot 1 and totalPassesAway slot
        // 2, while crossoversOnTargetHome is 7 and crossoversOnTargetAway 8. Swapping two indices
        // would still compile but show home values in away views.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.cylario.squad.views.MatchCenterHorizontalStatView) bindings[8]
            , (com.cylario.squad.views.MatchCenterHorizontalStatView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.cylario.squad.views.MatchCenterHorizontalStatView) bindings[4]
            , (com.cylario.squad.views.MatchCenterHorizontalStatView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only the tag-located views have their tags cleared; the guidelines and
        // textView8/textView9 were found by id and are left alone.
        this.crossoversAway.setTag(null);
        this.crossoversHome.setTag(null);
        this.crossoversOnTargetAway.setTag(null);
        this.crossoversOnTargetHome.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passesOnTargetAway.setTag(null);
        this.passesOnTargetHome.setTag(null);
        this.totalPassesAway.setTag(null);
        this.totalPassesHome.setTag(null);
        setRootTag(root);
        // Moves mDirtyFlags from all ones to 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit replaces any pending bits; it still matches the 0x3 mask,
                // so all eight views are rewritten.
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
        // Only BR.item is accepted; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((com.cylario.squad.matchcenter.stats.models.MatchCenterPassesStatUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylario.squad.matchcenter.stats.models.MatchCenterPassesStatUI Item) {
        // The field is written before the dirty bit is set, so a pass triggered by this bit reads
        // the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so field changes never cause
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means a setItem during this pass sets the bit again and
            // leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.cylario.squad.databinding.MatchCenterStatPassesListItemBinding.item
        com.cylario.squad.matchcenter.stats.models.MatchCenterPassesStatUI item = mItem;
        java.lang.String itemCrossoversHome = null;
        com.cylario.squad.views.StatValue itemPassesOnTargetAway = null;
        java.lang.String itemTotalPassesAway = null;
        java.lang.String itemTotalPassesHome = null;
        com.cylario.squad.views.StatValue itemCrossoversOnTargetHome = null;
        com.cylario.squad.views.StatValue itemCrossoversOnTargetAway = null;
        java.lang.String itemCrossoversAway = null;
        com.cylario.squad.views.StatValue itemPassesOnTargetHome = null;

        // Example: setItem after construction gives 0x2 | 0x1 = 0x3, which passes the mask, and
        // both blocks run in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all eight values null, and those nulls are still pushed to
                // the views below.
                if (item != null) {
                    // read item.crossoversHome
                    itemCrossoversHome = item.getCrossoversHome();
                    // read item.passesOnTargetAway
                    itemPassesOnTargetAway = item.getPassesOnTargetAway();
                    // read item.totalPassesHome
                    itemTotalPassesHome = item.getTotalPassesHome();
                    // read item.crossoversOnTargetAway
                    itemCrossoversOnTargetAway = item.getCrossoversOnTargetAway();
                    // read item.passesOnTargetHome
                    itemPassesOnTargetHome = item.getPassesOnTargetHome();
                    // read item.totalPassesAway
                    itemTotalPassesAway = item.getTotalPassesAway();
                    // read item.crossoversOnTargetHome
                    itemCrossoversOnTargetHome = item.getCrossoversOnTargetHome();
                    // read item.crossoversAway
                    itemCrossoversAway = item.getCrossoversAway();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Text goes through the data binding library's TextViewBindingAdapter.setText, while
            // the four StatValue values go to each custom view's setStatValue.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.crossoversAway, itemCrossoversAway);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.crossoversHome, itemCrossoversHome);
            this.crossoversOnTargetAway.setStatValue(itemCrossoversOnTargetAway);
            this.crossoversOnTargetHome.setStatValue(itemCrossoversOnTargetHome);
            this.passesOnTargetAway.setStatValue(itemPassesOnTargetAway);
            this.passesOnTargetHome.setStatValue(itemPassesOnTargetHome);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPassesAway, itemTotalPassesAway);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPassesHome, itemTotalPassesHome);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
