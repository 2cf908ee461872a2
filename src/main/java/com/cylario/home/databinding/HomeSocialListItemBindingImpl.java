/*
 * Pushes a HomeSocialUi into the layout's only view, a HomeSocialView that is also the root.
 * setItem and invalidateAll set bits in mDirtyFlags and call requestRebind. The later
 * executeBindings pass reads and clears those bits under the object's lock, then hands
 * item.getSocial() to the view. Because setters and the binding pass share mDirtyFlags, every read
 * and write of it is synchronized.
 */
package com.cylario.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylario.core.repositories.kentico.SocialEntity;
import com.cylario.home.BR;
import com.cylario.home.home.models.HomeSocialUi;
import com.cylario.home.home.views.HomeSocialView;

public class HomeSocialListItemBindingImpl extends HomeSocialListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final HomeSocialView socialView;

  /**
   * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with 0x2;
   * bit 0x1 means the item changed, bit 0x2 means rebind everything.
   */
  private long mDirtyFlags = -1;
  public HomeSocialListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot is requested: with no includes and no extra ids, slot 0 holds the root
    // HomeSocialView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private HomeSocialListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.socialView = (HomeSocialView) bindings[0];
    // Drops the view's layout tag once it has been mapped to its slot.
    this.socialView.setTag(null);
    setRootTag(root);
    // Forces a first pass that pushes the current mItem, null at this point, into the view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only BR.item is accepted; any other id returns false, telling the caller the variable does
    // not belong to this layout.
    if (BR.item == variableId) {
      setItem((HomeSocialUi) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable HomeSocialUi Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The layout observes no fields, so no field change ever triggers a rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HomeSocialUi item = mItem;
    SocialEntity itemSocial = null;

    // Mask 0x3 covers both bits, e.g. 0x2 right after construction still passes, and with a null
    // item the view receives setSocial(null).
    if ((dirtyFlags & 0x3L) != 0) {
          if (item != null) {
              // read item.social
              itemSocial = item.getSocial();
          }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.socialView.setSocial(itemSocial);
    }
  }
}
