/*
 * Fills the voted candidate row from a ManOfMatchPlayerUi through a dirty-flag cycle. setItem
 * records the model and sets bit 0x1, requestRebind schedules executeBindings, and that pass
 * copies and clears the flags under the lock before writing the views. Only the shirt number and
 * the photo receive values here. firstName, lastName, persentage, progress and myVote just have
 * their tags cleared, so anything that fills them works through the public fields.
 */
package com.cylario.squad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.BR;

/**
 * Binds the candidate's photo and shirt number.
 */
public class ManOfMatchPlayerVotedListItemBindingImpl extends ManOfMatchPlayerVotedListItemBinding {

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

    public ManOfMatchPlayerVotedListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eight slots, matching the casts below: 0 is the root, 1 the photo, 2
        // the number, 3 and 4 the names, 5 the percentage text, 6 the bar and 7 the vote mark.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ManOfMatchPlayerVotedListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.cylario.squad.views.HorizontalStatView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playerImage.setTag(null);
        this.number.setTag(null);
        this.firstName.setTag(null);
        this.lastName.setTag(null);
        this.persentage.setTag(null);
        this.progress.setTag(null);
        this.myVote.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the catch-all bit 0x2, so the pass scheduled here runs even before any item
                // arrives and writes a null number, a null image and placeholder 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a pass is still due.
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
            setItem((com.cylario.squad.manofthematch.models.ManOfMatchPlayerUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylario.squad.manofthematch.models.ManOfMatchPlayerUi Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the lock before requestRebind, so the scheduled pass is sure to
            // see it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; a change inside the model
        // object does not refresh the row until setItem is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylario.squad.manofthematch.models.ManOfMatchPlayerUi item = mItem;
        java.lang.String itemNumber = null;
        java.lang.String itemImage = null;
        int itemPlaceholder = 0;

        // With flags 0x1 (new item) or 0x2 (invalidated), the masked value is non-zero, so the
        // number and the image are both rewritten; a null item leaves itemNumber and itemImage
        // null and itemPlaceholder 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemNumber = item.getNumber();
                    itemImage = item.getImage();
                    itemPlaceholder = item.getPlaceholder();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.number, itemNumber);
            com.galvimex.coreui.utils.BindingFunctionsKt.loadRoundImg(this.playerImage, itemImage, itemPlaceholder);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
