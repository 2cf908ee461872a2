/*
 * Shows a short summary of shot statistics from a PlayerDetailsAttackStatUI. setItem or
 * invalidateAll records a dirty bit under the object's lock and requests a rebind. executeBindings
 * then takes and clears the bits, reads the item's shot values and passes them to the horizontal
 * stat views and the text stat view. An unnamed root view and an unnamed stat view are kept as
 * private fields because the bindings write to one of them.
 */
package com.cylario.squad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.BR;

public class PlayerDetailsAttackShortStatBindingImpl extends PlayerDetailsAttackShortStatBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final com.cylario.squad.views.MatchCenterHorizontalStatView mboundView1;

  public PlayerDetailsAttackShortStatBindingImpl(@Nullable
      androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills six slots, 0 to 5, from the tagged views under root. The private
    // constructor reads every slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PlayerDetailsAttackShortStatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot order runs opposite to field order. bindings[4] becomes matchCenterHorizontalStatView
    // and bindings[2] becomes matchCenterHorizontalStatView3.
    super(bindingComponent, root, 0
        , (com.cylario.squad.views.MatchCenterHorizontalStatView) bindings[4]
        , (com.cylario.squad.views.MatchCenterHorizontalStatView) bindings[3]
        , (com.cylario.squad.views.MatchCenterHorizontalStatView) bindings[2]
        , (com.cylario.squad.views.TextStatView) bindings[5]
        );
    this.matchCenterHorizontalStatView.setTag(null);
    this.matchCenterHorizontalStatView2.setTag(null);
    this.matchCenterHorizontalStatView3.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // bindings[1] is the stat view that shows shotsBlocked. It has no public field.
    this.mboundView1 = (com.cylario.squad.views.MatchCenterHorizontalStatView) bindings[1];
    this.mboundView1.setTag(null);
    this.textStatView.setTag(null);
    setRootTag(root);
    // Starts with a full refresh, so the views get null values even if no item is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 replaces the all-ones start value. It lies inside the 0x3 mask that
        // executeBindings checks.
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
    // Only BR.item is handled. Other ids return false and leave the binding unchanged.
    if (BR.item == variableId) {
      setItem((com.cylario.squad.players.details.stats.models.PlayerDetailsAttackStatUI) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.cylario.squad.players.details.stats.models.PlayerDetailsAttackStatUI Item) {
    this.mItem = Item;
    synchronized(this) {
      // OR keeps any pending refresh bit. 0x2 | 0x1 gives 0x3, and both bits are cleared together
      // in the next pass.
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
    // Taking and zeroing the bits in one locked step lets a concurrent setItem schedule a fresh
    // pass instead of being cleared unseen.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.cylario.squad.views.StatValue itemShotsBlocked = null;
    java.lang.String itemShots = null;
    com.cylario.squad.views.StatValue itemShotAccuracy = null;
    com.cylario.squad.views.StatValue itemShotsOnTarget = null;
    com.cylario.squad.views.StatValue itemShotsOffTarget = null;
    com.cylario.squad.players.details.stats.models.PlayerDetailsAttackStatUI item = mItem;

    // Example: after invalidateAll with no item, dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero. The
    // getters are skipped, and all five stat views are given null.
    if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.shotsBlocked
                    itemShotsBlocked = item.getShotsBlocked();
                    // read item.shotAccuracy
                    itemShotAccuracy = item.getShotAccuracy();
                    // read item.shots
                    itemShots = item.getShots();
                    // read item.shotsOnTarget
                    itemShotsOnTarget = item.getShotsOnTarget();
                    // read item.shotsOffTarget
                    itemShotsOffTarget = item.getShotsOffTarget();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Accuracy, on-target and off-target values go to the three public horizontal stat views
        // in that order.
        this.matchCenterHorizontalStatView.setStatValue(itemShotAccuracy);
        this.matchCenterHorizontalStatView2.setStatValue(itemShotsOnTarget);
        this.matchCenterHorizontalStatView3.setStatValue(itemShotsOffTarget);
        this.mboundView1.setStatValue(itemShotsBlocked);
        // shots is the only plain string value. It goes to the text stat view through setValue.
        this.textStatView.setValue(itemShots);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
