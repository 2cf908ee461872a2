/*
 * Binds a PlayerStatItemUI onto the player_stats_big_list_item views through a two-bit dirty mask.
 * setItem ORs in 0x1 and invalidateAll sets 0x2, and each requests a rebind. executeBindings
 * copies and clears the mask under the object lock, then, if either bit was set, reads six item
 * properties and writes them to one image and four text views. The two guidelines are found by
 * view id, not by tag, and take slots 6 and 7 of the eight-slot array the constructor unpacks by
 * position.
 */
package com.cylario.squad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylario.squad.BR;
import com.cylario.squad.R;
import com.cylario.squad.teamstats.list.models.PlayerStatItemUI;
import com.cylario.squad.utils.BindingFunctionsKt;

public class PlayerStatsBigListItemBindingImpl extends PlayerStatsBigListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the guideline ids to slots 6 and 7 so mapBindings can place them in the array even
        // though nothing binds data to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageStart, 6);
        sViewsWithIds.put(R.id.imageEnd, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public PlayerStatsBigListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The eight slots match the casts below: 0 is the root layout, 1 to 5 the bound views, 6
        // and 7 the guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PlayerStatsBigListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means no observable fields are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (Guideline) bindings[7]
            , (Guideline) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.image.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.number.setTag(null);
        this.surname.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start mask becomes 0x2 and the first
        // pass is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask instead of ORing; 0x2 alone satisfies the 0x3 test, so a
                // dropped 0x1 makes no difference.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock shared with setItem and executeBindings so a concurrent flag
            // is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for other ids so the caller knows nothing was set; a non-PlayerStatItemUI
        // value for this id fails the cast.
        if (BR.item == variableId) {
            setItem((PlayerStatItemUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable PlayerStatItemUI item) {
        // The item is stored before the flag is set, so the requested pass reads the new value.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since with a count of 0 no field change can dirty the views.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together means a setItem arriving mid-pass sets 0x1 again and
            // gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemPlaceholder = 0;
        java.lang.String itemLastName = null;
        java.lang.String itemValue = null;
        java.lang.String itemImage = null;
        PlayerStatItemUI item = mItem;
        java.lang.String itemPosition = null;
        java.lang.String itemFirstName = null;

        // Example: a mask of 0x2 from invalidateAll gives 0x2 & 0x3 = 2, so the item is re-read
        // even though it did not change.
        if ((dirtyFlags & 0x3L) != 0) {
                // For a null item the views get placeholder 0 and null for the image and every
                // text.
                if (item != null) {
                    // read item.placeholder
                    itemPlaceholder = item.getPlaceholder();
                    // read item.lastName
                    itemLastName = item.getLastName();
                    // read item.value
                    itemValue = item.getValue();
                    // read item.image
                    itemImage = item.getImage();
                    // read item.position
                    itemPosition = item.getPosition();
                    // read item.firstName
                    itemFirstName = item.getFirstName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingFunctionsKt.loadLargePlayerImage(this.image, itemImage, itemPlaceholder);
            TextViewBindingAdapter.setText(this.name, itemFirstName);
            // The view called number is filled from item.getPosition().
            TextViewBindingAdapter.setText(this.number, itemPosition);
            TextViewBindingAdapter.setText(this.surname, itemLastName);
            TextViewBindingAdapter.setText(this.value, itemValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
      flag mapping end*/
}
