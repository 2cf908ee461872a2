/*
 * Binds one profile field row: a title text and an EditText holding the item's info. The
 * constructor finds the three views, creates the click callback and schedules a full bind. setItem
 * and the item's property changes only set dirty bits and ask for a rebind. executeBindings then
 * applies just the parts those bits name, and typing flows back through the inverse listener.
 */
package com.cylario.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.profile.BR;
import com.cylario.profile.R;

/**
 * Dirty bits: 0x1 item, 0x2 item.info and 0x4 full refresh. The value is bound both ways to item.info; it is typed in only when item.textEditable, and a tap calls item.onInfoClick().
 */
public class ProfileInfoListItemBindingImpl extends ProfileInfoListItemBinding implements com.cylario.profile.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no views kept by id; the bound views are found by their binding
     * tags.
     */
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
    private final android.widget.EditText mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change. It copies the EditText's text into the item, or drops it when
        // no item is bound.
        @Override
        public void onChange() {
            // Inverse of item.info
            //         is item.setInfo((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // item
            com.cylario.profile.account.profile.models.ProfileInfoUi item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setInfo(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ProfileInfoListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 views are mapped: the root LinearLayout, the title TextView and the EditText, in that
        // index order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProfileInfoListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: the item, which setItem registers at slot 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Binding tags are cleared once the views are found. setRootTag then lets the root lead
        // back to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cylario.profile.generated.callback.OnClickListener(this, 1);
        // Sets 0x4, so the first bind also installs the click listener and the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than adds. 0x4 alone enters every branch of executeBindings,
                // because 0x5 and 0x7 both include it.
                mDirtyFlags = 0x4L;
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
        // Only BR.item is accepted; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((com.cylario.profile.account.profile.models.ProfileInfoUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylario.profile.account.profile.models.ProfileInfoUi Item) {
        // Moves property observation from the previous item to this one; a null item just stops
        // it.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.cylario.profile.account.profile.models.ProfileInfoUi) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.cylario.profile.account.profile.models.ProfileInfoUi Item, int fieldId) {
        // A change of all properties marks the whole item (0x1), and an info change marks only
        // 0x2. Other properties return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.info) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so changes during this pass set bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylario.profile.account.profile.models.ProfileInfoUi item = mItem;
        int itemTitle = 0;
        boolean itemTextEditable = false;
        java.lang.String itemInfo = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Title and editability are read only for 0x1 or 0x4. An info-only change (0x2) reads
            // just info and skips the title and focus setters.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.isTextEditable
                        itemTextEditable = item.isTextEditable();
                    }
            }

                if (item != null) {
                    // read item.info
                    itemInfo = item.getInfo();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The title is an int, so setText takes it as a string resource id.
            this.mboundView1.setText(itemTitle);
            // A non-focusable field takes no typing, so a tap reaches the click callback instead.
            this.mboundView2.setFocusable(itemTextEditable);
            this.mboundView2.setFocusableInTouchMode(itemTextEditable);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter skips text equal to what is shown, so a value that came from typing
            // isn't written back and the cursor stays.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemInfo);
        }
        // Runs only on a full refresh; the listener and the watcher persist across later binds.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback1);
            // Only the inverse listener is passed, so every text change ends in item.setInfo.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.cylario.profile.account.profile.models.ProfileInfoUi item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = (item) != (null);
        // With no item bound, the tap is ignored. sourceId is unused, since this row has a single
        // callback.
        if (itemJavaLangObjectNull) {
            item.onInfoClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
