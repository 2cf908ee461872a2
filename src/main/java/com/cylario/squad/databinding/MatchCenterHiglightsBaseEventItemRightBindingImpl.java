/*
 * Writes an away-side highlights event into its row from a MatchCenterHighlightsBasicUI. The
 * shared state is mDirtyFlags: setItem and invalidateAll set bits under the object's lock, and
 * requestRebind schedules a pass. executeBindings clears the bits and reads the item, its event
 * and the event's player, each guarded against null, before updating the icon, minute, shirt
 * number and the two timeline images.
 */
package com.cylario.squad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.BR;
import com.cylario.squad.R;

/**
 * Binds the event's minute, icon and shirt number, and the timeline line or its end.
 */
public class MatchCenterHiglightsBaseEventItemRightBindingImpl extends MatchCenterHiglightsBaseEventItemRightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 7 is reserved for the guideline, which mapBindings locates through R.id.mid
        // because no binding tag marks it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mid, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;

    public MatchCenterHiglightsBaseEventItemRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds eight views; the casts below take time from slot 1, icon from 2, the
        // name and number from 3 and 4, and the guideline from 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MatchCenterHiglightsBaseEventItemRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        // Tags are cleared on every mapped view except the guideline, and setRootTag then links
        // the root to this binding.
        this.mboundView6.setTag(null);
        this.time.setTag(null);
        this.icon.setTag(null);
        this.playerName.setTag(null);
        this.playerNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x2, the catch-all bit, which the 0x3 masks treat like
                // a changed item.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, that is from construction or a setItem until the pass
            // that clears the flags.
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
            setItem((com.cylario.squad.matchcenter.highlights.cells.MatchCenterHighlightsBasicUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylario.squad.matchcenter.highlights.cells.MatchCenterHighlightsBasicUI Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // requestRebind runs after the bit is set, so the scheduled pass cannot miss it;
        // notifyPropertyChanged reports the change to any listener on BR.item.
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
            // Copy-and-clear under the lock: bits that a concurrent setItem sets after this point
            // survive and trigger the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylario.squad.matchcenter.highlights.cells.MatchCenterHighlightsBasicUI item = mItem;
        com.cylario.core.repositories.squad.EventItem itemEvent = null;
        boolean itemLast = false;
        boolean itemLastBoolean = false;
        int itemIconRes = 0;
        java.lang.String itemEventTime = null;
        com.cylario.core.repositories.squad.PlayerItem itemEventPlayer = null;
        java.lang.String itemEventPlayerShirtNumber = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.event
                    itemEvent = item.getEvent();
                    // read item.last
                    itemLast = item.isLast();
                    // read item.iconRes
                    itemIconRes = item.getIconRes();
                }
                if (itemEvent != null) {
                    itemEventTime = itemEvent.getTime();
                    itemEventPlayer = itemEvent.getPlayer();
                }
                // Negated after the null checks, so a null item (itemLast false) is treated the
                // same as a non-last row. Example: last = false sends true to mboundView5 and
                // false to mboundView6.
                itemLastBoolean = !(itemLast);
                if (itemEventPlayer != null) {
                    itemEventPlayerShirtNumber = itemEventPlayer.getShirtNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For a null item, the icon gets resource 0 and both texts get null; playerName is
            // left as it was.
            com.galvimex.coreui.utils.BindingFunctionsKt.loadResource(this.icon, itemIconRes);
            com.galvimex.coreui.utils.BindingFunctionsKt.viewVisibility(this.mboundView5, itemLastBoolean);
            com.galvimex.coreui.utils.BindingFunctionsKt.viewVisibility(this.mboundView6, itemLast);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerNumber, itemEventPlayerShirtNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemEventTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
