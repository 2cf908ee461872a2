/*
 * Binds a PlayerDetailsDefenceStatUI item to four TextStatView fields (balls recovered, fouls
 * committed, fouls sustained, tackles) inside a ConstraintLayout root. The public constructor has
 * mapBindings collect the layout's views into a six-slot array and hands them to the superclass.
 * It then calls invalidateAll so a first binding pass is queued. setItem and invalidateAll only
 * raise bits in mDirtyFlags and call requestRebind; executeBindings later takes and clears those
 * bits and copies the item's strings into the views. After construction, every read and write of
 * mDirtyFlags happens under the object's own lock.
 */
package com.cylario.squad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.BR;
import com.cylario.squad.R;

public class PlayerDetailsDefenceShortStatBindingImpl extends PlayerDetailsDefenceShortStatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider carries no binding expression, so it is located by its id and placed at slot
        // 5 of the bindings array, after the stat views cast from slots 1 to 4.
        sViewsWithIds.put(R.id.divider, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public PlayerDetailsDefenceShortStatBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 is the root ConstraintLayout, 1 to 4 the stat views, 5 the divider;
        // the count must cover the highest index read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlayerDetailsDefenceShortStatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cylario.squad.views.TextStatView) bindings[1]
            , (android.view.View) bindings[5]
            , (com.cylario.squad.views.TextStatView) bindings[2]
            , (com.cylario.squad.views.TextStatView) bindings[4]
            , (com.cylario.squad.views.TextStatView) bindings[3]
            );
        // Clears the view tags that mapBindings used to locate each bound view, before setRootTag
        // marks the root with this binding.
        this.ballsRecovered.setTag(null);
        this.fouls.setTag(null);
        this.foulsSustained.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.tackles.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and requests a rebind, so the views are filled from mItem even
        // before setItem is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 falls inside the 0x3 mask that executeBindings
                // tests, so this one bit is enough to refresh all four views.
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
        // Returns false for any id other than BR.item, so a caller setting variables generically
        // can tell this layout does not use it; an object of the wrong type for BR.item fails at
        // the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.cylario.squad.players.details.stats.models.PlayerDetailsDefenceStatUI) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.cylario.squad.players.details.stats.models.PlayerDetailsDefenceStatUI Item) {
        // Null is accepted: executeBindings then skips the getters and passes null to every
        // setValue.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the superclass got a local field count of 0), so no
        // field notification ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a setItem arriving during this
            // pass raises a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylario.squad.players.details.stats.models.PlayerDetailsDefenceStatUI item = mItem;
        java.lang.String itemTackles = null;
        java.lang.String itemBallsRecovery = null;
        java.lang.String itemFoulsCommited = null;
        java.lang.String itemFoulsSustained = null;

        // Example: after setItem the flags are 0x1, after invalidateAll 0x2; either ANDed with 0x3
        // is non-zero, so all four getters are re-read, while flags of 0 skip the pass.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.ballsRecovery
                    itemBallsRecovery = item.getBallsRecovery();
                    // read item.tackles
                    itemTackles = item.getTackles();
                    // read item.foulsCommited
                    itemFoulsCommited = item.getFoulsCommited();
                    // read item.foulsSustained
                    itemFoulsSustained = item.getFoulsSustained();
                }
        }
        // Same mask as above, so the views are written exactly when their values were re-read.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ballsRecovered.setValue(itemBallsRecovery);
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
