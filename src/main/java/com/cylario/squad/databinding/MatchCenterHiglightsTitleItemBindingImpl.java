/*
 * Binds a MatchCenterHighlightsTitleUI to its row. The title, an int, goes into the text view, and
 * the last flag drives the visibility of a plain View and an ImageView with opposite values.
 * invalidateAll or setItem set bits in mDirtyFlags under the lock and request a rebind, and
 * executeBindings takes and clears them before writing to the views.
 */
package com.cylario.squad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.BR;

public class MatchCenterHiglightsTitleItemBindingImpl extends MatchCenterHiglightsTitleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so all four slots of the mapBindings array come from binding
        // tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public MatchCenterHiglightsTitleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 holds the ConstraintLayout, 1 the title text, and 2 and 3 the two views
        // toggled by last.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MatchCenterHiglightsTitleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 marks everything changed and overwrites the all-ones start value
                // of mDirtyFlags.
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
            setItem((com.cylario.squad.matchcenter.highlights.cells.MatchCenterHighlightsTitleUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylario.squad.matchcenter.highlights.cells.MatchCenterHighlightsTitleUI Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets the item bit even when the same item is set again, so every call leads to a
            // full pass.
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
            // Copies and clears in one locked step, so a setItem arriving mid-pass sets a new bit
            // and triggers another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.cylario.squad.matchcenter.highlights.cells.MatchCenterHighlightsTitleUI item = mItem;
        boolean itemLastBoolean = false;
        int itemTitle = 0;
        boolean itemLast = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, title stays 0 and last stays false, so mboundView2 gets false
                // and mboundView3 gets true.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.last
                    itemLast = item.isLast();
                }
                itemLastBoolean = !(itemLast);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.galvimex.coreui.utils.BindingFunctionsKt.viewVisibility(this.mboundView2, itemLast);
            com.galvimex.coreui.utils.BindingFunctionsKt.viewVisibility(this.mboundView3, itemLastBoolean);
            // setText(int) treats the title as a string resource id, not as a number to display.
            this.text.setText(itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x3L): item.title, item.last, !item.last
    flag mapping end*/
}
