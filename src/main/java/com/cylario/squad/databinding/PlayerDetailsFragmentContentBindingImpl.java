/*
 * Binds a PlayerHeaderDetailsUI header into a player_details_header_list_item layout included
 * inside the collapsing toolbar. The app bar, toolbar, tab layout and ViewPager are only looked
 * up, not bound. The included layout has its own binding, mboundView1, and invalidateAll,
 * hasPendingBindings and setLifecycleOwner each reach it as well. A pass through executeBindings
 * takes the dirty bits and, when they call for it, hands the header to the included binding's
 * setItem. It then makes the included binding run its own pending work at once.
 */
package com.cylario.squad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.BR;
import com.cylario.squad.R;

public class PlayerDetailsFragmentContentBindingImpl extends PlayerDetailsFragmentContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the include sits inside the view at slot 1 (the collapsing toolbar), and
        // its binding is stored at slot 2 of the same array.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"player_details_header_list_item"},
            new int[] {2},
            new int[] {com.cylario.squad.R.layout.player_details_header_list_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions take slots 3 to 6; slot 0 is the root coordinator.
        sViewsWithIds.put(R.id.appbarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }
    @NonNull
    private final com.cylario.squad.databinding.PlayerDetailsHeaderListItemBinding mboundView1;

    public PlayerDetailsFragmentContentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PlayerDetailsFragmentContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.galvimex.coreui.views.SemiCircleTabLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        // Only the collapsing toolbar and the root coordinator have their tags cleared; the views
        // found by id are left as they are.
        this.collapsingToolbar.setTag(null);
        this.coordinator.setTag(null);
        this.mboundView1 = (com.cylario.squad.databinding.PlayerDetailsHeaderListItemBinding) bindings[2];
        // Records this binding as the container of the included one, tying the included binding's
        // rebinds to this binding.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full refresh also redraws the header views
        // even when the header object is unchanged.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued only in the included binding still counts as pending here.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.playerDetailsHeader is accepted; any other id returns false.
        if (BR.playerDetailsHeader == variableId) {
            setPlayerDetailsHeader((com.cylario.squad.players.details.common.models.PlayerHeaderDetailsUI) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPlayerDetailsHeader(@Nullable com.cylario.squad.players.details.common.models.PlayerHeaderDetailsUI PlayerDetailsHeader) {
        // Null is allowed and is passed on unchanged to the included binding's setItem in the next
        // pass.
        this.mPlayerDetailsHeader = PlayerDetailsHeader;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.playerDetailsHeader);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header binding uses the same lifecycle owner as this one.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylario.squad.players.details.common.models.PlayerHeaderDetailsUI playerDetailsHeader = mPlayerDetailsHeader;

        // Example: after setPlayerDetailsHeader the flags are 0x1, and 0x1 & 0x3 = 1, so the
        // header is pushed to the included binding; a pass with no bits set skips the push.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setItem(playerDetailsHeader);
        }
        // Runs on every pass, whatever the flags, so work queued inside the included layout,
        // including the setItem just above, is applied in this same pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerDetailsHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
