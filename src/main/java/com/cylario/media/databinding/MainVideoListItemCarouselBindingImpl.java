/*
 * Implements the carousel row binding with no bound expressions. The item is only stored, and
 * executeBindings just clears the dirty flags, so this class never writes to the carousel view.
 */
package com.cylario.media.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylario.media.BR;

public class MainVideoListItemCarouselBindingImpl extends MainVideoListItemCarouselBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;
  public MainVideoListItemCarouselBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // One binding slot: index 0 is the root carousel view, which the superclass stores as view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private MainVideoListItemCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.cylario.media.video.main.view.MainVideoCarouselView) bindings[0]);
    // Clears the layout tag that mapBindings used to find this view; setRootTag then stores this
    // binding on the root so bind can find it again.
    this.view.setTag(null);
    setRootTag(root);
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
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((com.cylario.media.video.main.models.VideoByCategory) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@androidx.annotation.Nullable com.cylario.media.video.main.models.VideoByCategory item) {
    // Sets no dirty bit and requests no rebind, so a new item leaves hasPendingBindings and the
    // view unchanged.
    this.mItem = item;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
