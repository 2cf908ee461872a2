/*
 * Fills six TextStatView fields (balls recovered, blocks, clearances, fouls committed, fouls
 * sustained, tackles) from a PlayerDetailsDefenceStatUI item, inside a ConstraintLayout root that
 * also holds an unbound divider. Construction collects the views into an eight-slot array through
 * mapBindings, passes them to the superclass in its parameter order, and ends with invalidateAll
 * so a first pass is queued. setItem and invalidateAll only raise bits in mDirtyFlags and call
 * requestRebind. executeBindings takes and resets those bits, reads the item's six getters and
 * writes each result to its view.
 */
package com.cylario.squad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.BR;
import com.cylario.squad.R;

public class PlayerDetailsDefenceStatBindingImpl extends PlayerDetailsDefenceStatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has no expression bound to it, so it is found by id and given slot 7, the
        // last of the eight.
        sViewsWithIds.put(R.id.divider, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public PlayerDetailsDefenceStatBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 holds the root, slots 1 to 6 the stat views and slot 7 the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PlayerDetailsDefenceStatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: clearances comes from slot 5, fouls from 3,
        // foulsSustained from 6 and tackles from 4, so each cast must stay paired with its
        // parameter position.
        super(bindingComponent, root, 0
            , (com.cylario.squad.views.TextStatView) bindings[1]
            , (com.cylario.squad.views.TextStatView) bindings[2]
            , (com.cylario.squad.views.TextStatView) bindings[5]
            , (android.view.View) bindings[7]
            , (com.cylario.squad.views.TextStatView) bindings[3]
            , (com.cylario.squad.views.TextStatView) bindings[6]
            , (com.cylario.squad.views.TextStatView) bindings[4]
            );
        // Tags on the bound views are reset to null now that mapBindings has located them;
        // setRootTag then tags the root with this binding.
        this.ballsRecovered.setTag(null);
        this.blocks.setTag(null);
        this.clearances.setTag(null);
        this.fouls.setTag(null);
        this.foulsSustained.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.tackles.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2 alone; that bit lies inside the 0x3 mask,
                // so the next pass still refreshes all six views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag bit is set, so it turns false only after executeBindings has
            // cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is recognised; any other id leaves the binding untouched and returns false.
        if (BR.item == variableId) {
            setItem((com.cylario.squad.players.details.stats.models.PlayerDetailsDefenceStatUI) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.cylario.squad.players.details.stats.models.PlayerDetailsDefenceStatUI Item) {
        // Null is a valid item; the next pass then sends null to all six setValue calls.
        // notifyPropertyChanged lets observers of the item property react to the change.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside one lock means a setItem racing with this pass
            // raises its bit afresh, and a later pass picks it up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem is read once into a local, so all six getters work on the same object even if
        // setItem replaces the field meanwhile.
        com.cylario.squad.players.details.stats.models.PlayerDetailsDefenceStatUI item = mItem;
        java.lang.String itemTackles = null;
        java.lang.String itemBallsRecovery = null;
        java.lang.String itemClearances = null;
        java.lang.String itemFoulsCommited = null;
        java.lang.String itemFoulsSustained = null;
        java.lang.String itemBlocks = null;

        // Worked case: invalidateAll leaves 0x2, and 0x2 & 0x3 = 2, so the item is read; a null
        // item keeps all six strings at null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.tackles
                    itemTackles = item.getTackles();
                    // read item.ballsRecovery
                    itemBallsRecovery = item.getBallsRecovery();
                    // read item.clearances
                    itemClearances = item.getClearances();
                    // read item.foulsCommited
                    itemFoulsCommited = item.getFoulsCommited();
                    // read item.foulsSustained
                    itemFoulsSustained = item.getFoulsSustained();
                    // read item.blocks
                    itemBlocks = item.getBlocks();
                }
        }
        // The write step uses the same test, so views change only in a pass where their values
        // were re-read.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ballsRecovered.setValue(itemBallsRecovery);
            this.blocks.setValue(itemBlocks);
            this.clearances.setValue(itemClearances);
            this.fouls.setValue(itemFoulsCommited);
            this.foulsSustained.setValue(itemFoulsSustained);
            this.tackles.setValue(itemTackles);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
