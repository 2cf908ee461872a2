/*
 * Binds one finished-match row. A RankingsMatchUI item supplies the team names, logos, venue,
 * date, competition text and score, and two buttons send clicks back to the item. setItem stores
 * the item, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later takes and clears those bits under the instance lock and copies item values
 * into the views, attaching the two click listeners only when bit 0x2 was set. Clicks arrive at
 * _internalCallbackOnClick, which reads whatever item is current at click time.
 */
package com.cylario.squad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.BR;
import com.cylario.squad.rankings.calendar.models.RankingsMatchUI;

/**
 * Acts as the click target of both callback objects, which tell the click apart by the source id
 * they were built with.
 */
public class MatchLastResultListItemBindingImpl extends MatchLastResultListItemBinding implements com.cylario.squad.generated.callback.OnClickListener.Listener {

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
     * Click listener with source id 2, used for the match center button; it is built once in the
     * constructor and reused for every item bound to the row.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Click listener with source id 1, used for the match report button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public MatchLastResultListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps eleven slots: slot 0 is the root ConstraintLayout and slots 1 to 10 are the tagged
        // child views. There are no included layouts and no id-mapped views, so every view is
        // found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MatchLastResultListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.cylario.squad.views.ScoreView) bindings[10]
            );
        // Clears the binding tags that mapBindings used to find each view, now that the views are
        // held in fields.
        this.awayTeamLogo.setTag(null);
        this.awayTeamName.setTag(null);
        this.competitionInfo.setTag(null);
        this.date.setTag(null);
        this.homeTeamLogo.setTag(null);
        this.homeTeamName.setTag(null);
        this.matchCenterButton.setTag(null);
        this.matchReportButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.place.setTag(null);
        this.scoreView.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // listeners
        mCallback3 = new com.cylario.squad.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.cylario.squad.generated.callback.OnClickListener(this, 1);
        // Ends with a full invalidation (bit 0x2), so the first executeBindings pass both fills
        // the views and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1. No refresh is lost because
                // the 0x3 mask in executeBindings treats 0x2 on its own as a full refresh.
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
        // Accepts only BR.item. Any other id leaves the binding untouched and returns false.
        if (BR.item == variableId) {
            // The cast throws ClassCastException if an object that is not a RankingsMatchUI is
            // passed for BR.item.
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
            // Bit 0x1 alone refreshes the views but skips listener setup: with flags 0x1, 0x1 &
            // 0x2 is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change ever
        // starts a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags inside the lock, so a setItem arriving during the pass sets
        // a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemHomeTeamLogo = null;
        java.lang.String itemAwayTeamShortName = null;
        boolean itemHasMatchReportButton = false;
        boolean invisibleHasMatchReportButtonBoolean = false;
        java.lang.String itemCompetitionInfo = null;
        java.lang.String itemAwayTeamLogo = null;
        com.cylario.squad.rankings.calendar.models.RankingsMatchUI item = mItem;
        java.lang.String itemDate = null;
        java.lang.String itemHomeTeamShortName = null;
        java.lang.String itemVenue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every string stays null and the report flag stays false. The
                // texts are then cleared and the negated flag below becomes true.
                if (item != null) {
                    // read item.homeTeamLogo
                    itemHomeTeamLogo = item.getHomeTeamLogo();
                    // read item.awayTeamShortName
                    itemAwayTeamShortName = item.getAwayTeamShortName();
                    // read item.hasMatchReportButton
                    itemHasMatchReportButton = item.getHasMatchReportButton();
                    // read item.competitionInfo
                    itemCompetitionInfo = item.getCompetitionInfo();
                    // read item.awayTeamLogo
                    itemAwayTeamLogo = item.getAwayTeamLogo();
                    // read item.date
                    itemDate = item.getDate();
                    // read item.homeTeamShortName
                    itemHomeTeamShortName = item.getHomeTeamShortName();
                    // read item.venue
                    itemVenue = item.getVenue();
                }


                // read !item.hasMatchReportButton
                invisibleHasMatchReportButtonBoolean = !itemHasMatchReportButton;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.cylario.squad.rankings.calendar.bindings.BindingsAdapterKt.loadTeamLogo(this.awayTeamLogo, itemAwayTeamLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.awayTeamName, itemAwayTeamShortName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.competitionInfo, itemCompetitionInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, itemDate);
            com.cylario.squad.rankings.calendar.bindings.BindingsAdapterKt.loadTeamLogo(this.homeTeamLogo, itemHomeTeamLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeTeamName, itemHomeTeamShortName);
            // Gives the two buttons opposite flags. With hasMatchReportButton true, the match
            // center button gets true and the report button gets false; with it false, the values
            // are reversed.
            com.galvimex.coreui.utils.BindingFunctionsKt.bindIsInvisible(this.matchCenterButton, itemHasMatchReportButton);
            com.galvimex.coreui.utils.BindingFunctionsKt.bindIsInvisible(this.matchReportButton, invisibleHasMatchReportButtonBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.place, itemVenue);
            // Hands the whole item, which may be null, to ScoreView.
            scoreView.setMatch(item);
        }
        // Listeners are set only on a full invalidation, not on an ordinary item change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.matchCenterButton.setOnClickListener(mCallback3);
            this.matchReportButton.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.cylario.squad.rankings.calendar.models.RankingsMatchUI item = mItem;


        // sourceId is the id given to each callback when it was built: 2 for match center and 1
        // for match report. Any other id does nothing.
        switch(sourceId) {
            case 2: {
                // item != null
                boolean itemOnMatchCenterButtonJavaLangObjectNull = false;



                // Uses the item as read into a local at click time. A click while no item is set
                // is ignored.
                itemOnMatchCenterButtonJavaLangObjectNull = (item) != (null);
                if (itemOnMatchCenterButtonJavaLangObjectNull) {


                    item.onMatchCenterButtonClick();
                }
                break;
            }
            case 1: {
                // item != null
                boolean itemOnMatchReportButtonJavaLangObjectNull = false;



                // Uses the same null guard for the report button. With no item,
                // onMatchReportButtonClick is not called.
                itemOnMatchReportButtonJavaLangObjectNull = (item) != (null);
                if (itemOnMatchReportButtonJavaLangObjectNull) {


                    item.onMatchReportButtonClick();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
