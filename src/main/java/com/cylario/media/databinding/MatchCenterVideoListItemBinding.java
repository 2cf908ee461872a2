/*
 * Base binding for the match_center_video_list_item layout, holding one VideoUI item and no public
 * child views. Static factories inflate the layout, with or without a parent, or attach to an
 * existing view, and the subclass passes the item to the row's root view.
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

public abstract class MatchCenterVideoListItemBinding extends ViewDataBinding {

    /**
     * Written only by the subclass's setItem; getItem returns it unchanged, null included.
     */
    @Bindable
    protected VideoUI mItem;

    protected MatchCenterVideoListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(VideoUI item);

    public VideoUI getItem() {
        return mItem;
    }

    public static MatchCenterVideoListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MatchCenterVideoListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id selects the concrete subclass at inflation, while the static return type
        // stays this abstract base.
        return ViewDataBinding.<MatchCenterVideoListItemBinding>inflateInternal(inflater, R.layout.match_center_video_list_item, root, attachToRoot, component);
    }

    public static MatchCenterVideoListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MatchCenterVideoListItemBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<MatchCenterVideoListItemBinding>inflateInternal(inflater, R.layout.match_center_video_list_item, null, false, component);
    }

    public static MatchCenterVideoListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MatchCenterVideoListItemBinding bind(View view, Object component) {
        // Reuses an existing view of this layout and returns the same binding type as inflate.
        return (MatchCenterVideoListItemBinding)bind(component, view, R.layout.match_center_video_list_item);
    }
}
