/*
 * Turns a MatchCenterHighlightsSubUI into view state for the right-hand highlight row. The
 * constructor collects the layout's views with mapBindings, passes the ones the parent exposes up
 * to it, and calls invalidateAll. invalidateAll and setItem set bits in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings later takes and clears those bits, walks
 * item, event and the two players, and writes texts and visibility flags into the views.
 * mDirtyFlags is the only state these calls share.
 */
package com.cylario.squad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.BR;
import com.cylario.squad.R;

public class MatchCenterHiglightsSubItemRightBindingImpl extends MatchCenterHiglightsSubItemRightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id rather than by binding tag go into slots 8, 9 and 10 of the
        // mapBindings array, which is where the constructor reads the guideline and both icons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mid, 8);
        sViewsWithIds.put(R.id.icon, 9);
        sViewsWithIds.put(R.id.icon2, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These two image views have no public field in the parent. They are kept here because
     * executeBindings sets their visibility from the item's last flag.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;

    public MatchCenterHiglightsSubItemRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eleven slots: 0 holds the ConstraintLayout, 1 to 7 the views with binding
        // expressions, and 8 to 10 the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MatchCenterHiglightsSubItemRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so the slots arrive out of
        // sequence; for example, icon comes from slot 9 and playerName from slot 1.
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
        // Clears the tags mapBindings used to locate each bound view, leaving the views' tag slots
        // free once the references are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.playerName.setTag(null);
        this.playerName2.setTag(null);
        this.playerNumber.setTag(null);
        this.playerNumber2.setTag(null);
        this.time.setTag(null);
        // Links the root view to this binding so that a later bind call on the same view can find
        // it.
        setRootTag(root);
        // Schedules the first pass. Until an item is set, that pass writes null names and time,
        // and passes the visibility helper true for mboundView6 and false for mboundView7.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x2 is the full-invalidation bit, and the assignment
                // also replaces the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several changes
        // in a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from setItem or invalidateAll, counts as pending until executeBindings
            // resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than BR.item, telling the caller that this
        // layout declares no such variable.
        boolean variableSet = true;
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
        // No equality check: setting the same item again still sets the dirty bit and triggers a
        // full pass.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields (local field count 0), so this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A setItem that arrives during the pass
        // sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.cylario.squad.matchcenter.highlights.cells.MatchCenterHighlightsSubUI item = mItem;
        com.cylario.core.repositories.squad.EventItem itemEvent = null;
        boolean itemLast = false;
        boolean itemLastBoolean = false;
        java.lang.String itemEventTime = null;
        com.cylario.core.repositories.squad.PlayerItem itemEventPlayer = null;
        com.cylario.core.repositories.squad.PlayerItem itemEventPlayerOut = null;
        java.lang.String itemEventPlayerShirtNumber = null;
        java.lang.String itemEventPlayerName = null;
        java.lang.String itemEventPlayerOutName = null;
        java.lang.String itemEventPlayerOutShirtNumber = null;
        java.lang.String itemEventPlayerShirtNumberString = null;
        java.lang.String itemEventPlayerOutShirtNumberString = null;

        // Mask 0x3 covers both the item bit and the invalidate bit, and either one recomputes
        // every value below.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each level is read only when the level above is non-null. A null item, event,
                // player or playerOut leaves the matching locals at their null or false defaults.
                if (item != null) {
                    // read item.event
                    itemEvent = item.getEvent();
                    // read item.last
                    itemLast = item.isLast();
                }
                if (itemEvent != null) {
                    // read item.event.time
                    itemEventTime = itemEvent.getTime();
                    // read item.event.player
                    itemEventPlayer = itemEvent.getPlayer();
                    // read item.event.playerOut
                    itemEventPlayerOut = itemEvent.getPlayerOut();
                }
                // Negated copy of last, so the two image views always receive opposite flags; for
                // example, last true gives mboundView6 false and mboundView7 true.
                itemLastBoolean = !(itemLast);
                if (itemEventPlayer != null) {
                    // read item.event.player.shirtNumber
                    itemEventPlayerShirtNumber = itemEventPlayer.getShirtNumber();
                    // read item.event.player.name
                    itemEventPlayerName = itemEventPlayer.getName();
                }
                if (itemEventPlayerOut != null) {
                    // read item.event.playerOut.name
                    itemEventPlayerOutName = itemEventPlayerOut.getName();
                    // read item.event.playerOut.shirtNumber
                    itemEventPlayerOutShirtNumber = itemEventPlayerOut.getShirtNumber();
                }


                // read item.event.player.shirtNumber + " - "
                itemEventPlayerShirtNumberString = (itemEventPlayerShirtNumber) + (" - ");
                // read item.event.playerOut.shirtNumber + " - "
                itemEventPlayerOutShirtNumberString = (itemEventPlayerOutShirtNumber) + (" - ");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.galvimex.coreui.utils.BindingFunctionsKt.viewVisibility(this.mboundView6, itemLastBoolean);
            com.galvimex.coreui.utils.BindingFunctionsKt.viewVisibility(this.mboundView7, itemLast);
            // playerOut fills playerName and playerNumber, while player fills the views suffixed
            // 2. TextViewBindingAdapter.setText skips the update when the text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerName, itemEventPlayerOutName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerName2, itemEventPlayerName);
            // Numbers carry a trailing separator built above; for example, shirt number 7 is shown
            // as "7 - ".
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
