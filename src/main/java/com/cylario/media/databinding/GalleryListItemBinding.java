/*
 * Base binding for the gallery_list_item layout: it holds the GalleryUI item and offers static
 * factories that either inflate that layout or attach to an already inflated view. The concrete
 * subclass implements setItem and pushes the item into the row's view, so callers keep the
 * returned binding and call setItem for each row.
 */
package com.cylario.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylario.media.R;
import com.cylario.media.gallery.models.GalleryUI;

public abstract class GalleryListItemBinding extends ViewDataBinding {

    /**
     * Observable through BR.item; the subclass writes it in setItem and getItem reads it back, so
     * it stays null until the first setItem.
     */
    @Bindable
    protected GalleryUI mItem;

    protected GalleryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(GalleryUI item);

    public GalleryUI getItem() {
        return mItem;
    }

    public static GalleryListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GalleryListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false the root only supplies layout parameters and the caller adds the
        // returned view itself.
        return ViewDataBinding.<GalleryListItemBinding>inflateInternal(inflater, R.layout.gallery_list_item, root, attachToRoot, component);
    }

    public static GalleryListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GalleryListItemBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and attachToRoot false, so the returned root has no parent and no
        // layout parameters taken from one.
        return ViewDataBinding.<GalleryListItemBinding>inflateInternal(inflater, R.layout.gallery_list_item, null, false, component);
    }

    public static GalleryListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GalleryListItemBinding bind(View view, Object component) {
        return (GalleryListItemBinding)bind(component, view, R.layout.gallery_list_item);
    }
}
