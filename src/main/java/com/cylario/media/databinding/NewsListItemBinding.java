/*
 * Binds the news_list_item layout to one NewsUI. Each inflate overload inflates
 * R.layout.news_list_item through ViewDataBinding.inflateInternal, and each bind overload casts
 * the binding found for an existing view. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Subclasses implement setItem.
 */
package com.cylario.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylario.media.R;
import com.cylario.media.news.models.NewsUI;

/**
 * Binding for news_list_item. It holds one NewsUI, which the root MediaListItemView
 * renders.
 */
public abstract class NewsListItemBinding extends ViewDataBinding {

    /**
     * Protected, so only this class, its subclasses and its package can assign it; getItem returns
     * whatever was last stored.
     */
    @Bindable
    protected NewsUI mItem;

    protected NewsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(NewsUI item);

    public NewsUI getItem() {
        return mItem;
    }

    public static NewsListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing the default component makes this the same as calling the four-argument form with
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<NewsListItemBinding>inflateInternal(inflater, R.layout.news_list_item, root, attachToRoot, component);
    }

    public static NewsListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsListItemBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent and attachToRoot false, the inflated root stays detached, so the caller
        // must add it to a view group.
        return ViewDataBinding.<NewsListItemBinding>inflateInternal(inflater, R.layout.news_list_item, null, false, component);
    }

    /**
     * Only views inflated from news_list_item can be bound.
     */
    public static NewsListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsListItemBinding bind(View view, Object component) {
        // The cast holds only when the binding found for the view is a NewsListItemBinding.
        return (NewsListItemBinding)bind(component, view, R.layout.news_list_item);
    }
}
