/*
 * Fills a goalkeeper stat card from a PlayerDetailsGoalkeeperStatUI, reading four strings from the
 * item into five text views. The constructor maps thirteen views, passes them to the parent class
 * and sets the invalidate-all bit. setItem, or setVariable with the item id, raises the item bit
 * and schedules a rebind. executeBindings takes a snapshot of the bits, clears them and, when any
 * bit was set, writes every text in one pass.
 */
package com.cylario.squad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.BR;
import com.cylario.squad.R;

/**
 * Binds a goalkeeper's goals conceded and saves (slots 1 and 2) and saves, punches and catches (3 to 5).
 */
public class PlayerDetailsGoalkeeperStatBindingImpl extends PlayerDetailsGoalkeeperStatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Labels, guidelines and two plain text views are reached by id at slots 6 to 12. They
        // hold fixed layout content and executeBindings never writes to them.
        sViewsWithIds.put(R.id.catchesLabel, 6);
        sViewsWithIds.put(R.id.guideline2, 7);
        sViewsWithIds.put(R.id.guideline3, 8);
        sViewsWithIds.put(R.id.punchesLabel, 9);
        sViewsWithIds.put(R.id.savesLabel, 10);
        sViewsWithIds.put(R.id.textView14, 11);
        sViewsWithIds.put(R.id.textView19, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PlayerDetailsGoalkeeperStatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are thirteen slots: the root at 0, the five bound texts at 1 to 5 and the id-only
        // views at 6 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PlayerDetailsGoalkeeperStatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.catches.setTag(null);
        this.punches.setTag(null);
        this.saves.setTag(null);
        this.textView13.setTag(null);
        this.textView15.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // How the bits change: after the constructor they are 0x2, and setItem makes them
                // 0x3. executeBindings copies 0x3, resets the field to 0 and binds because 0x3 &
                // 0x3 is non-zero. hasPendingBindings then reports false until the next setItem.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is judged from the bits alone, since sIncludes is null and there are no
            // included layouts to ask.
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
            setItem((com.cylario.squad.players.details.stats.models.PlayerDetailsGoalkeeperStatUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylario.squad.players.details.stats.models.PlayerDetailsGoalkeeperStatUI Item) {
        this.mItem = Item;
        synchronized(this) {
            // The lock keeps this bit from being lost when it races with the read-and-clear in
            // executeBindings.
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
            // Copying and clearing under one lock means a setItem that arrives mid-bind raises a
            // fresh bit and gets another pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every getter below works on the same item even if setItem
        // replaces mItem while binding runs.
        com.cylario.squad.players.details.stats.models.PlayerDetailsGoalkeeperStatUI item = mItem;
        java.lang.String itemGoalsConceded = null;
        java.lang.String itemSaves = null;
        java.lang.String itemPunches = null;
        java.lang.String itemCatches = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item the strings stay null, and all five texts are cleared.
                if (item != null) {
                    itemGoalsConceded = item.getGoalsConceded();
                    itemSaves = item.getSaves();
                    itemPunches = item.getPunches();
                    itemCatches = item.getCatches();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.catches, itemCatches);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.punches, itemPunches);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saves, itemSaves);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView13, itemGoalsConceded);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView15, itemSaves);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
