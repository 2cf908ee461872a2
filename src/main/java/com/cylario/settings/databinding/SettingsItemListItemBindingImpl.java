/*
 * Binds the settings row by finding the root FrameLayout and one TextView from binding tags. It
 * writes the item's title resource id into that TextView whenever the item changes or a full
 * refresh is due. setItem and invalidateAll set bits in a shared dirty word under the instance
 * lock and ask for a rebind. executeBindings later takes the word, clears it and applies the text
 * in one pass.
 */
package com.cylario.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.settings.BR;
import com.cylario.settings.R;

/**
 * Dirty bits: 0x1 item and 0x2 full refresh; the title is the row's string resource.
 */
public class SettingsItemListItemBindingImpl extends SettingsItemListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds the two views only through their binding tags, filling
        // slots 0 and 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public SettingsItemListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SettingsItemListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any earlier bits. That is harmless, because
                // 0x2 alone already passes the 0x3 mask in executeBindings.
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
            setItem((com.cylario.settings.settings.cell.SettingsItemUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylario.settings.settings.cell.SettingsItemUI Item) {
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
            // Taking and clearing the word together under the lock means a setItem made during the
            // pass sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylario.settings.settings.cell.SettingsItemUI item = mItem;
        int itemTitleId = 0;

        // Example: after construction the word is 0x2, and setItem makes it 0x3. Since 0x3 & 0x3
        // is non-zero, the title is read and set. A later pass with nothing new sees 0 and writes
        // nothing.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.titleId
                    itemTitleId = item.getTitleId();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // the resource ids of the texts
            this.mboundView1.setText(itemTitleId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
