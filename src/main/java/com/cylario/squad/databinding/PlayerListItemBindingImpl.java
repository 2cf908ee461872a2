/*
 * Binds a PlayerItemUI onto the player_list_item views, tracking pending work in a two-bit dirty
 * mask. setItem ORs in 0x1 and invalidateAll sets the mask to 0x2; both request a rebind.
 * executeBindings later copies and clears the mask under the object lock and, if either bit was
 * set, reads every item property and pushes it to the image, the shirt views and the name texts.
 * The constructor maps the inflated views into a six-slot array, hands them to the parent by slot,
 * and ends with invalidateAll so the first pass always binds.
 */
package com.cylario.squad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylario.squad.BR;
import com.cylario.squad.players.list.models.PlayerItemUI;
import com.cylario.squad.utils.BindingFunctionsKt;

public class PlayerListItemBindingImpl extends PlayerListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView4;

    public PlayerListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views from root into a six-slot array; the private
        // constructor depends on that slot order when it casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlayerListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, matching onFieldChange always returning
        // false; slots 5 and 1 to 3 become the public views, while slots 0 and 4 stay private
        // here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.imageView2.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        // Registers this binding on the root view before the first rebind is requested.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting mask is replaced by 0x2 and
        // the first binding pass is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; that loses nothing because
                // 0x2 alone passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock the setters use, so a flag set on another thread is
        // seen here.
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
        // Any id other than BR.item returns false so the caller knows the variable was not taken;
        // a value for that id that is not a PlayerItemUI fails the cast.
        if (BR.item == variableId) {
            setItem((PlayerItemUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable PlayerItemUI item) {
        // The item is stored before its flag is set, so a pass triggered by this request reads the
        // new value.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no tracked fields no field change can dirty the views, so this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step, so a setItem during this pass sets
        // 0x1 again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemPlaceholder = 0;
        java.lang.String itemLastName = null;
        java.lang.String itemImage = null;
        boolean itemShirtExist = false;
        java.lang.String itemNumber = null;
        PlayerItemUI item = mItem;
        java.lang.String itemFirstName = null;

        // Example: after setItem the mask is 0x1, and 0x1 & 0x3 = 1, so all six properties are
        // read; a mask of 0 skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the defaults above: placeholder 0, null strings, and
                // shirtExist false.
                if (item != null) {
                    // read item.placeholder
                    itemPlaceholder = item.getPlaceholder();
                    // read item.lastName
                    itemLastName = item.getLastName();
                    // read item.image
                    itemImage = item.getImage();
                    // read item.shirtExist
                    itemShirtExist = item.isShirtExist();
                    // read item.number
                    itemNumber = item.getNumber();
                    // read item.firstName
                    itemFirstName = item.getFirstName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingFunctionsKt.loadLargePlayerImage(this.imageView2, itemImage, itemPlaceholder);
            // mboundView4 and textView2 take the same shirtExist value, so the slot-4 view and the
            // number text show or hide together.
            com.galvimex.coreui.utils.BindingFunctionsKt.viewVisibility(this.mboundView4, itemShirtExist);
            com.galvimex.coreui.utils.BindingFunctionsKt.viewVisibility(this.textView2, itemShirtExist);
            // The number is set even when shirtExist is false, so the hidden view still holds the
            // current value.
            TextViewBindingAdapter.setText(this.textView2, itemNumber);
            TextViewBindingAdapter.setText(this.textView3, itemFirstName);
            TextViewBindingAdapter.setText(this.textView4, itemLastName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
      flag mapping end*/
}
