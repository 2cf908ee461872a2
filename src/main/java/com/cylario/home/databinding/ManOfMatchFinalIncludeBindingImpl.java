/*
 * Connects a ManOfMatchHomeUi to the final-state include. setItem stores the item, sets dirty bit
 * 0x1 and requests a rebind. The later executeBindings pass copies the item into the photo view
 * and the player's full name into the text view. Dirty bits are read and cleared under the
 * instance lock, so a setItem that races a bind pass sets its bit again and is not lost.
 */
package com.cylario.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.home.BR;

public class ManOfMatchFinalIncludeBindingImpl extends ManOfMatchFinalIncludeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // buyJersey has an id but no binding expression, so mapBindings finds it by id and puts it
        // in slot 3, after the three tagged views in slots 0 to 2.
        sViewsWithIds.put(com.cylario.home.R.id.buyJersey, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.cylario.home.home.views.PlayerVoteResultPhotoView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * Bit 0x1 means item changed and 0x2 means full invalidation. Starting at -1 forces the first
     * bind.
     */
    private long mDirtyFlags = -1L;

    public ManOfMatchFinalIncludeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 4 covers slots 0 to 3: the three tagged views plus buyJersey.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ManOfMatchFinalIncludeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag only served to locate the view while mapBindings ran, so it is cleared
        // afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.cylario.home.home.views.PlayerVoteResultPhotoView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the -1 start value with 0x2 and schedules the first executeBindings.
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
        // Any other id returns false, so the caller learns this binding has no such variable; a
        // value of the wrong type fails the cast.
        if (BR.item == variableId) {
            setItem((com.cylario.home.home.models.ManOfMatchHomeUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylario.home.home.models.ManOfMatchHomeUi Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps any pending full invalidation: after invalidateAll sets 0x2, a setItem
            // leaves 0x3.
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
        com.cylario.home.home.models.ManOfMatchHomeUi item = mItem;
        // Mask 0x3 covers both bits, so either a new item or a full invalidation rewrites both
        // views; a pass with neither bit set changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item is handed to the photo view as is.
            this.mboundView1.setManOfMatch(item);
            // Text falls back to null when the item or its player is missing; for example, an item
            // whose getPlayerToDisplay returns null clears the name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, item != null && item.getPlayerToDisplay() != null ? item.getPlayerToDisplay().getNameFull() : null);
        }
    }
}
