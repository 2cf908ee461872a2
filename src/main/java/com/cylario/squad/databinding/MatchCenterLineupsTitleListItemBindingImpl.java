/*
 * Concrete binding for the lineups title row. It looks up three views (the root LinearLayout, a
 * plain View and the title), and on rebind it reads withDivider and titleId from the item. It then
 * sets the plain View's visibility and sets the title from a string resource id. setItem and
 * invalidateAll only set dirty bits and request a rebind, and executeBindings reads and clears the
 * mask under lock before it writes to the views.
 */
package com.cylario.squad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.BR;
import com.galvimex.coreui.utils.BindingFunctionsKt;

public class MatchCenterLineupsTitleListItemBindingImpl extends MatchCenterLineupsTitleListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public MatchCenterLineupsTitleListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: the LinearLayout root at 0, a plain View at 1 and the title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MatchCenterLineupsTitleListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The slot-1 View is held privately because only the bindings touch it; its visibility
        // follows item.withDivider.
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting mask with 0x2, which executeBindings treats the
                // same as a changed item.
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
            setItem((com.cylario.squad.matchcenter.lineups.MatchCenterLineupsTitleViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylario.squad.matchcenter.lineups.MatchCenterLineupsTitleViewState Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 flags the item; executeBindings reads and clears it under this same lock.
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
        boolean itemWithDivider = false;
        com.cylario.squad.matchcenter.lineups.MatchCenterLineupsTitleViewState item = mItem;
        // 0 is the resource id used when no item is bound, and it goes straight to bindTextResId.
        int itemTitleId = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item withDivider stays false and titleId stays 0, and both are still
                // written to the views below.
                if (item != null) {
                    // read item.withDivider
                    itemWithDivider = item.getWithDivider();
                    // read item.titleId
                    itemTitleId = item.getTitleId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // withDivider true passes true to viewVisibility for the slot-1 view; false passes
            // false, and so does the null-item case.
            BindingFunctionsKt.viewVisibility(this.mboundView1, itemWithDivider);
            BindingFunctionsKt.bindTextResId(this.title, itemTitleId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
