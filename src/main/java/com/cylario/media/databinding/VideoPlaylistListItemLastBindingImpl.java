/*
 * Fills the last row of a playlist, a ConstraintLayout with date and title TextViews, from a
 * VideoUI. setItem saves the item, marks bit 0x1 and requests a rebind, and executeBindings later
 * reads and resets the flags under the object's lock before pushing the item's date and title into
 * the views. Construction maps three views, clears their tags and ends with invalidateAll, so a
 * first pass runs even when no item is ever set.
 */
package com.cylario.media.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylario.media.BR;
import com.cylario.media.video.common.VideoUI;

public class VideoPlaylistListItemLastBindingImpl extends VideoPlaylistListItemLastBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts as all ones so a pending-bindings check is true before the first pass; the constructor
   * then sets it to 0x2.
   */
  private long mDirtyFlags = -1L;
  public VideoPlaylistListItemLastBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // Three slots: root 0, date 1, title 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private VideoPlaylistListItemLastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.date.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x2, which executeBindings treats like a new item and
        // rewrites both views from mItem.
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
    // Any id other than BR.item is rejected with false and nothing changes.
    if (BR.item == variableId) {
      setItem((VideoUI) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@androidx.annotation.Nullable VideoUI item) {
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
      // Taken and reset in one locked step; an item set while binding marks 0x1 again and triggers
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemTitle = null;
    java.lang.String itemDate = null;
    VideoUI item = mItem;

    // Example: after setItem(null), flags are 0x1, the test passes, and both views are given null
    // text.
    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
            // read item.title
            itemTitle = item.getTitle();
            // read item.date
            itemDate = item.getDate();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, itemDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
    }
  }
}
