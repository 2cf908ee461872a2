/*
 * Base binding for the main_video_list_item_top layout, giving callers public fields for its six
 * child views (date, title, the live and premium labels, the image and the play button) and
 * holding a TopVideo item. The static factories inflate the layout or bind an existing view. The
 * concrete subclass fills the text views and label visibility from the item, and image and
 * playButton receive nothing from it.
 */
package com.cylario.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylario.media.R;
import com.cylario.media.video.main.models.TopVideo;

public abstract class MainVideoListItemTopBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView date;
    @androidx.annotation.NonNull
    public final android.widget.ImageView image;
    @androidx.annotation.NonNull
    public final android.widget.TextView liveLabel;
    @androidx.annotation.NonNull
    public final android.widget.ImageView playButton;
    @androidx.annotation.NonNull
    public final android.widget.TextView premiumLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView title;

    /**
     * Null until setItem; the subclass reads item.video from it when binding.
     */
    @Bindable
    protected com.cylario.media.video.main.models.TopVideo mItem;

    /**
     * Views arrive in this order from the subclass, which takes them from fixed slots of the
     * binding array; swapping two arguments of the same type would still compile but bind the
     * wrong view.
     */
    protected MainVideoListItemTopBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView date, android.widget.ImageView image, android.widget.TextView liveLabel, android.widget.ImageView playButton, android.widget.TextView premiumLabel, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.image = image;
        this.liveLabel = liveLabel;
        this.playButton = playButton;
        this.premiumLabel = premiumLabel;
        this.title = title;
    }

    public abstract void setItem(TopVideo item);

    public TopVideo getItem() {
        return mItem;
    }

    public static MainVideoListItemTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainVideoListItemTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the row is added to root at once; with false root only supplies
        // layout parameters.
        return ViewDataBinding.<MainVideoListItemTopBinding>inflateInternal(inflater, R.layout.main_video_list_item_top, root, attachToRoot, component);
    }

    public static MainVideoListItemTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainVideoListItemTopBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<MainVideoListItemTopBinding>inflateInternal(inflater, R.layout.main_video_list_item_top, null, false, component);
    }

    public static MainVideoListItemTopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainVideoListItemTopBinding bind(View view, Object component) {
        // Returns the binding for a view already inflated from this layout instead of inflating it
        // again.
        return (MainVideoListItemTopBinding)bind(component, view, R.layout.main_video_list_item_top);
    }
}
