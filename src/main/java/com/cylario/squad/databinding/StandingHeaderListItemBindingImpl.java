/*
 * Copies a StandingHeaderUI into the header row. competitionName gets the competition text and its
 * visibility flag, and a second TextView gets a round-name string formatted from a resource along
 * with the hasRoundName flag. setItem and invalidateAll set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the object's lock and rewrites
 * every view when either bit is set. The constructor maps three tagged views and then calls
 * invalidateAll, so the first pass runs even before an item is given.
 */
package com.cylario.squad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylario.squad.BR;
import com.cylario.squad.R;
import com.cylario.squad.rankings.standings.models.StandingHeaderUI;

public class StandingHeaderListItemBindingImpl extends StandingHeaderListItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    // state field
    private long mDirtyFlags = -1L;

    public StandingHeaderListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three is the number of indexed views: 0 is the root LinearLayout, 1 is competitionName
        // and 2 is the round-name TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StandingHeaderListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        // Clears the binding tags that mapBindings read to locate each view, so the views keep no
        // leftover tag.
        this.competitionName.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Invalidate through prepare binding if needed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending 0x1 bit is overwritten. Nothing is lost,
            // because executeBindings checks both bits with one mask and treats them alike.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // Any value that is not a StandingHeaderUI fails this cast with ClassCastException.
            // Any variable id other than BR.item leaves the binding untouched and returns false.
            setItem((StandingHeaderUI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable StandingHeaderUI Item) {
        this.mItem = Item;
        synchronized (this) {
            // ORing keeps a pending 0x2 bit, so a full refresh that is already queued still
            // happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count passed up is 0), so there is never
        // a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. If setItem runs after this point, it sets
        // its bit again and gets a pass of its own.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCompetitionName = null;
        boolean itemCompetitionVisible = false;
        StandingHeaderUI item = mItem;
        boolean itemHasRoundName = false;
        java.lang.String itemRoundName = null;
        java.lang.String mboundView2AndroidStringSquadStandingsGroupAndroidItemRoundName = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item the locals keep null and false, so both TextViews get null text and
            // false visibility flags.
            if (item != null) {
                // read item.competitionName
                itemCompetitionName = item.getCompetitionName();
                // read item.competitionVisible
                itemCompetitionVisible = item.isCompetitionVisible();
                // read item.hasRoundName
                itemHasRoundName = item.getHasRoundName();
                // read item.roundName
                itemRoundName = item.getRoundName();
            }


            // read @string/squad_standings_group_android formatted with item.roundName
            mboundView2AndroidStringSquadStandingsGroupAndroidItemRoundName = mboundView2.getResources().getString(R.string.squad_standings_group_android, itemRoundName);
        }
        // Example: after setItem the flags are 0x1, and 0x1 & 0x3 = 1, so all four setters run.
        // After invalidateAll they are 0x2, which gives 2 and the same result.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.competitionName, itemCompetitionName);
            com.galvimex.coreui.utils.BindingFunctionsKt.viewVisibility(this.competitionName, itemCompetitionVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringSquadStandingsGroupAndroidItemRoundName);
            com.galvimex.coreui.utils.BindingFunctionsKt.viewVisibility(this.mboundView2, itemHasRoundName);
        }
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
