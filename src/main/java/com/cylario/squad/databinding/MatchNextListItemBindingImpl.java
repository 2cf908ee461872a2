/*
 * Binds an upcoming-match row. A RankingsMatchUI item supplies the team names, logos, venue, date,
 * time and competition text, and its hasTicketsButton flag drives the tickets button, whose clicks
 * go back to the item. setItem sets dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings
 * takes and clears those bits under the lock, refreshes the views for either bit, and attaches the
 * tickets listener only for 0x2. Clicks reach _internalCallbackOnClick, which reads the item
 * current at click time.
 */
package com.cylario.squad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.BR;
import com.cylario.squad.rankings.calendar.models.RankingsMatchUI;

/**
 * Serves as the target of its single click callback.
 */
public class MatchNextListItemBindingImpl extends MatchNextListItemBinding implements com.cylario.squad.generated.callback.OnClickListener.Listener {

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
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The one click listener, with source id 1, shared by every item bound to this row.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public MatchNextListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps ten slots: 0 is the root layout and 1 to 9 are the tagged views. Nothing is found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MatchNextListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the superclass constructor; for example, slot 9 is ticketsButton
        // and slot 8 is the time text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.awayTeamLogo.setTag(null);
        this.awayTeamName.setTag(null);
        this.competitionInfo.setTag(null);
        this.date.setTag(null);
        this.homeTeamLogo.setTag(null);
        this.homeTeamName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.place.setTag(null);
        this.ticketsButton.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.cylario.squad.generated.callback.OnClickListener(this, 1);
        // Starts with bit 0x2 so that the first pass also attaches the tickets listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing drops a pending 0x1, which the 0x3 mask still
                // covers.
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
        // Accepts only BR.item. Other ids return false without changing any state.
        if (BR.item == variableId) {
            // The cast throws ClassCastException for an object that is not a RankingsMatchUI.
            setItem((RankingsMatchUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable RankingsMatchUI Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 refreshes the views only: with flags 0x1, 0x1 & 0x2 is 0, so the listener is
            // not attached again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setItem during the pass schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemHomeTeamLogo = null;
        java.lang.String itemCompetitionInfo = null;
        java.lang.String itemDate = null;
        java.lang.String itemAwayTeamLogo = null;
        java.lang.String itemTime = null;
        boolean itemHasTicketsButton = false;
        boolean invisibleHasTicketsButtonBoolean = false;
        java.lang.String itemAwayTeamName = null;
        com.cylario.squad.rankings.calendar.models.RankingsMatchUI item = mItem;
        java.lang.String itemHomeTeamName = null;
        java.lang.String itemVenue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves every string null and hasTicketsButton false, so the negated
                // value computed below is true.
                if (item != null) {
                    // read item.homeTeamLogo
                    itemHomeTeamLogo = item.getHomeTeamLogo();
                    // read item.competitionInfo
                    itemCompetitionInfo = item.getCompetitionInfo();
                    // read item.date
                    itemDate = item.getDate();
                    // read item.awayTeamLogo
                    itemAwayTeamLogo = item.getAwayTeamLogo();
                    // read item.time
                    itemTime = item.getTime();
                    // read item.hasTicketsButton
                    itemHasTicketsButton = item.getHasTicketsButton();
                    // read item.awayTeamName
                    itemAwayTeamName = item.getAwayTeamName();
                    // read item.homeTeamName
                    itemHomeTeamName = item.getHomeTeamName();
                    // read item.venue
                    itemVenue = item.getVenue();
                }


                // read !item.hasTicketsButton
                invisibleHasTicketsButtonBoolean = !itemHasTicketsButton;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.cylario.squad.rankings.calendar.bindings.BindingsAdapterKt.loadTeamLogo(this.awayTeamLogo, itemAwayTeamLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.awayTeamName, itemAwayTeamName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.competitionInfo, itemCompetitionInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, itemDate);
            com.cylario.squad.rankings.calendar.bindings.BindingsAdapterKt.loadTeamLogo(this.homeTeamLogo, itemHomeTeamLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeTeamName, itemHomeTeamName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.place, itemVenue);
            // The tickets button receives the negated flag: hasTicketsButton false passes true,
            // and true passes false.
            com.galvimex.coreui.utils.BindingFunctionsKt.bindIsInvisible(this.ticketsButton, invisibleHasTicketsButtonBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemTime);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The same listener object is set on each full invalidation. It holds no item, because
            // it reads the item at click time.
            this.ticketsButton.setOnClickListener(mCallback4);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.cylario.squad.rankings.calendar.models.RankingsMatchUI item = mItem;


        // item != null
        boolean itemOnTicketsButtonJavaLangObjectNull = false;



        // Reads the item once at click time. If none is set, the click is ignored.
        itemOnTicketsButtonJavaLangObjectNull = (item) != (null);
        if (itemOnTicketsButtonJavaLangObjectNull) {


            // There is no sourceId check because this row has a single callback, so every click
            // runs the tickets handler.
            item.onTicketsButtonClick();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
