/*
 * Keeps the carousel row's MediaListItemView in step with its VideoUI. setItem records the item
 * and raises bit 0x1 of mDirtyFlags, while invalidateAll resets the flags to 0x2, and both request
 * a rebind. When the pass runs, executeBindings takes and clears the flags under the lock and, if
 * either bit was set, passes the item to setMedia.
 */
package com.cylario.media.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylario.media.BR;
import com.cylario.media.views.MediaListItemView;

public class VideoCarouselListItemBindingImpl extends VideoCarouselListItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @androidx.annotation.NonNull
  private final MediaListItemView mboundView0;

  private long mDirtyFlags = -1L;
  public VideoCarouselListItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private VideoCarouselListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are zero local fields: nothing here is observed, so onFieldChange has nothing to react
    // to and returns false.
    super(bindingComponent, root, 0
      );
    this.mboundView0 = (MediaListItemView) bindings[0];
    // Clears the tag that the view lookup matched on; setRootTag then ties this binding to the
    // root view.
    this.mboundView0.setTag(null);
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
    // Returns false for any id other than item, so the caller learns that the variable does not
    // belong to this layout; a value for item that is not a VideoUI fails the cast.
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((com.cylario.media.video.common.VideoUI) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@androidx.annotation.Nullable com.cylario.media.video.common.VideoUI item) {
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
      mDirtyFlags = 0;
    }
    com.cylario.media.video.common.VideoUI item = mItem;
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView0.setMedia(item);
    }
  }
}
