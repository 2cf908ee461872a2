/*
 * Concrete binding for the match list row. It maps the inflated views and four included layouts
 * into fields and records pending changes in mDirtyFlags. In executeBindings it pushes fields of
 * the HomeMatchDataUi item into button visibilities and into each include. setItem and
 * invalidateAll only set flags and request a rebind; executeBindings later clears the flags,
 * updates this row, then runs the includes' bindings so the whole row updates in one pass. The
 * lifecycle owner, invalidation and pending-binding checks are all forwarded to the four includes.
 */
package com.cylario.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.home.BR;

public class HomeMatchListItemBindingImpl extends HomeMatchListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots: the root at index 0, expression-bound buttons at 1 and 2, id-only
        // views at 4 to 6, and the four included layouts at 7 to 10, all placed directly under the
        // root.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"include_home_matchday_stat", "man_of_match_home_include", "man_of_match_final_include", "include_home_pre_match_ad"},
            new int[] {7, 8, 9, 10},
            new int[] {com.cylario.home.R.layout.include_home_matchday_stat, com.cylario.home.R.layout.man_of_match_home_include, com.cylario.home.R.layout.man_of_match_final_include, com.cylario.home.R.layout.include_home_pre_match_ad});
        // Maps each view that has an id but no expression to its slot index, so the constructor
        // can fetch it from the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylario.home.R.id.arrowDown, 4);
        sViewsWithIds.put(com.cylario.home.R.id.matchView, 5);
        sViewsWithIds.put(com.cylario.home.R.id.matchCenter, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 means item changed and 0x2 means full invalidation. Starting at -1 forces the first
     * bind.
     */
    private long mDirtyFlags = -1L;

    public HomeMatchListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeMatchListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices must match the tables above: matchReport is slot 1, liveAudio slot 2,
        // arrowDown slot 4, matchView slot 5 and the ad include slot 10.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[4]
            , (com.cylario.home.databinding.IncludeHomePreMatchAdBinding) bindings[10]
            , (com.cylario.home.databinding.IncludeHomeMatchdayStatBinding) bindings[7]
            , (com.cylario.home.databinding.ManOfMatchHomeIncludeBinding) bindings[8]
            , (com.cylario.home.databinding.ManOfMatchFinalIncludeBinding) bindings[9]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[1]
            , (com.cylario.home.home.views.HomeMatchView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each include is registered as a contained binding, so its rebind requests go through
        // this binding.
        setContainedBinding(this.homeMatchAd);
        setContainedBinding(this.homeMatchStats);
        setContainedBinding(this.homeMatchVote);
        setContainedBinding(this.homeMatchVoteResults);
        this.liveAudio.setTag(null);
        this.matchReport.setTag(null);
        setRootTag(root);
        // Sets 0x2 and requests a rebind, so the first executeBindings runs even before any item
        // is set. That first pass binds null, which hides both buttons and the ad.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setItem and executeBindings also change under the
        // same monitor.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        homeMatchStats.invalidateAll();
        homeMatchVote.invalidateAll();
        homeMatchVoteResults.invalidateAll();
        homeMatchAd.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this row has flags set or any include still has pending work; the includes
     * are checked outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (homeMatchStats.hasPendingBindings()) {
            return true;
        }
        if (homeMatchVote.hasPendingBindings()) {
            return true;
        }
        if (homeMatchVoteResults.hasPendingBindings()) {
            return true;
        }
        if (homeMatchAd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.item is accepted. Any other id returns false without changing state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.cylario.home.home.models.HomeMatchDataUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylario.home.home.models.HomeMatchDataUi Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so both bits can be set at once.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the item property are notified before the rebind runs.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        homeMatchStats.setLifecycleOwner(lifecycleOwner);
        homeMatchVote.setLifecycleOwner(lifecycleOwner);
        homeMatchVoteResults.setLifecycleOwner(lifecycleOwner);
        homeMatchAd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setItem that arrives during the bind
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylario.home.home.models.HomeMatchDataUi item = mItem;
        // The 0x3 mask accepts either bit. The initial -1, 0x1 after setItem and 0x2 after
        // invalidateAll all pass, while 0 skips the update.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item hides both buttons. For example, an item with isMatchReportVisible true
            // and isLiveButtonVisible false shows only matchReport.
            this.matchReport.setVisibility(item != null && item.isMatchReportVisible() ? View.VISIBLE : View.GONE);
            this.liveAudio.setVisibility(item != null && item.isLiveButtonVisible() ? View.VISIBLE : View.GONE);
            this.homeMatchStats.setItem(item != null ? item.getStat() : null);
            this.homeMatchVote.setItem(item != null ? item.getManOfMatchHomeUi() : null);
            this.homeMatchVoteResults.setItem(item != null ? item.getManOfMatchHomeUi() : null);
            this.homeMatchAd.setItem(item != null ? item.getAddUi() : null);
            // The ad include is hidden when there is no item or when getAddUi returns null, and
            // shown otherwise.
            this.homeMatchAd.getRoot().setVisibility(item != null && item.getAddUi() != null ? View.VISIBLE : View.GONE);
        }
        // Runs after the setItem calls above, so each include binds the values it was just given
        // within this same pass.
        executeBindingsOn(homeMatchStats);
        executeBindingsOn(homeMatchVote);
        executeBindingsOn(homeMatchVoteResults);
        executeBindingsOn(homeMatchAd);
    }
}
