/*
 * Copies a StandingsUI into one standings row. Eight TextViews get position, short name, played,
 * win, draw, lose, goal difference and points. One ImageView is tinted with
 * standingEvolutionColor, another gets the logo through loadTeamLogo, and the root's activated
 * state follows item.activated. It uses the same dirty-flag scheme as the header row: setItem sets
 * 0x1, invalidateAll sets 0x2, and executeBindings takes and clears the flags under the lock
 * before rewriting every view. The constructor calls invalidateAll, so the first pass runs even
 * with no item.
 */
package com.cylario.squad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylario.squad.BR;
import com.cylario.squad.rankings.standings.models.StandingsUI;

public class StandingListItemBindingImpl extends StandingListItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    // state field
    private long mDirtyFlags = -1L;

    public StandingListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven indexed views: 0 is the root, 1 position, 2 and 3 the two ImageViews, 4 name, 5
        // points, 6 played, 7 win, 8 draw, 9 lose and 10 diff.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private StandingListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow the base constructor's parameter order (diff, draw, lose, name,
        // played, points, position, win). For example, diff is bindings[10] and position is
        // bindings[1].
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
        );
        this.diff.setTag(null);
        this.draw.setTag(null);
        this.lose.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.name.setTag(null);
        this.played.setTag(null);
        this.points.setTag(null);
        this.position.setTag(null);
        this.win.setTag(null);
        setRootTag(root);
        // Invalidate through prepare binding if needed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1 bit. That loses nothing, because executeBindings tests
            // both bits with the 0x3 mask.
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
            // A value of another type fails this cast with ClassCastException. Ids other than
            // BR.item return false and change nothing.
            setItem((StandingsUI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable StandingsUI Item) {
        this.mItem = Item;
        synchronized (this) {
            // ORing keeps a queued 0x2 refresh bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the field count is 0), so this never requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock. A setItem that arrives later sets its bit
        // again and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemStandingEvolutionColor = 0;
        java.lang.String itemGoalDiff = null;
        java.lang.String itemDraw = null;
        java.lang.String itemLose = null;
        java.lang.String itemShortName = null;
        java.lang.String itemPlayed = null;
        java.lang.String itemWin = null;
        java.lang.String itemLogo = null;
        boolean itemActivated = false;
        java.lang.String itemPosition = null;
        java.lang.String itemPoints = null;
        StandingsUI item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {


            // When item is null, the texts stay null, the color stays 0 and activated stays false,
            // and all of them are still written to the views below.
            if (item != null) {
                // read item.goalDiff
                itemGoalDiff = item.getGoalDiff();
                // read item.draw
                itemDraw = item.getDraw();
                // read item.lose
                itemLose = item.getLose();
                // read item.shortName
                itemShortName = item.getShortName();
                // read item.played
                itemPlayed = item.getPlayed();
                // read item.win
                itemWin = item.getWin();
                // read item.logo
                itemLogo = item.getLogo();
                // read item.activated
                itemActivated = item.isActivated();
                // read item.position
                itemPosition = item.getPosition();
                // read item.points
                itemPoints = item.getPoints();
                // read item.standingEvolutionColor
                itemStandingEvolutionColor = item.getStandingEvolutionColor();
            }
        }
        // Example: setItem leaves 0x1, and 0x1 & 0x3 is non-zero, so every setter below runs. No
        // view is updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.diff, itemGoalDiff);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.draw, itemDraw);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lose, itemLose);
            // Passes the color int unchanged to tintImageResource. It is 0 when there is no item.
            com.galvimex.coreui.utils.BindingFunctionsKt.tintImageResource(this.mboundView2, itemStandingEvolutionColor);
            // Hands the logo string to loadTeamLogo. It is null when there is no item.
            com.cylario.squad.rankings.calendar.bindings.BindingsAdapterKt.loadTeamLogo(this.mboundView3, itemLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemShortName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.played, itemPlayed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.points, itemPoints);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.position, itemPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.win, itemWin);
            // View.setActivated exists only from API level 11, so the call is skipped on builds
            // below that.
            if (getBuildSdkInt() >= 11) {
                mboundView0.setActivated(itemActivated);
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
