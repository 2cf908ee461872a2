/*
 * Binds a PlayerDetailsCommonStatUI item to a row of two title and value pairs. The constructor
 * maps 6 slots, clears the tags on the four text views and schedules an initial bind. setItem sets
 * flag 0x1 and invalidateAll writes 0x2; executeBindings snapshots and clears the flags under a
 * lock, reads the four getters once and pushes them into the TextViews.
 */
package com.cylario.squad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.BR;
import com.cylario.squad.R;

public class PlayerDetailsCommonStatListItemBindingImpl extends PlayerDetailsCommonStatListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the divider lacks an expression, so it alone is mapped by id, to slot 5.
        sViewsWithIds.put(R.id.divider, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PlayerDetailsCommonStatListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0, the four text views at 1 to 4 and the divider at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlayerDetailsCommonStatListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot pairing: firstValue is 1, secondValue is 2, firstTitle is 3, secondTitle is 4 and
        // the divider is 5; the order must match the parent constructor.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the mapping tags on each view that has an expression.
        this.firstTitle.setTag(null);
        this.firstValue.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondTitle.setTag(null);
        this.secondValue.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the row fills on the first frame.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The value 0x2 alone falls within the 0x3 mask, so a full rebind needs no other
                // bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.item is handled, and other ids return false; a value of another type throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.cylario.squad.players.details.stats.models.PlayerDetailsCommonStatUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.cylario.squad.players.details.stats.models.PlayerDetailsCommonStatUI Item) {
        // The item is stored first, then the flag is set under the lock, so the scheduled bind
        // sees the new item.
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
        long dirtyFlags = 0;
        // Copying and clearing the flags atomically keeps a concurrent setItem from being lost; it
        // sets new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Titles are Strings but values are CharSequences, so the values may carry styled text;
        // setText accepts both.
        com.cylario.squad.players.details.stats.models.PlayerDetailsCommonStatUI item = mItem;
        java.lang.String itemSecondTitle = null;
        java.lang.CharSequence itemSecondValue = null;
        java.lang.CharSequence itemFirstValue = null;
        java.lang.String itemFirstTitle = null;

        // A nonzero 0x3 mask result, such as 0x1 after setItem, triggers the reads; a null item
        // leaves all four locals null and the texts are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read Item.secondTitle
                    itemSecondTitle = item.getSecondTitle();
                    // read Item.secondValue
                    itemSecondValue = item.getSecondValue();
                    // read Item.firstValue
                    itemFirstValue = item.getFirstValue();
                    // read Item.firstTitle
                    itemFirstTitle = item.getFirstTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTitle, itemFirstTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstValue, itemFirstValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTitle, itemSecondTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondValue, itemSecondValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
