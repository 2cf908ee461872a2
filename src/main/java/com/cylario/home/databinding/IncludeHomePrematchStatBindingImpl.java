/*
 * Implements the prematch stat binding: it maps the 18 bound slots of the layout into fields,
 * links the two nested title bindings and pushes HomePrematchStatUi values into the views. All
 * shared state sits in the mDirtyFlags bitmask. setItem and invalidateAll set bits and request a
 * rebind, and executeBindings later snapshots and clears the mask under the object lock. It then
 * reads the item's getters once and updates only the view groups whose bits are set. The fixed
 * resource strings are written only after a full invalidation, and each pass ends by running the
 * pending bindings of both nested title bindings.
 */
package com.cylario.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.home.BR;
import com.cylario.home.R;

public class IncludeHomePrematchStatBindingImpl extends IncludeHomePrematchStatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 18 slots in all. Slot 0 is the root ConstraintLayout, 1 to 10 are tagged views
        // with expressions, 11 and 12 are the included title layouts, and 13 to 17 are views found
        // only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Both includes sit under root slot 0 and use the same include_home_stat_title layout.
        // They land at indices 11 and 12, which become gamesStatTitle and playerToWatchTitle.
        sIncludes.setIncludes(0, 
            new String[] {"include_home_stat_title", "include_home_stat_title"},
            new int[] {11, 12},
            new int[] {com.cylario.home.R.layout.include_home_stat_title, com.cylario.home.R.layout.include_home_stat_title});
        // These views have an id but no binding expression. They are looked up by id into slots 13
        // to 17, and the constructor clears no tag on them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylario.home.R.id.clashesBackground, 13);
        sViewsWithIds.put(com.cylario.home.R.id.matchesCenter, 14);
        sViewsWithIds.put(com.cylario.home.R.id.textView22, 15);
        sViewsWithIds.put(com.cylario.home.R.id.guideline8, 16);
        sViewsWithIds.put(com.cylario.home.R.id.playerBackground, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.cylario.home.home.views.HorizontalTextStatView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the root view once and fills the 18-slot array; the private constructor
     * then casts each slot to its field type.
     */
    public IncludeHomePrematchStatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private IncludeHomePrematchStatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observed fields, and it matches localFieldId cases 0 and 1
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (com.cylario.squad.views.chart.ChartView) bindings[3]
            , (android.view.View) bindings[13]
            , (com.cylario.home.databinding.IncludeHomeStatTitleBinding) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (com.cylario.home.home.views.HorizontalTextStatView) bindings[2]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.cylario.home.databinding.IncludeHomeStatTitleBinding) bindings[12]
            , (com.cylario.home.home.views.HorizontalTextStatView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the lookup tag on each view with an expression once it has been mapped to a slot.
        this.chartView.setTag(null);
        // Links the nested title binding to this one as its container, so rebinding can be driven
        // from this binding.
        setContainedBinding(this.gamesStatTitle);
        this.goals.setTag(null);
        this.horizontalTextStatView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.cylario.home.home.views.HorizontalTextStatView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.playerImage.setTag(null);
        this.playerName.setTag(null);
        setContainedBinding(this.playerToWatchTitle);
        this.textView12.setTag(null);
        this.textView21.setTag(null);
        this.textView25.setTag(null);
        // Records this binding on the root view, so a later lookup of the binding for that root
        // can find it.
        setRootTag(root);
        // Sets the first dirty state, so the first executeBindings writes every view, the constant
        // title strings included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit. The item block tests the mask 0xc (0x4 | 0x8),
                // so this one bit also forces all item values to be bound again.
                mDirtyFlags = 0x8L;
        }
        // Nested bindings are invalidated too, so they also rebind their title text on the next
        // pass.
        gamesStatTitle.invalidateAll();
        playerToWatchTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending here, because executeBindings
        // runs those bindings as well.
        if (gamesStatTitle.hasPendingBindings()) {
            return true;
        }
        if (playerToWatchTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is recognised; any other id returns false and leaves the state
        // untouched.
        if (BR.item == variableId) {
            setItem((com.cylario.home.home.models.HomePrematchStatUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylario.home.home.models.HomePrematchStatUi Item) {
        // The field is assigned before the flag is set. executeBindings reads mItem after taking
        // its flag snapshot, so it sees this value.
        this.mItem = Item;
        synchronized(this) {
            // OR keeps the other pending bits. A pending 0x8 from invalidateAll plus this 0x4
            // gives 0xc, so both groups rebind in one pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        // This schedules executeBindings instead of running it now. Several setItem calls before
        // the next pass collapse into one bind that uses the last item.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both nested bindings, so all three bindings share one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        gamesStatTitle.setLifecycleOwner(lifecycleOwner);
        playerToWatchTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the two nested title bindings. Any other id is ignored and reported as
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeGamesStatTitle((com.cylario.home.databinding.IncludeHomeStatTitleBinding) object, fieldId);
            case 1 :
                return onChangePlayerToWatchTitle((com.cylario.home.databinding.IncludeHomeStatTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGamesStatTitle(com.cylario.home.databinding.IncludeHomeStatTitleBinding GamesStatTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; returning true tells the runtime to
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerToWatchTitle(com.cylario.home.databinding.IncludeHomeStatTitleBinding PlayerToWatchTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock. A setItem that arrives during binding
        // then sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLossLabel = null;
        java.lang.String itemPlayerStatValue = null;
        java.util.List<com.cylario.squad.views.chart.ChartValue> itemChartValues = null;
        com.cylario.home.home.models.HomePrematchStatUi item = mItem;
        java.lang.String itemTotalMatches = null;
        java.lang.String itemDrawsLabel = null;
        java.lang.String itemPlayerStatName = null;
        java.lang.String itemPlayerName = null;
        java.lang.String itemPlayerImage = null;
        java.lang.String itemWinsLabel = null;

        // 0xc is 0x4 (new item) or 0x8 (full invalidation); either one requires every item getter
        // to be read again.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null item all locals stay null, so the text views receive null text and
                // the chart, stat and image adapters receive null values.
                if (item != null) {
                    // read item.lossLabel
                    itemLossLabel = item.getLossLabel();
                    // read item.playerStatValue
                    itemPlayerStatValue = item.getPlayerStatValue();
                    // read item.chartValues
                    itemChartValues = item.getChartValues();
                    // read item.totalMatches
                    itemTotalMatches = item.getTotalMatches();
                    // read item.drawsLabel
                    itemDrawsLabel = item.getDrawsLabel();
                    // read item.playerStatName
                    itemPlayerStatName = item.getPlayerStatName();
                    // read item.playerName
                    itemPlayerName = item.getPlayerName();
                    // read item.playerImage
                    itemPlayerImage = item.getPlayerImage();
                    // read item.winsLabel
                    itemWinsLabel = item.getWinsLabel();
                }
        }
        // The views are written under the same condition as the reads, so one pass always applies
        // a single snapshot of the item to all of them.
        if ((dirtyFlags & 0xcL) != 0) {

            this.chartView.setChartValues(itemChartValues);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goals, itemPlayerStatValue);
            this.horizontalTextStatView.setValue(itemLossLabel);
            this.mboundView5.setValue(itemDrawsLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemPlayerStatName);
            com.cylario.home.utils.BindingAdaptersKt.loadSmallPlayerImage(this.playerImage, itemPlayerImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerName, itemPlayerName);
            this.textView12.setValue(itemWinsLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView21, itemTotalMatches);
        }
        // The resource strings do not depend on the item, so they are set only on a full
        // invalidation (0x8) and not on each setItem.
        if ((dirtyFlags & 0x8L) != 0) {

            this.gamesStatTitle.setItem(getRoot().getResources().getString(R.string.home_prematch_all_clashes));
            this.playerToWatchTitle.setItem(getRoot().getResources().getString(R.string.home_prematch_player_to_watch));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView25, textView25.getResources().getString(R.string.home_match_playertowatch_matches_format_android));
        }
        // The nested bindings run after their titles were set above, so the new strings reach
        // their views in this same pass.
        executeBindingsOn(gamesStatTitle);
        executeBindingsOn(playerToWatchTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gamesStatTitle
        flag 1 (0x2L): playerToWatchTitle
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
