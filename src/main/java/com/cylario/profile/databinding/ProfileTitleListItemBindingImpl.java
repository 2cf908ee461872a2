/*
 * Binds a ProfileCategoryUi to the title row: a text view for the title, the edit view, and a save
 * view whose visibility follows the item. Setters record change bits in mDirtyFlags under a lock
 * and then request a rebind. executeBindings later takes and clears those bits and writes the
 * views. Clicks on the two links reach _internalCallbackOnClick through two OnClickListener
 * instances that carry source ids 1 and 2.
 */
package com.cylario.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.profile.BR;
import com.cylario.profile.R;

/**
 * Dirty bits: 0x1 item and 0x2 full refresh. The title is the category's string resource; the edit link (shown or hidden by ProfileTitleCell) and the save link, shown while the category is edited, call the item.
 */
public class ProfileTitleListItemBindingImpl extends ProfileTitleListItemBinding implements com.cylario.profile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found by id alone, so every slot of the
        // bindings array comes from a bound view.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ProfileTitleListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root LinearLayout, 1 the title, 2 the edit view and 3 the save view; the 4
        // is the slot count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProfileTitleListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each bound view's tag after mapping leaves those tags free, and setRootTag then
        // stores this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.edit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cylario.profile.generated.callback.OnClickListener(this, 1);
        // Both listeners must exist before invalidateAll, because the full refresh it schedules is
        // what attaches them.
        mCallback2 = new com.cylario.profile.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing is enough: executeBindings tests for item
                // changes with mask 0x3, so a full refresh also re-reads the item.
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
            // A value of another type throws ClassCastException here; an unknown id returns false
            // and changes nothing.
            setItem((com.cylario.profile.account.profile.models.ProfileCategoryUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylario.profile.account.profile.models.ProfileCategoryUi Item) {
        this.mItem = Item;
        synchronized(this) {
            // Setting bit 0x1 only schedules a pass; the views change later in executeBindings,
            // not here.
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
            // The bits are read and cleared in one locked step, so a setItem that arrives during
            // the pass leaves its bit set for the next pass instead of having it wiped.
            mDirtyFlags = 0;
        }
        com.cylario.profile.account.profile.models.ProfileCategoryUi item = mItem;
        int itemTitle = 0;
        boolean itemEditable = false;

        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.isEditable
                    itemEditable = item.isEditable();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.edit.setOnClickListener(mCallback1);
            // Listeners are attached only on a full refresh. They read mItem when clicked, so a
            // new item needs no new listeners.
            this.mboundView3.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // itemTitle goes to setText(int), so it must be a string resource id.
            this.mboundView1.setText(itemTitle);
            com.galvimex.coreui.utils.BindingFunctionsKt.viewVisibility(this.mboundView3, itemEditable);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the edit view and 2 the save view, matching the ids given to mCallback1 and
        // mCallback2. A click while no item is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                com.cylario.profile.account.profile.models.ProfileCategoryUi item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.onEditClick();
                }
                break;
            }
            case 2: {
                com.cylario.profile.account.profile.models.ProfileCategoryUi item = mItem;
                boolean itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.onSaveClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
