/*
 * Fills a player's passing card from a PlayerDetailsPassesUI: total, short and long passes as
 * strings, and accuracy as a StatValue. The constructor maps six views and sets the invalidate-all
 * bit. setItem raises the item bit and schedules a rebind. executeBindings takes a snapshot of the
 * bits, clears them, and then pushes all four values through the custom views' own setters.
 */
package com.cylario.squad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.BR;
import com.cylario.squad.R;

/**
 * Binds a PlayerDetailsPassesUI: total passes, the accuracy bar and the short and long passes.
 */
public class PlayerDetailsPassesStatBindingImpl extends PlayerDetailsPassesStatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the divider is reached by id, at slot 5, and no data is written to it.
        sViewsWithIds.put(R.id.divider, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PlayerDetailsPassesStatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: the root at 0, the four stat views at 1 to 4 and the divider at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlayerDetailsPassesStatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cylario.squad.views.PlayerHorizontalStatView) bindings[2]
            , (android.view.View) bindings[5]
            , (com.cylario.squad.views.TextStatView) bindings[4]
            , (com.cylario.squad.views.TextStatView) bindings[1]
            , (com.cylario.squad.views.TextStatView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.accuracy.setTag(null);
        this.longPasses.setTag(null);
        this.passes.setTag(null);
        this.shortPasses.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set here. Any pending item bit is dropped, which
                // is harmless because either bit leads to the same full rebind.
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
            // Any id other than item returns false and leaves the binding unchanged.
            setItem((com.cylario.squad.players.details.stats.models.PlayerDetailsPassesUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylario.squad.players.details.stats.models.PlayerDetailsPassesUI Item) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylario.squad.players.details.stats.models.PlayerDetailsPassesUI item = mItem;
        java.lang.String itemPasses = null;
        // Accuracy is a StatValue object rather than a string, so it goes through setStatValue.
        com.cylario.squad.views.StatValue itemPassesAccuracy = null;
        java.lang.String itemShortPasses = null;
        java.lang.String itemLongPasses = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item all four setters receive null, and each custom view decides
                // what it shows for null.
                if (item != null) {
                    itemPasses = item.getPasses();
                    itemPassesAccuracy = item.getPassesAccuracy();
                    itemShortPasses = item.getShortPasses();
                    itemLongPasses = item.getLongPasses();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips text that hasn't changed, but these setters are
            // called on every pass that has a bit set.
            this.passes.setValue(itemPasses);
            this.accuracy.setStatValue(itemPassesAccuracy);
            this.shortPasses.setValue(itemShortPasses);
            this.longPasses.setValue(itemLongPasses);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
