/*
 * Concrete binding that copies the minute, title and comment of item.getEvent() into three
 * TextViews. Pending work is tracked in the mDirtyFlags bitmask: the constructor's invalidateAll
 * sets bit 0x2 and setItem sets bit 0x1, and each of them requests a rebind. The framework later
 * runs executeBindings, which takes and clears the flags under a lock and then writes the texts.
 * The bitmask is shared between setters and the binding pass, so every access to it is
 * synchronized on this.
 */
package com.cylario.squad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.BR;

/**
 * Binds the event's minute, title and comment.
 */
public class ListItemMatchEventBindingImpl extends ListItemMatchEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemMatchEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five views at indices 0 to 4 from root; both lookup tables are
        // null, so there are no included layouts or extra id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemMatchEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false. Index 4 is comment, 1 container, 2 time and 3
        // title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate each view.
        this.mboundView0.setTag(null);
        this.container.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        this.comment.setTag(null);
        // Links root to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Forces a first pass, so with no item set the three texts are written as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier flag is replaced by the invalidate-all
                // bit.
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
        // Only BR.item is accepted; a value of the wrong type throws ClassCastException, and any
        // other id returns false.
        if (BR.item == variableId) {
            setItem((com.cylario.squad.matchcenter.events.cells.MatchEventUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylario.squad.matchcenter.events.cells.MatchEventUI Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps a still-pending invalidate-all bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setItem that arrives during this pass sets a
        // fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylario.squad.matchcenter.events.cells.MatchEventUI item = mItem;
        java.lang.String itemEventMinute = null;
        java.lang.String itemEventTitle = null;
        java.lang.String itemEventComment = null;

        // 0x3 covers both the item bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {
                // If item or its event is null, all three strings stay null and the views are
                // cleared; for example a minute of 45 shows as "45'".
                if (item != null && item.getEvent() != null) {
                    // read item.event.minute + "'"
                    itemEventMinute = (item.getEvent().getMinute()) + ("'");
                    itemEventTitle = item.getEvent().getTitle();
                    itemEventComment = item.getEvent().getComment();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The container view is never written here; only the three texts are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, itemEventComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemEventMinute);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemEventTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
