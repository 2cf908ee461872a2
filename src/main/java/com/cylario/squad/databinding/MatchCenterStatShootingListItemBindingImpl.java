/*
 * Binds a MatchCenterShootingStatUI item onto the shooting-stats list item layout. The public
 * constructor has mapBindings collect 23 views into an array. The private constructor hands most
 * of them to the base class, keeps the four CircularStatInfoView views itself, clears their tags
 * and calls invalidateAll. setItem (or setVariable) stores the item and sets bit 0 of mDirtyFlags,
 * while invalidateAll sets bit 1, and both request a rebind. executeBindings later takes and
 * clears the flags under the object lock, reads ten StatValue getters and two String getters from
 * the item, and pushes them into the stat views and the two total text views.
 */
package com.cylario.squad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylario.squad.BR;
import com.cylario.squad.R;

public class MatchCenterStatShootingListItemBindingImpl extends MatchCenterStatShootingListItemBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots for views found by id rather than by a binding tag: slots
        // 13 to 22. Slots 0 to 12 are the tagged views that receive data.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView8, 13);
        sViewsWithIds.put(R.id.homeGuideLine, 14);
        sViewsWithIds.put(R.id.awayGuideLine, 15);
        sViewsWithIds.put(R.id.textView16, 16);
        sViewsWithIds.put(R.id.guideline7, 17);
        sViewsWithIds.put(R.id.imageView6, 18);
        sViewsWithIds.put(R.id.imageView5, 19);
        sViewsWithIds.put(R.id.guideline4, 20);
        sViewsWithIds.put(R.id.imageView8, 21);
        sViewsWithIds.put(R.id.imageView7, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The four circular stat views are kept only in this class as private fields, so only
     * executeBindings writes to them.
     */
    @NonNull
    private final com.cylario.squad.views.CircularStatInfoView mboundView10;
    @NonNull
    private final com.cylario.squad.views.CircularStatInfoView mboundView11;
    @NonNull
    private final com.cylario.squad.views.CircularStatInfoView mboundView12;
    @NonNull
    private final com.cylario.squad.views.CircularStatInfoView mboundView9;

    /**
     * The count 23 sizes the array that mapBindings fills: slot 0 is the root ConstraintLayout,
     * and 1 to 22 are the child views placed by tag or by sViewsWithIds.
     */
    public MatchCenterStatShootingListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Each array slot is cast to its view type and passed positionally, so the order of arguments
     * must match the base constructor's parameter order, or views land in the wrong fields or fail
     * the cast.
     */
    private MatchCenterStatShootingListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (com.cylario.squad.views.MatchCenterHorizontalStatView) bindings[8]
            , (com.cylario.squad.views.MatchCenterHorizontalStatView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (com.cylario.squad.views.MatchCenterHorizontalStatView) bindings[7]
            , (com.cylario.squad.views.MatchCenterHorizontalStatView) bindings[4]
            , (com.cylario.squad.views.MatchCenterHorizontalStatView) bindings[6]
            , (com.cylario.squad.views.MatchCenterHorizontalStatView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag that mapBindings used to find each bound view, leaving the view's tag
        // free once its slot is known.
        this.blockedAway.setTag(null);
        this.blockedHome.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.cylario.squad.views.CircularStatInfoView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.cylario.squad.views.CircularStatInfoView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.cylario.squad.views.CircularStatInfoView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView9 = (com.cylario.squad.views.CircularStatInfoView) bindings[9];
        this.mboundView9.setTag(null);
        this.offTargetAway.setTag(null);
        this.offTargetHome.setTag(null);
        this.passesOnTargetAway.setTag(null);
        this.passesOnTargetHome.setTag(null);
        this.totalPassesAway.setTag(null);
        this.totalPassesHome.setTag(null);
        // setRootTag ties this binding to the root view. invalidateAll then replaces the all-ones
        // initial flag value with 0x2, so the first executeBindings fills every bound view even
        // before an item is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: any pending 0x1 item flag is dropped, which is harmless because 0x2
     * alone already passes the 0x3 mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is after setItem or invalidateAll and before
     * executeBindings clears the flags. sIncludes is null, so no nested bindings need checking.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.item is accepted; any other id returns false and leaves state untouched. A variable
     * of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.cylario.squad.matchcenter.stats.models.MatchCenterShootingStatUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted and leads executeBindings to push null into every bound view. The field is
     * written before the flag is set, so the rebind that follows reads the new item.
     */
    public void setItem(@Nullable com.cylario.squad.matchcenter.stats.models.MatchCenterShootingStatUI Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Returns false because this binding registers no observable fields (the local field count
     * passed to super is 0), so no field change can trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked block means a setItem racing with this call
        // either lands in this pass or sets a fresh bit for the next one; it is never lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTotalShotsAway = null;
        com.cylario.squad.views.StatValue itemShotsBlockedHome = null;
        com.cylario.squad.views.StatValue itemShotsOutsideBoxHome = null;
        com.cylario.squad.views.StatValue itemShotsFromBoxHome = null;
        com.cylario.squad.views.StatValue itemShotsOutsideBoxAway = null;
        com.cylario.squad.views.StatValue itemShotsBlockedAway = null;
        com.cylario.squad.views.StatValue itemShotsOffTargetAway = null;
        com.cylario.squad.views.StatValue itemShotsOnTargetHome = null;
        com.cylario.squad.views.StatValue itemShotsOnTargetAway = null;
        java.lang.String itemTotalShotsHome = null;
        com.cylario.squad.views.StatValue itemShotsOffTargetHome = null;
        com.cylario.squad.views.StatValue itemShotsFromBoxAway = null;
        // Reads mItem once into a local, so every getter below uses the same item even if setItem
        // runs meanwhile.
        com.cylario.squad.matchcenter.stats.models.MatchCenterShootingStatUI item = mItem;

        // 0x3 covers both bits: after setItem the flags are 0x1 (0x1 & 0x3 = 1), and after
        // invalidateAll they are 0x2 (0x2 & 0x3 = 2). Either way the values are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, every local keeps its null default, and the block below clears
                // the views instead of skipping them.
                if (item != null) {
                    // read item.totalShotsAway
                    itemTotalShotsAway = item.getTotalShotsAway();
                    // read item.shotsBlockedHome
                    itemShotsBlockedHome = item.getShotsBlockedHome();
                    // read item.shotsOutsideBoxHome
                    itemShotsOutsideBoxHome = item.getShotsOutsideBoxHome();
                    // read item.shotsFromBoxHome
                    itemShotsFromBoxHome = item.getShotsFromBoxHome();
                    // read item.shotsOutsideBoxAway
                    itemShotsOutsideBoxAway = item.getShotsOutsideBoxAway();
                    // read item.shotsBlockedAway
                    itemShotsBlockedAway = item.getShotsBlockedAway();
                    // read item.shotsOffTargetAway
                    itemShotsOffTargetAway = item.getShotsOffTargetAway();
                    // read item.shotsOnTargetHome
                    itemShotsOnTargetHome = item.getShotsOnTargetHome();
                    // read item.shotsOnTargetAway
                    itemShotsOnTargetAway = item.getShotsOnTargetAway();
                    // read item.totalShotsHome
                    itemTotalShotsHome = item.getTotalShotsHome();
                    // read item.shotsOffTargetHome
                    itemShotsOffTargetHome = item.getShotsOffTargetHome();
                    // read item.shotsFromBoxAway
                    itemShotsFromBoxAway = item.getShotsFromBoxAway();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.blockedAway.setStatValue(itemShotsBlockedAway);
            this.blockedHome.setStatValue(itemShotsBlockedHome);
            // The circular views take the inside and outside box counts: mboundView9 gets shots
            // from the box and mboundView10 outside the box for home, and mboundView11 and
            // mboundView12 the same pair for away.
            this.mboundView10.setStatValue(itemShotsOutsideBoxHome);
            this.mboundView11.setStatValue(itemShotsFromBoxAway);
            this.mboundView12.setStatValue(itemShotsOutsideBoxAway);
            this.mboundView9.setStatValue(itemShotsFromBoxHome);
            this.offTargetAway.setStatValue(itemShotsOffTargetAway);
            this.offTargetHome.setStatValue(itemShotsOffTargetHome);
            // The passesOnTarget views receive the shots-on-target StatValues, and the totalPasses
            // text views below receive the total shots strings.
            this.passesOnTargetAway.setStatValue(itemShotsOnTargetAway);
            this.passesOnTargetHome.setStatValue(itemShotsOnTargetHome);
            // TextViewBindingAdapter.setText leaves the TextView alone when the new text equals
            // the current one, which avoids needless relayout when a rebind repeats the same
            // totals.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPassesAway, itemTotalShotsAway);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPassesHome, itemTotalShotsHome);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
