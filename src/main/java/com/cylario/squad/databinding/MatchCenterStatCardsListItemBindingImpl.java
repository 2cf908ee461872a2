/*
 * Holds the views of a card-stats row and fills its four count texts from a
 * MatchCenterCardsStatUI. The constructor maps the inflated layout into an array of seven views,
 * hands them to the parent class and marks everything dirty. setItem stores the item and raises a
 * dirty bit, and executeBindings later reads the item's four strings and writes them into the text
 * views. A lock on the instance guards the dirty bits, which setters raise and executeBindings
 * reads and clears.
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
 * Binds the card counts of both teams.
 */
public class MatchCenterStatCardsListItemBindingImpl extends MatchCenterStatCardsListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by their layout id rather than by a binding tag. The two
        // card images sit at slots 2 and 5, and no data is ever written to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yellowCardImage, 2);
        sViewsWithIds.put(R.id.redCardImage, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MatchCenterStatCardsListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array with the root at slot 0, and the private
        // constructor reads each view back out by its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MatchCenterStatCardsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing these tags removes the markers used to locate bound views while mapping, so
        // they don't stay on the views.
        this.mboundView0.setTag(null);
        this.yellowCardsHome.setTag(null);
        this.yellowCardsAway.setTag(null);
        this.redCardsHome.setTag(null);
        this.redCardsAway.setTag(null);
        setRootTag(root);
        // Sets only the invalidate-all bit (0x2) and asks for a bind, so the first pass writes all
        // four texts even before any item is set; in that case they all get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the item variable is known here, and any other id returns false. A non-null value
        // of the wrong type fails the cast with a ClassCastException.
        if (BR.item == variableId) {
            setItem((com.cylario.squad.matchcenter.stats.models.MatchCenterCardsStatUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylario.squad.matchcenter.stats.models.MatchCenterCardsStatUI Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the parent got a local field count of 0.
        // Changes made inside the item after setItem appear only after another setItem or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylario.squad.matchcenter.stats.models.MatchCenterCardsStatUI item = mItem;
        java.lang.String itemYellowCardsHome = null;
        java.lang.String itemYellowCardsAway = null;
        java.lang.String itemRedCardsHome = null;
        java.lang.String itemRedCardsAway = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemYellowCardsHome = item.getYellowCardsHome();
                    itemYellowCardsAway = item.getYellowCardsAway();
                    itemRedCardsHome = item.getRedCardsHome();
                    itemRedCardsAway = item.getRedCardsAway();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.redCardsAway, itemRedCardsAway);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.redCardsHome, itemRedCardsHome);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yellowCardsAway, itemYellowCardsAway);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yellowCardsHome, itemYellowCardsHome);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
