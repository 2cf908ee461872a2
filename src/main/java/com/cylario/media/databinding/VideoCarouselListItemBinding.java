/*
 * Declares the binding for the video carousel row: one bindable VideoUI, which a subclass sets
 * through setItem and getItem reads back. Static factories either inflate the layout or attach to
 * a view already inflated from it. Each factory without a component argument passes the default
 * binding component to its deprecated twin.
 */
package com.cylario.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylario.media.R;
import com.cylario.media.video.common.VideoUI;

/**
 * Binding for video_carousel_list_item. It holds one VideoUI, which the root MediaListItemView
 * renders.
 */
public abstract class VideoCarouselListItemBinding extends ViewDataBinding {

    /**
     * Null until setItem is first called; the implementing class writes it and then notifies
     * listeners of the item property.
     */
    @Bindable
    protected VideoUI mItem;

    protected VideoCarouselListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(VideoUI item);

    public VideoUI getItem() {
        return mItem;
    }

    /**
     * A non-null root supplies the row's layout parameters, and attachToRoot also adds the row to
     * it as a child.
     */
    public static VideoCarouselListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoCarouselListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<VideoCarouselListItemBinding>inflateInternal(inflater, R.layout.video_carousel_list_item, root, attachToRoot, component);
    }

    public static VideoCarouselListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoCarouselListItemBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<VideoCarouselListItemBinding>inflateInternal(inflater, R.layout.video_carousel_list_item, null, false, component);
    }

    /**
     * Only views inflated from video_carousel_list_item can be bound.
     */
    public static VideoCarouselListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of the base class's bind, which is looked up by this layout's id, to this
     * binding type.
     */
    @Deprecated
    public static VideoCarouselListItemBinding bind(View view, Object component) {
        return (VideoCarouselListItemBinding)bind(component, view, R.layout.video_carousel_list_item);
    }
}
