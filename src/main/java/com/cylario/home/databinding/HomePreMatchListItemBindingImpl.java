/*
 * Concrete binding for the pre-match row. It maps nine slots, including a HomeMatchView, two
 * RecentMatchViews and two included layouts, and in executeBindings copies the HomePreMatchDataUi
 * item into them. setItem and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings clears those bits, updates this row's views, hands values to the stat and ad
 * includes, and then runs the includes' bindings in the same pass. The lifecycle owner,
 * invalidation and pending checks are forwarded to both includes.
 */
package com.cylario.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.home.BR;

public class HomePreMatchListItemBindingImpl extends HomePreMatchListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root at 0, bound views at 1 to 4, id-only views at 5 and 6, and the stat
        // and ad includes at 7 and 8, directly under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"include_home_prematch_stat", "include_home_pre_match_ad"},
            new int[] {7, 8},
            new int[] {com.cylario.home.R.layout.include_home_prematch_stat, com.cylario.home.R.layout.include_home_pre_match_ad});
        // arrowDown maps to slot 5 and preview to slot 6, matching the casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylario.home.R.id.arrowDown, 5);
        sViewsWithIds.put(com.cylario.home.R.id.preview, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.cylario.home.home.views.HomeMatchView mboundView1;
    @NonNull
    private final com.cylario.home.home.views.RecentMatchView mboundView2;
    @NonNull
    private final com.cylario.home.home.views.RecentMatchView mboundView3;

    /**
     * Bit 0x1 means item changed and 0x2 means full invalidation. Starting at -1 forces the first
     * bind.
     */
    private long mDirtyFlags = -1L;

    public HomePreMatchListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomePreMatchListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 is passed through unchanged; onFieldChange never reports a
        // change.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (com.cylario.home.databinding.IncludeHomePreMatchAdBinding) bindings[8]
            , (com.cylario.home.databinding.IncludeHomePrematchStatBinding) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.cylario.home.home.views.HomeMatchView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.cylario.home.home.views.RecentMatchView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.cylario.home.home.views.RecentMatchView) bindings[3];
        this.mboundView3.setTag(null);
        // The includes are registered as contained bindings, so their rebind requests go through
        // this binding.
        setContainedBinding(this.homePreMatchAd);
        setContainedBinding(this.player);
        this.program.setTag(null);
        setRootTag(root);
        // Forces the first pass. With no item yet, the program button and the ad are hidden and
        // the match view gets null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Each include is invalidated too, so a full refresh rebinds the whole row.
        player.invalidateAll();
        homePreMatchAd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked only after this row's own flags show nothing pending.
        if (player.hasPendingBindings()) {
            return true;
        }
        if (homePreMatchAd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false and leave the item as it is.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.cylario.home.home.models.HomePreMatchDataUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylario.home.home.models.HomePreMatchDataUi Item) {
        this.mItem = Item;
        synchronized(this) {
            // Adds 0x1 while keeping any pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        player.setLifecycleOwner(lifecycleOwner);
        homePreMatchAd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together under the lock lets a later setItem schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylario.home.home.models.HomePreMatchDataUi item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setMatch(item != null ? item.getMatch() : null);
            // setMatches is called only for a non-null item. A null item therefore leaves both
            // recent-match views showing what they were last given.
            if (item != null) {
                this.mboundView2.setMatches(item.getHomeRecentMatches());
                this.mboundView3.setMatches(item.getAwayRecentMatches());
            }
            // For example, getDisplayMatchProgram true gives VISIBLE; false, or a null item, gives
            // GONE.
            this.program.setVisibility(item != null && item.getDisplayMatchProgram() ? View.VISIBLE : View.GONE);
            this.player.setItem(item != null ? item.getStat() : null);
            this.homePreMatchAd.setItem(item != null ? item.getHomePreMatchAdUi() : null);
            // The ad root is hidden when the item is null or its getHomePreMatchAdUi returns null.
            this.homePreMatchAd.getRoot().setVisibility(item != null && item.getHomePreMatchAdUi() != null ? View.VISIBLE : View.GONE);
        }
        // Runs after the include items above are set, so the includes bind the new values now.
        executeBindingsOn(player);
        executeBindingsOn(homePreMatchAd);
    }
}
