/*
 * Fills the player header from a PlayerHeaderDetailsUI: first and last name, shirt number, and the
 * matches, goals and assists texts, plus two visibility switches. The constructor maps twelve
 * views and sets the invalidate-all bit. setItem raises the item bit and schedules a rebind.
 * executeBindings reads all eight values together and writes them in a single pass whenever either
 * bit is set.
 */
package com.cylario.squad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.BR;
import com.cylario.squad.R;

/**
 * Binds a PlayerHeaderDetailsUI into the header: names, shirt number and the men's season numbers; the photo is loaded by the fragment.
 */
public class PlayerDetailsHeaderListItemBindingImpl extends PlayerDetailsHeaderListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The jersey button, arrow, header area and photo are found by id only, and nothing in
        // this class sets their content.
        sViewsWithIds.put(R.id.buyJerseyButton, 8);
        sViewsWithIds.put(R.id.downArrow, 9);
        sViewsWithIds.put(R.id.header, 10);
        sViewsWithIds.put(R.id.playerImage, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PlayerDetailsHeaderListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are twelve slots: the root FrameLayout at 0, the seven bound views at 1 to 7 and
        // the id-only views at 8 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PlayerDetailsHeaderListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.assists.setTag(null);
        this.firstName.setTag(null);
        this.goals.setTag(null);
        this.matches.setTag(null);
        this.number.setTag(null);
        this.secondName.setTag(null);
        // statsContainer holds no text of its own, but it is a bound view because executeBindings
        // sets its visibility, so its tag is cleared like the others.
        this.statsContainer.setTag(null);
        setRootTag(root);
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
            // setVariable lets a caller that knows only the BR id set the item. A null value
            // passes straight through to setItem.
            setItem((com.cylario.squad.players.details.common.models.PlayerHeaderDetailsUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylario.squad.players.details.common.models.PlayerHeaderDetailsUI Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observable fields are tracked, so changes inside the item need
        // another setItem before they show.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylario.squad.players.details.common.models.PlayerHeaderDetailsUI item = mItem;
        java.lang.String itemFirstName = null;
        java.lang.String itemLastName = null;
        java.lang.String itemShirtNumber = null;
        // Both flags default to false, so with a null item viewVisibility receives false for the
        // number and the stats container.
        boolean itemShirtExist = false;
        boolean itemHeaderDataVisible = false;
        java.lang.String itemMatches = null;
        java.lang.String itemGoals = null;
        java.lang.String itemAssists = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemFirstName = item.getFirstName();
                    itemLastName = item.getLastName();
                    itemShirtNumber = item.getShirtNumber();
                    itemShirtExist = item.isShirtExist();
                    itemHeaderDataVisible = item.isHeaderDataVisible();
                    itemMatches = item.getMatches();
                    itemGoals = item.getGoals();
                    itemAssists = item.getAssists();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstName, itemFirstName);
            // The item's last name goes into the view named secondName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondName, itemLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.number, itemShirtNumber);
            // The shirt number text is written even when isShirtExist is false; only this
            // viewVisibility call uses the flag.
            com.galvimex.coreui.utils.BindingFunctionsKt.viewVisibility(this.number, itemShirtExist);
            // matches, goals and assists are shown for the men's squad only
            com.galvimex.coreui.utils.BindingFunctionsKt.viewVisibility(this.statsContainer, itemHeaderDataVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.matches, itemMatches);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goals, itemGoals);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.assists, itemAssists);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
