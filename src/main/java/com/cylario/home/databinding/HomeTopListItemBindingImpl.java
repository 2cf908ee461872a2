/*
 * Binds a TopHomeUi into a ConstraintLayout item. The item's date and title fill two text views,
 * its thumbnail loads into the image, and its media info's live and premium flags drive the
 * visibility of two labels. setItem and invalidateAll set bits in mDirtyFlags under the object's
 * lock and call requestRebind. executeBindings takes and clears the bits, reads every value with
 * null guards, and then writes all five bound views at once.
 */
package com.cylario.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylario.home.BR;
import com.cylario.home.R;
import com.cylario.home.home.models.TopHomeUi;
import com.cylario.media.video.common.MediaInfoUi;
import com.galvimex.coreui.utils.BindingFunctionsKt;

public class HomeTopListItemBindingImpl extends HomeTopListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.arrowDown, 6);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1;
  public HomeTopListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: root, five bound views and the id-only arrowDown.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private HomeTopListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order: slot 3 agoTime, 6 arrowDown, 1 image, 4 liveLabel,
    // 5 premiumLabel, 2 title.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (ImageView) bindings[6]
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        );
    this.agoTime.setTag(null);
    this.image.setTag(null);
    this.liveLabel.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.premiumLabel.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Schedules the first pass, which runs with a null item.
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
    // Any id other than BR.item returns false without touching mItem.
    if (BR.item == variableId) {
      setItem((TopHomeUi) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable TopHomeUi Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    String itemDate = null;
    TopHomeUi item = mItem;
    String itemThumbnail = null;
    MediaInfoUi itemMediaInfoUi = null;
    String itemTitle = null;
    boolean mediaInfoUiIsPremium = false;
    boolean mediaInfoUiIsLive = false;

    // With a null item every string stays null and both flags stay false, so the views are cleared
    // rather than left with old content.
    if ((dirtyFlags & 0x3L) != 0) {
          if (item != null) {
              // read item.date
              itemDate = item.getDate();
              // read item.thumbnail
              itemThumbnail = item.getThumbnail();
              // read item.mediaInfoUi
              itemMediaInfoUi = item.getMediaInfoUi();
              // read item.title
              itemTitle = item.getTitle();
          }

          // Checked on its own because a non-null item may carry a null mediaInfoUi; then both
          // flags keep their false defaults.
          if (itemMediaInfoUi != null) {
              // read item.mediaInfoUi.premium
              mediaInfoUiIsPremium = itemMediaInfoUi.isPremium();
              // read item.mediaInfoUi.live
              mediaInfoUiIsLive = itemMediaInfoUi.isLive();
          }
    }
    // e.g. setItem leaves flags at 0x1, and 0x1 & 0x3 is non-zero, so all five views are
    // rewritten; arrowDown is never updated here.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.agoTime, itemDate);
      // Receives the thumbnail string, null when there is no item.
      BindingFunctionsKt.loadCropImg(this.image, itemThumbnail);
      BindingFunctionsKt.viewVisibility(this.liveLabel, mediaInfoUiIsLive);
      BindingFunctionsKt.viewVisibility(this.premiumLabel, mediaInfoUiIsPremium);
      TextViewBindingAdapter.setText(this.title, itemTitle);
    }
  }
}
