/*
 * Fills the top video row from a TopVideo: executeBindings reads item.video once, puts its date
 * and title into the text views, and uses its live and premium flags for the two labels'
 * visibility. The binding array has seven slots: the root, four tagged text views, and the image
 * and play button found by id. Changes travel through the same dirty-flag cycle as the other rows,
 * where 0x1 marks a new item and 0x2 a full refresh.
 */
package com.cylario.media.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylario.media.BR;
import com.cylario.media.R;

public class MainVideoListItemTopBindingImpl extends MainVideoListItemTopBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots 5 and 6 for the two views that carry no binding expression, so
   * mapBindings places them by id instead of by tag.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.image, 5);
    sViewsWithIds.put(R.id.playButton, 6);
  }
  // views
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;
  public MainVideoListItemTopBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // Seven slots: 0 root, 1 title, 2 date, 3 liveLabel, 4 premiumLabel, 5 image, 6 playButton.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private MainVideoListItemTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[2]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.TextView) bindings[3]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[1]
      );
    // Only the tagged views have their tag cleared; image and playButton, found by id, are left
    // alone.
    this.date.setTag(null);
    this.liveLabel.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.premiumLabel.setTag(null);
    this.title.setTag(null);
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
      setItem((com.cylario.media.video.main.models.TopVideo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@androidx.annotation.Nullable com.cylario.media.video.main.models.TopVideo item) {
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
    // These start as null or false, so a missing item or video leaves these defaults in place.
    com.cylario.media.video.common.VideoUI videoItemItem = null;
    boolean videoItemIsPremium = false;
    boolean videoItemIsLive = false;
    java.lang.String videoItemTitle = null;
    com.cylario.media.video.main.models.TopVideo item = mItem;
    java.lang.String videoItemDate = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // Each level is null-checked before it is read; for example, a TopVideo whose video is
        // null binds a null title and date and passes false for both labels instead of throwing.
        if (item != null) {
            // read item.video
            videoItemItem = item.getVideo();
        }


        if (videoItemItem != null) {
            // read item.video.isPremium
            videoItemIsPremium = videoItemItem.isPremium();
            // read item.video.title
            videoItemTitle = videoItemItem.getTitle();
            // read item.video.date
            videoItemDate = videoItemItem.getDate();
            // read item.video.isLive
            videoItemIsLive = videoItemItem.isLive();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, videoItemDate);
      // Visibility goes through a shared helper that takes the flag; image and playButton are not
      // touched by the item.
      com.galvimex.coreui.utils.BindingFunctionsKt.viewVisibility(this.liveLabel, videoItemIsLive);
      com.galvimex.coreui.utils.BindingFunctionsKt.viewVisibility(this.premiumLabel, videoItemIsPremium);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, videoItemTitle);
    }
  }
}
