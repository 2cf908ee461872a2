/*
 * Implements the parent menu row binding. It maps three tagged views (root FrameLayout, title text
 * and indicator image) and renders a MenuParentItemUI into them. setItem sets bit 0x1 and
 * invalidateAll sets bit 0x2, and each requests a rebind. executeBindings snapshots and clears
 * those bits under the object lock, then reads title, expanded and subItems once. It writes the
 * title text, the image rotation and the image visibility whenever either bit was set. No fields
 * are observed, so the row only changes when the item is set again or the binding is invalidated.
 */
package com.cylario.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.home.BR;

public class ListItemMenuParentBindingImpl extends ListItemMenuParentBinding  {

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
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 1 shows the item's title.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Slot 2 is rotated by the expanded flag, and its visibility depends on whether the item has a
     * sub-item list.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ListItemMenuParentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root FrameLayout, 1 the title and 2 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemMenuParentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone makes the next pass rebind everything, because executeBindings tests
                // the mask 0x3.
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
            // The cast assumes the caller passes a MenuParentItemUI or null for the item id.
            setItem((com.cylario.home.menu.MenuItemUI.MenuParentItemUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylario.home.menu.MenuItemUI.MenuParentItemUI Item) {
        this.mItem = Item;
        synchronized(this) {
            // The mask is ORed, so a pending invalidation bit survives and both bits are cleared
            // together in the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so field change callbacks never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is cleared under the lock, so a setItem during binding leaves its bit set
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylario.home.menu.MenuItemUI.MenuParentItemUI item = mItem;
        java.util.List<com.cylario.home.menu.MenuItemUI.MenuSubItemUI> itemSubItems = null;
        // These are the defaults bound when item is null: not expanded, no sub-items and a null
        // title.
        boolean itemExpanded = false;
        boolean itemSubItemsNotNull = false;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.subItems
                    itemSubItems = item.getSubItems();
                    // read item.expanded
                    itemExpanded = item.isExpanded();
                    // read item.title
                    itemTitle = item.getTitle();
                }


                // read (item.subItems) != null
                itemSubItemsNotNull = (itemSubItems) != null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            // The rotation adapter receives expanded, and the visibility adapter receives the
            // non-null test, so a null item passes false to both.
            com.cylario.home.menu.DrawerBindingsKt.animatedVerticalRotation(this.mboundView2, itemExpanded);
            com.galvimex.coreui.utils.BindingFunctionsKt.viewVisibility(this.mboundView2, itemSubItemsNotNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
