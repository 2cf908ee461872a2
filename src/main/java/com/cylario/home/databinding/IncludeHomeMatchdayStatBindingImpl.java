/*
 * Fills a match-day statistics block from one HomeStatUi item: a possession label, three
 * paired-stat views for total shots, on-target shots and passes, and home and away pass accuracy
 * texts. setItem and invalidateAll set bits in the shared dirty flags and request a rebind.
 * executeBindings takes and clears those flags under the object lock before writing all six views
 * in one pass. The item's home-match flag is read once and handed to each paired-stat view along
 * with its stat.
 */
package com.cylario.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.home.BR;

public class IncludeHomeMatchdayStatBindingImpl extends IncludeHomeMatchdayStatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.cylario.home.home.views.HomeDoubleStatView mboundView2;
    @NonNull
    private final com.cylario.home.home.views.HomeDoubleStatView mboundView3;
    @NonNull
    private final com.cylario.home.home.views.HomeDoubleStatView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * Bit 0x1 means item changed and 0x2 means full invalidation. Starting at -1 forces the first
     * bind.
     */
    private long mDirtyFlags = -1L;

    public IncludeHomeMatchdayStatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 tagged views: the root LinearLayout at slot 0 and the six bound children at
        // slots 1 to 6, cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncludeHomeMatchdayStatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.cylario.home.home.views.HomeDoubleStatView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.cylario.home.home.views.HomeDoubleStatView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.cylario.home.home.views.HomeDoubleStatView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Queues the first pass so all six views get values, even null ones, before any item
        // arrives.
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
        if (BR.item == variableId) {
            // The cast throws ClassCastException for a value that is not a HomeStatUi, while a
            // null passes through and clears the item.
            setItem((com.cylario.home.home.models.HomeStatUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylario.home.home.models.HomeStatUi Item) {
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
            // Taking and zeroing the flags together means a change made during this pass sets a
            // new bit and triggers its own rebind.
            mDirtyFlags = 0;
        }
        com.cylario.home.home.models.HomeStatUi item = mItem;
        // Either bit rebinds every view: 0x1 & 0x3 = 1 after setItem, 0x2 & 0x3 = 2 after
        // invalidateAll, and 3 on the first pass from the starting -1.
        if ((dirtyFlags & 0x3L) != 0) {
            // This is false when there is no item, so the paired-stat views then get a null stat
            // together with a home flag of false.
            boolean home = item != null && item.isHomeMatch();
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, item != null ? item.getBallPossession().getValueLabel() : null);
            com.cylario.home.home.views.HomeDoubleStatViewKt.setDoubleStatValue(this.mboundView2, item != null ? item.getTotalShots() : null, home);
            com.cylario.home.home.views.HomeDoubleStatViewKt.setDoubleStatValue(this.mboundView3, item != null ? item.getOnTarget() : null, home);
            com.cylario.home.home.views.HomeDoubleStatViewKt.setDoubleStatValue(this.mboundView4, item != null ? item.getPasses() : null, home);
            // The two accuracy values go to separate text views, home to slot 5 and away to slot
            // 6.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, item != null ? item.getHomePassAccuracy() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, item != null ? item.getAwayPassAccuracy() : null);
        }
    }
}
