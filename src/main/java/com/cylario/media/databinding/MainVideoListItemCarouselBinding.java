/*
 * Base binding for the main_video_list_item_carousel layout, exposing the MainVideoCarouselView
 * root as the public field view and holding a VideoByCategory item. Its static factories inflate
 * the layout or bind an existing view and return the concrete subclass, whose setItem decides what
 * happens to the item.
 */
package com.cylario.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylario.media.R;
import com.cylario.media.video.main.models.VideoByCategory;

public abstract class MainVideoListItemCarouselBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final com.cylario.media.video.main.view.MainVideoCarouselView view;

    /**
     * Read by getItem; only the subclass's setItem writes it.
     */
    @Bindable
    protected com.cylario.media.video.main.models.VideoByCategory mItem;

    protected MainVideoListItemCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount, com.cylario.media.video.main.view.MainVideoCarouselView view) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once from the binding array slot for the root, so view is the same object as the
        // root view.
        this.view = view;
    }

    public abstract void setItem(VideoByCategory item);

    public VideoByCategory getItem() {
        return mItem;
    }

    public static MainVideoListItemCarouselBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainVideoListItemCarouselBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the row is added to root at once; with false root only supplies
        // layout parameters.
        return ViewDataBinding.<MainVideoListItemCarouselBinding>inflateInternal(inflater, R.layout.main_video_list_item_carousel, root, attachToRoot, component);
    }

    public static MainVideoListItemCarouselBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainVideoListItemCarouselBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<MainVideoListItemCarouselBinding>inflateInternal(inflater, R.layout.main_video_list_item_carousel, null, false, component);
    }

    public static MainVideoListItemCarouselBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainVideoListItemCarouselBinding bind(View view, Object component) {
        // Looks up or creates the binding for a view already inflated from this layout; the cast
        // holds because the layout id selects this binding type.
        return (MainVideoListItemCarouselBinding)bind(component, view, R.layout.main_video_list_item_carousel);
    }
}
