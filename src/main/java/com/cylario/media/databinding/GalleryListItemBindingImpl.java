/*
 * Keeps the gallery row's root view in step with its GalleryUI item through dirty flags. setItem
 * records the item and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings runs after a
 * rebind request, reads and clears the flags under the lock, and hands the item to the root view's
 * setGallery when either bit was set. The root is the only bound view, so the binding array has
 * one slot.
 */
package com.cylario.media.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylario.media.BR;

public class GalleryListItemBindingImpl extends GalleryListItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @androidx.annotation.NonNull
  private final com.cylario.media.gallery.cell.GalleryListItemView mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings is true even before the constructor's
   * invalidateAll replaces the value with 0x2.
   */
  private long mDirtyFlags = -1L;
  public GalleryListItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private GalleryListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      );
    this.mboundView0 = (com.cylario.media.gallery.cell.GalleryListItemView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone still passes the 0x3
        // mask in executeBindings.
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
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((com.cylario.media.gallery.models.GalleryUI) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@androidx.annotation.Nullable com.cylario.media.gallery.models.GalleryUI item) {
    this.mItem = item;
    synchronized(this) {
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
      // Cleared inside the lock, so a setItem that arrives during binding sets 0x1 again and is
      // picked up by the next pass.
      mDirtyFlags = 0;
    }
    com.cylario.media.gallery.models.GalleryUI item = mItem;
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView0.setGallery(item);
    }
  }
}
