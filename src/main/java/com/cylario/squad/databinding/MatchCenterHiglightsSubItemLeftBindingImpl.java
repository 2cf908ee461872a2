/*
 * Fills one substitution row of match highlights from a MatchCenterHighlightsSubUI. It shows the
 * event time, the outgoing player's name and shirt number in playerName and playerNumber, the
 * incoming player's in playerName2 and playerNumber2, and which of two image views gets the isLast
 * flag. setItem or invalidateAll marks bits in mDirtyFlags and requests a rebind. executeBindings
 * later snapshots and clears those bits under the instance lock and, if either bit is set, reads
 * the item and pushes every value to the views. The constructor must finish mapping views before
 * invalidateAll schedules the first pass.
 */
package com.cylario.squad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.BR;
import com.cylario.squad.R;

/**
 * Binds a substitution row, as the right-hand one does for the away side.
 */
public class MatchCenterHiglightsSubItemLeftBindingImpl extends MatchCenterHiglightsSubItemLeftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no bound expression are placed into the bindings array by id: the
        // guideline at index 8 and the two icons at 9 and 10, which the constructor hands to the
        // superclass.
        sViewsWithIds.put(R.id.mid, 8);
        sViewsWithIds.put(R.id.icon, 9);
        sViewsWithIds.put(R.id.icon2, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;

    public MatchCenterHiglightsSubItemLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot per mapped view (indices 0 to 10), so it
        // must cover the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MatchCenterHiglightsSubItemLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // setTag(null) runs on the root and on every view with a bound expression (indices 0 to
        // 7), but not on the id-only views at 8 to 10.
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.playerName.setTag(null);
        this.playerNumber.setTag(null);
        this.playerName2.setTag(null);
        this.playerNumber2.setTag(null);
        this.time.setTag(null);
        // Stores this binding on the root view, so later lookups for that root return this
        // instance.
        setRootTag(root);
        // Runs last so that the first scheduled bind pass sees every view field already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending item bit is dropped. Nothing is
                // lost, because the 0x3 mask in executeBindings refreshes everything for bit 0x2
                // alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any dirty bit is set; with no included layouts there are no child
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is accepted, and any other id returns false. A value that is not
        // a MatchCenterHighlightsSubUI throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.cylario.squad.matchcenter.highlights.cells.MatchCenterHighlightsSubUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylario.squad.matchcenter.highlights.cells.MatchCenterHighlightsSubUI Item) {
        // The field is written before the dirty bit is set, so the pass that requestRebind
        // schedules reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so changes inside the
        // item never mark this binding dirty; a new setItem call is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one synchronized block means a setItem arriving during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylario.squad.matchcenter.highlights.cells.MatchCenterHighlightsSubUI item = mItem;
        com.cylario.core.repositories.squad.EventItem itemEvent = null;
        boolean itemLast = false;
        boolean itemLastBoolean = false;
        java.lang.String itemEventTime = null;
        com.cylario.core.repositories.squad.PlayerItem itemEventPlayer = null;
        com.cylario.core.repositories.squad.PlayerItem itemEventPlayerOut = null;
        java.lang.String itemEventPlayerName = null;
        java.lang.String itemEventPlayerOutName = null;
        java.lang.String itemEventPlayerShirtNumberString = null;
        java.lang.String itemEventPlayerOutShirtNumberString = null;

        // Mask 0x3 matches either the item bit or the full-rebind bit, and both lead to the same
        // reads. A null item or event leaves every string null and itemLast false.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemEvent = item.getEvent();
                    itemLast = item.isLast();
                }
                if (itemEvent != null) {
                    itemEventTime = itemEvent.getTime();
                    itemEventPlayer = itemEvent.getPlayer();
                    itemEventPlayerOut = itemEvent.getPlayerOut();
                }
                // Example: with isLast true, mboundView6 receives false and mboundView7 true. With
                // a null item, itemLast stays false, so mboundView6 receives true and mboundView7
                // false.
                itemLastBoolean = !(itemLast);
                // Shirt number 7 becomes the text "7 - ". A missing player leaves both that name
                // and that number null.
                if (itemEventPlayer != null) {
                    itemEventPlayerName = itemEventPlayer.getName();
                    // read item.event.player.shirtNumber + " - "
                    itemEventPlayerShirtNumberString = (itemEventPlayer.getShirtNumber()) + (" - ");
                }
                // The outgoing player fills the first name and number pair, while the incoming
                // player fills the pair suffixed 2.
                if (itemEventPlayerOut != null) {
                    itemEventPlayerOutName = itemEventPlayerOut.getName();
                    itemEventPlayerOutShirtNumberString = (itemEventPlayerOut.getShirtNumber()) + (" - ");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.galvimex.coreui.utils.BindingFunctionsKt.viewVisibility(this.mboundView6, itemLastBoolean);
            com.galvimex.coreui.utils.BindingFunctionsKt.viewVisibility(this.mboundView7, itemLast);
            // Every view is written on each pass, with null values when the item is missing, so a
            // reused row does not keep strings from its previous item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerName, itemEventPlayerOutName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerName2, itemEventPlayerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerNumber, itemEventPlayerOutShirtNumberString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerNumber2, itemEventPlayerShirtNumberString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemEventTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
