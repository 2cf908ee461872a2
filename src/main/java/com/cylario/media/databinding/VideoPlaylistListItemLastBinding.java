/*
 * Has the same members as the ordinary playlist row binding: date and title TextViews and one
 * bindable VideoUI. Every inflate and bind factory here targets video_playlist_list_item_last, so
 * views from the two row layouts cannot be bound through each other's class.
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
 * Binding for video_playlist_list_item_last. It shows the date and title of a VideoUI.
 */
public abstract class VideoPlaylistListItemLastBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView date;
    /**
     * Final fields that the subclass constructor sets once; both point at views inside this
     * binding's root.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView title;

    /**
     * Written by the subclass's setItem and read back through getItem; it may be null.
     */
    @Bindable
    protected com.cylario.media.video.common.VideoUI mItem;

    protected VideoPlaylistListItemLastBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView date, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.title = title;
    }

    /**
     * Implemented by the concrete subclass, and callers set the row's video here; null is allowed
     * by the signature.
     */
    public abstract void setItem(VideoUI item);

    public VideoUI getItem() {
        return mItem;
    }

    /**
     * Uses the default binding component; root may be null, in which case attachToRoot has no
     * parent to add the row to.
     */
    public static VideoPlaylistListItemLastBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoPlaylistListItemLastBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<VideoPlaylistListItemLastBinding>inflateInternal(inflater, R.layout.video_playlist_list_item_last, root, attachToRoot, component);
    }

    /**
     * With no parent, the row root's layout_* attributes are ignored.
     */
    public static VideoPlaylistListItemLastBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoPlaylistListItemLastBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and never attaches, then binds the result with the given
        // component.
        return ViewDataBinding.<VideoPlaylistListItemLastBinding>inflateInternal(inflater, R.layout.video_playlist_list_item_last, null, false, component);
    }

    /**
     * The view must come from video_playlist_list_item_last.
     */
    public static VideoPlaylistListItemLastBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoPlaylistListItemLastBinding bind(View view, Object component) {
        // Delegates to the base bind with this layout's id and casts the result; the view must
        // come from this layout for the lookup to succeed.
        return (VideoPlaylistListItemLastBinding)bind(component, view, R.layout.video_playlist_list_item_last);
    }
}
