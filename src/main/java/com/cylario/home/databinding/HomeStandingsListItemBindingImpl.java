/*
 * Pushes a HomeStandingsUi into the layout's only view, a HomeStandingsView at slot 0. setItem and
 * invalidateAll set bits in mDirtyFlags under the object's lock and call requestRebind.
 * executeBindings later takes and clears those bits and passes the whole item, unchanged, to
 * setStandings.
 */
package com.cylario.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylario.home.BR;
import com.cylario.home.home.models.HomeStandingsUi;
import com.cylario.home.home.views.HomeStandingsView;

public class HomeStandingsListItemBindingImpl extends HomeStandingsListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final HomeStandingsView standingsView;

  /**
   * -1 marks every bit pending until invalidateAll sets 0x2; bit 0x1 tracks item changes.
   */
  private long mDirtyFlags = -1;
  public HomeStandingsListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot: slot 0 is the root HomeStandingsView; no includes or id-only views exist.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private HomeStandingsListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.standingsView = (HomeStandingsView) bindings[0];
    this.standingsView.setTag(null);
    setRootTag(root);
    // Guarantees a first binding pass even if setItem is never called.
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
    // Unknown variable ids are rejected with false rather than cast.
    if (BR.item == variableId) {
      setItem((HomeStandingsUi) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable HomeStandingsUi Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of the bindable item property hear of the change before the rebind runs.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this always reports no change.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy-and-clear under the lock means a setItem arriving during the pass sets a fresh bit
      // and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HomeStandingsUi item = mItem;

    // Either bit triggers the update, and unlike a nested-property read there is no null check, so
    // a null item reaches setStandings as null.
    if ((dirtyFlags & 0x3L) != 0) {
      this.standingsView.setStandings(item);
    }
  }
}
