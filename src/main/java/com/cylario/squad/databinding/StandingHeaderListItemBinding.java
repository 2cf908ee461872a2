/*
 * Declares the typed binding for the standing header row layout. It exposes the competitionName
 * TextView and holds the StandingHeaderUI item, while StandingHeaderListItemBindingImpl supplies
 * setItem and the view updates. Callers get an instance from inflate, which inflates
 * R.layout.standing_header_list_item, or from bind on a view that is already inflated. The
 * overloads that take no component pass DataBindingUtil's default component to the overloads that
 * do.
 */
package com.cylario.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.R;
import com.cylario.squad.rankings.standings.models.StandingHeaderUI;

public abstract class StandingHeaderListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView competitionName;

    /**
     * The subclass's setItem writes this field and getItem reads it back. Marking it bindable
     * gives it the BR.item id that setItem passes to notifyPropertyChanged.
     */
    @Bindable
    protected StandingHeaderUI mItem;

    /**
     * The subclass finds competitionName and passes it in already located. The field count goes on
     * to ViewDataBinding unchanged.
     */
    protected StandingHeaderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView competitionName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.competitionName = competitionName;
    }

    public abstract void setItem(@Nullable StandingHeaderUI item);

    @Nullable
    public StandingHeaderUI getItem() {
        return mItem;
    }

    @NonNull
    public static StandingHeaderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so the caller doesn't have to supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StandingHeaderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (StandingHeaderListItemBinding) ViewDataBinding.<StandingHeaderListItemBinding>inflateInternal(inflater, R.layout.standing_header_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static StandingHeaderListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StandingHeaderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (StandingHeaderListItemBinding) ViewDataBinding.<StandingHeaderListItemBinding>inflateInternal(inflater, R.layout.standing_header_list_item, null, false, component);
    }

    @NonNull
    public static StandingHeaderListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StandingHeaderListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this view against the header row layout id and casts the result
        // to this type.
        return (StandingHeaderListItemBinding) bind(component, view, R.layout.standing_header_list_item);
    }
}
