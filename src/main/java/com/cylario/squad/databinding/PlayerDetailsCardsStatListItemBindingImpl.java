/*
 * Binds a PlayerDetailsCardsUI item to the cards layout, where only the yellow and red card counts
 * carry expressions. The constructor maps 8 slots, passes views to the parent in its field order,
 * and schedules a first bind. setItem marks bit 0x1 and invalidateAll writes 0x2; executeBindings
 * takes and clears the flags under a lock, then writes both count strings, or null for a null
 * item.
 */
package com.cylario.squad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.BR;
import com.cylario.squad.R;

public class PlayerDetailsCardsStatListItemBindingImpl extends PlayerDetailsCardsStatListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These five views have no expression, so they are found by id in slots 3 to 7, while
        // slots 1 and 2 are the tagged count views.
        sViewsWithIds.put(R.id.guideline5, 3);
        sViewsWithIds.put(R.id.yellowCardImage, 4);
        sViewsWithIds.put(R.id.textView17, 5);
        sViewsWithIds.put(R.id.redCardImage, 6);
        sViewsWithIds.put(R.id.textView18, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PlayerDetailsCardsStatListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PlayerDetailsCardsStatListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast's slot index must agree with the id map and the tag order; yellowCards is slot
        // 1 and redCards is slot 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the mapping tags on the two views that have expressions.
        this.redCards.setTag(null);
        this.yellowCards.setTag(null);
        setRootTag(root);
        // Schedules the initial bind so the counts appear without waiting for setItem.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The 0x2 bit alone satisfies the 0x3 mask in executeBindings, so replacing the
                // flags instead of ORing them loses nothing.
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
     * Returns false for any id other than BR.item; a value of the wrong type throws
     * ClassCastException in the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.cylario.squad.players.details.stats.models.PlayerDetailsCardsUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.cylario.squad.players.details.stats.models.PlayerDetailsCardsUI Item) {
        // Stores the item before marking it dirty, so the scheduled bind always reads the new
        // value.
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
        // Taking and clearing the flags together means a change during binding sets new bits and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylario.squad.players.details.stats.models.PlayerDetailsCardsUI item = mItem;
        java.lang.String itemYellowCards = null;
        java.lang.String itemRedCards = null;

        // For example, initially the flags are 0x2 after invalidateAll, so both getters run; a
        // null item leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read Item.yellowCards
                    itemYellowCards = item.getYellowCards();
                    // read Item.redCards
                    itemRedCards = item.getRedCards();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText is used instead of TextView.setText directly, and it
            // receives null when the item is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.redCards, itemRedCards);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yellowCards, itemYellowCards);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
