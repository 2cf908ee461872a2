/*
 * Concrete binding for the lineups player row. It looks up nine views, eight of them tagged plus
 * an id-only guideline, and on each rebind it reads every field of the
 * MatchCenterLineupsPlayersUI. From those fields it builds the number strings and visibility flags
 * and writes them to both the home and the away side. setItem and invalidateAll only set dirty
 * bits and request a rebind, and executeBindings reads and clears the mask under lock before it
 * touches any view. A null item reads as having no home player and no away player.
 */
package com.cylario.squad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylario.squad.BR;
import com.cylario.squad.R;
import com.galvimex.coreui.utils.BindingFunctionsKt;

public class MatchCenterLineupsPlayersListItemBindingImpl extends MatchCenterLineupsPlayersListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The guideline has an id but no binding tag, so this map puts it in slot 9, after the
        // tagged views in slots 0 to 8.
        sViewsWithIds.put(R.id.mid, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MatchCenterLineupsPlayersListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, eight tagged child views at 1 to 8, and the guideline at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MatchCenterLineupsPlayersListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (com.cylario.squad.matchcenter.lineups.views.LineupsIconsContainer) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.cylario.squad.matchcenter.lineups.views.LineupsIconsContainer) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            );
        this.awayImage.setTag(null);
        this.awayPlayerIcons.setTag(null);
        this.awayPlayerName.setTag(null);
        this.awayPlayerNumber.setTag(null);
        this.homePlayerIcons.setTag(null);
        this.homePlayerName.setTag(null);
        this.homePlayerNumber.setTag(null);
        this.imageHome.setTag(null);
        // The root ConstraintLayout is kept private; the abstract parent exposes only the child
        // views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing, which replaces the all-ones starting mask;
                // executeBindings handles 0x2 the same as 0x1.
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
        if (BR.item == variableId) {
            setItem((com.cylario.squad.matchcenter.lineups.MatchCenterLineupsPlayersUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylario.squad.matchcenter.lineups.MatchCenterLineupsPlayersUI Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets the item bit under the lock that executeBindings uses to read and clear the
            // mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String homePlayerName = null;
        boolean homeLayoutInvisible = false;
        java.lang.String javaLangStringHomePlayerNumberJavaLangStringHomePlayerShirt = null;
        java.lang.String homePlayerShirt = null;
        java.util.List<java.lang.Object> awayPlayerIcons = null;
        java.lang.String awayPlayerName = null;
        java.lang.String javaLangStringAwayPlayerNumberAwayPlayerShirt = null;
        java.util.List<java.lang.Object> homePlayerIcons = null;
        boolean hasAwayPlayer = false;
        boolean hasHomePlayer = false;
        boolean awayLayoutInvisible = false;
        java.lang.String awayPlayerShirt = null;
        // Read once into a local, so that all the getters below use one item.
        com.cylario.squad.matchcenter.lineups.MatchCenterLineupsPlayersUI item = mItem;
        boolean awayIconsContainerViewVisibilityBooleanTrueViewGONEViewVISIBLE = false;
        boolean homeIconsContainerViewVisibilityBooleanTrueViewGONEViewVISIBLE = false;
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                // With no item every local keeps its default, so hasHomePlayer and hasAwayPlayer
                // stay false and both sides later get an invisible flag of true.
                if(item != null) {
                    // read item.homePlayerShirt
                    homePlayerShirt = item.getHomePlayerShirt();
                    // read item.hasAwayPlayer
                    hasAwayPlayer = item.getHasAwayPlayer();
                    // read item.hasHomePlayer
                    hasHomePlayer = item.getHasHomePlayer();
                    // read item.homePlayerName
                    homePlayerName = item.getHomePlayerName();
                    // read item.awayPlayerIcons
                    awayPlayerIcons = item.getAwayPlayerIcons();
                    // read item.homePlayerIcons
                    homePlayerIcons = item.getHomePlayerIcons();
                    // read item.awayPlayerShirt
                    awayPlayerShirt = item.getAwayPlayerShirt();
                    // read item.awayPlayerName
                    awayPlayerName = item.getAwayPlayerName();
                }


                // read item.homePlayerShirt + " -"
                javaLangStringHomePlayerNumberJavaLangStringHomePlayerShirt = (homePlayerShirt) + (" -");
                // read !item.hasAwayPlayer
                awayLayoutInvisible = !hasAwayPlayer;
                // read !item.hasHomePlayer
                homeLayoutInvisible = !hasHomePlayer;
                // read "- " + item.awayPlayerShirt
                javaLangStringAwayPlayerNumberAwayPlayerShirt = ("- ") + (awayPlayerShirt);

                // icon containers are shown only when they have icons
                awayIconsContainerViewVisibilityBooleanTrueViewGONEViewVISIBLE = (awayPlayerIcons != null ? awayPlayerIcons.size() : 0) != 0;
                // A null list counts as size 0. For example, two icons give 2 != 0, which is true,
                // while an empty or null list gives false.
                homeIconsContainerViewVisibilityBooleanTrueViewGONEViewVISIBLE = (homePlayerIcons != null ? homePlayerIcons.size() : 0) != 0;
            }
        }
        // Every view write below runs when either dirty bit is set, with no per-field skipping, so
        // any setItem rewrites the whole row.
        if ((dirtyFlags & 0x3L) != 0) {

            // The away image, name and number all take the same flag, !hasAwayPlayer, while the
            // icon container follows its own list size instead.
            BindingFunctionsKt.bindIsInvisible(this.awayImage, awayLayoutInvisible);
            this.awayPlayerIcons.setIcons(awayPlayerIcons);
            BindingFunctionsKt.viewVisibility(this.awayPlayerIcons, awayIconsContainerViewVisibilityBooleanTrueViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.awayPlayerName, awayPlayerName);
            BindingFunctionsKt.bindIsInvisible(this.awayPlayerName, awayLayoutInvisible);
            // The text is "- " followed by the shirt, so shirt "10" gives "- 10"; the home side
            // puts the dash after the shirt.
            TextViewBindingAdapter.setText(this.awayPlayerNumber, javaLangStringAwayPlayerNumberAwayPlayerShirt);
            BindingFunctionsKt.bindIsInvisible(this.awayPlayerNumber, awayLayoutInvisible);
            this.homePlayerIcons.setIcons(homePlayerIcons);
            BindingFunctionsKt.viewVisibility(this.homePlayerIcons, homeIconsContainerViewVisibilityBooleanTrueViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.homePlayerName, homePlayerName);
            BindingFunctionsKt.bindIsInvisible(this.homePlayerName, homeLayoutInvisible);
            // For shirt "7" this shows "7 -", the mirror of the away side's "- 7".
            TextViewBindingAdapter.setText(this.homePlayerNumber, javaLangStringHomePlayerNumberJavaLangStringHomePlayerShirt);
            BindingFunctionsKt.bindIsInvisible(this.homePlayerNumber, homeLayoutInvisible);
            // The home image uses the home flag, so it follows hasHomePlayer in the same way as
            // the home name and number.
            BindingFunctionsKt.bindIsInvisible(this.imageHome, homeLayoutInvisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
