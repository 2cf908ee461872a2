/*
 * Concrete binding for the lineups-field item: it puts the root view into the field slot, tracks
 * pending work in a two-bit dirty mask, and in executeBindings passes the current item to
 * LineupsFieldView.setData. setItem and invalidateAll only set bits and request a rebind, so the
 * view is updated later, when executeBindings reads and clears the mask under the same lock.
 */
package com.cylario.squad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.BR;

public class MatchCenterLineupsFieldListItemBindingImpl extends MatchCenterLineupsFieldListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public MatchCenterLineupsFieldListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one bound view, so mapBindings fills a one-slot array whose entry 0 is
        // the root itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MatchCenterLineupsFieldListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cylario.squad.matchcenter.lineups.views.LineupsFieldView) bindings[0]
            );
        // Clears the tag that mapBindings used to find the view, then tags the root so a later
        // bind() returns this instance.
        this.field.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the bit rather than OR-ing it, so the all-ones starting value
                // becomes 0x2, and executeBindings treats 0x2 like a changed item.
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
            setItem((com.cylario.squad.matchcenter.lineups.MatchCenterLineupsFieldUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylario.squad.matchcenter.lineups.MatchCenterLineupsFieldUi Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed, and the lock is the same one executeBindings
            // holds while it reads and clears the mask.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylario.squad.matchcenter.lineups.MatchCenterLineupsFieldUi item = mItem;
        // Either bit starts the update. After only setItem the mask is 0x1, and 0x1 & 0x3 = 1, so
        // setData runs, even with a null item.
        if ((dirtyFlags & 0x3L) != 0) {

            this.field.setData(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
