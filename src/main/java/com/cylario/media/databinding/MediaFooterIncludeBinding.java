/*
 * Base binding for the media_footer_include layout, exposing its date and title text views and
 * holding a MediaInfoUi item. Static factories inflate the layout or bind an already inflated view
 * and return the concrete binding for that layout.
 */
package com.cylario.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylario.media.R;
import com.cylario.media.video.common.MediaInfoUi;

public abstract class MediaFooterIncludeBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView date;
    @androidx.annotation.NonNull
    public final android.widget.TextView title;

    /**
     * Null until setItem is called on the subclass; getItem returns whatever was last set.
     */
    @Bindable
    protected com.cylario.media.video.common.MediaInfoUi mItem;

    /**
     * date and title are assigned once here and stay final for the life of the binding.
     */
    protected MediaFooterIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView date, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.title = title;
    }

    public abstract void setItem(MediaInfoUi item);

    public MediaInfoUi getItem() {
        return mItem;
    }

    public static MediaFooterIncludeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MediaFooterIncludeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the footer is added to root at once; with false root only
        // supplies layout parameters.
        return ViewDataBinding.<MediaFooterIncludeBinding>inflateInternal(inflater, R.layout.media_footer_include, root, attachToRoot, component);
    }

    public static MediaFooterIncludeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MediaFooterIncludeBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false the footer comes back detached, and the caller
        // adds it where needed.
        return ViewDataBinding.<MediaFooterIncludeBinding>inflateInternal(inflater, R.layout.media_footer_include, null, false, component);
    }

    public static MediaFooterIncludeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MediaFooterIncludeBinding bind(View view, Object component) {
        // Returns the binding for a footer view already in the hierarchy instead of inflating a
        // new one.
        return (MediaFooterIncludeBinding)bind(component, view, R.layout.media_footer_include);
    }
}
