/*
 * Connects the attack stats layout to a PlayerDetailsAttackStatUI item. The constructor resolves
 * the layout's views into a 23-slot array, passes them to the parent in its field order, and
 * schedules a first bind. setItem and invalidateAll set bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings later takes and clears those bits, reads each item getter
 * once, and pushes Strings into TextViews and StatValue objects into the custom stat views. A null
 * item clears every bound view, because every local then stays null.
 */
package com.cylario.squad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.BR;
import com.cylario.squad.R;

public class PlayerDetailsAttackStatBindingImpl extends PlayerDetailsAttackStatBinding  {

    /**
     * The layout has no included sub-layouts, so this stays null and no include slots are
     * reserved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by id and parked in slots 12 to 22.
        // Slot 0 is the root, and slots 1 to 11 hold the views whose tags the constructor later
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView14, 12);
        sViewsWithIds.put(R.id.textView11, 13);
        sViewsWithIds.put(R.id.textView19, 14);
        sViewsWithIds.put(R.id.savesLabel, 15);
        sViewsWithIds.put(R.id.punchesLabel, 16);
        sViewsWithIds.put(R.id.catchesLabel, 17);
        sViewsWithIds.put(R.id.guideline2, 18);
        sViewsWithIds.put(R.id.guideline3, 19);
        sViewsWithIds.put(R.id.divider, 20);
        sViewsWithIds.put(R.id.imageView3, 21);
        sViewsWithIds.put(R.id.imageView4, 22);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PlayerDetailsAttackStatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array length, one slot for each index from 0 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private PlayerDetailsAttackStatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor exactly, and each cast picks a
        // slot, so moving a view means updating both the slot index here and the id map above. The
        // 0 is the number of observed local fields, which agrees with onFieldChange tracking none.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (com.cylario.squad.views.CircularStatInfoView) bindings[11]
            , (android.view.View) bindings[20]
            , (com.cylario.squad.views.PlayerHorizontalStatView) bindings[6]
            , (com.cylario.squad.views.CircularStatInfoView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (com.cylario.squad.views.PlayerHorizontalStatView) bindings[9]
            , (com.cylario.squad.views.PlayerHorizontalStatView) bindings[8]
            , (com.cylario.squad.views.PlayerHorizontalStatView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags these views carried during mapping, for each view that has a binding
        // expression.
        this.catches.setTag(null);
        this.circularStatView.setTag(null);
        this.duelsWon.setTag(null);
        this.goalsFromBox.setTag(null);
        // Slot 0 always holds the layout root.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.punches.setTag(null);
        this.saves.setTag(null);
        this.shotsBlocked.setTag(null);
        this.shotsOffTarget.setTag(null);
        this.shotsOnTarget.setTag(null);
        this.textView13.setTag(null);
        this.textView15.setTag(null);
        setRootTag(root);
        // Without this the views would stay empty until setItem runs; it marks everything dirty
        // and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: bit 0x2 alone already falls inside the 0x3 mask that
     * executeBindings tests, so any pending 0x1 bit adds nothing.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending, whether setItem or invalidateAll set it, until
     * executeBindings consumes it.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.item is accepted. Other ids return false and leave state untouched, and a value of
     * the wrong type makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.cylario.squad.players.details.stats.models.PlayerDetailsAttackStatUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item before setting bit 0x1, so a bind triggered by the flag reads the new value.
     * Listeners to the item property are then notified, and a rebind is scheduled rather than run
     * inline.
     */
    public void setItem(@Nullable com.cylario.squad.players.details.stats.models.PlayerDetailsAttackStatUI Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags in one locked step, so a setItem that arrives mid-bind sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylario.squad.players.details.stats.models.PlayerDetailsAttackStatUI item = mItem;
        java.lang.String itemHeadGoals = null;
        com.cylario.squad.views.StatValue itemShotsBlocked = null;
        java.lang.String itemLeftFootGoals = null;
        com.cylario.squad.views.StatValue itemShotsOffTarget = null;
        java.lang.String itemShots = null;
        java.lang.String itemGoals = null;
        com.cylario.squad.views.StatValue itemGoalsOutBox = null;
        com.cylario.squad.views.StatValue itemShotAccuracy = null;
        com.cylario.squad.views.StatValue itemShotsOnTarget = null;
        com.cylario.squad.views.StatValue itemGoalsFromBox = null;
        java.lang.String itemRightFootGoals = null;

        // The 0x3 mask covers both bits. For example, after invalidateAll the flags are 0x2, 0x2 &
        // 0x3 = 0x2, so the getters run; with both bits clear nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read Item.shotsBlocked
                    itemShotsBlocked = item.getShotsBlocked();
                    // read Item.leftFootGoals
                    itemLeftFootGoals = item.getLeftFootGoals();
                    // read Item.goals
                    itemGoals = item.getGoals();
                    // read Item.shotsOffTarget
                    itemShotsOffTarget = item.getShotsOffTarget();
                    // read Item.shots
                    itemShots = item.getShots();
                    // read Item.goalsOutBox
                    itemGoalsOutBox = item.getGoalsOutBox();
                    // read Item.shotAccuracy
                    itemShotAccuracy = item.getShotAccuracy();
                    // read Item.rightFootGoals
                    itemRightFootGoals = item.getRightFootGoals();
                    // read Item.shotsOnTarget
                    itemShotsOnTarget = item.getShotsOnTarget();
                    // read Item.goalsFromBox
                    itemGoalsFromBox = item.getGoalsFromBox();
                    // read Item.headGoals
                    itemHeadGoals = item.getHeadGoals();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Views are paired with values by slot, not by name: catches shows headGoals, punches
            // shows leftFootGoals, saves shows rightFootGoals, textView13 shows shots and
            // textView15 shows goals. circularStatView, duelsWon and the shot views receive
            // StatValue objects through setStatValue.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.catches, itemHeadGoals);
            this.circularStatView.setStatValue(itemGoalsOutBox);
            this.duelsWon.setStatValue(itemShotAccuracy);
            this.goalsFromBox.setStatValue(itemGoalsFromBox);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.punches, itemLeftFootGoals);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saves, itemRightFootGoals);
            this.shotsBlocked.setStatValue(itemShotsBlocked);
            this.shotsOffTarget.setStatValue(itemShotsOffTarget);
            this.shotsOnTarget.setStatValue(itemShotsOnTarget);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView13, itemShots);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView15, itemGoals);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
