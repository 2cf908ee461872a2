/*
 * Declares the typed binding for a standings table row. It exposes eight TextViews (position,
 * name, played, win, draw, lose, diff, points) and holds the StandingsUI item.
 * StandingListItemBindingImpl fills these in through setItem. Instances come from inflate, which
 * inflates R.layout.standing_list_item, or from bind on an existing view; the overloads without a
 * component pass DataBindingUtil's default one.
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
import com.cylario.squad.rankings.standings.models.StandingsUI;

public abstract class StandingListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView diff;
    @NonNull
    public final TextView draw;
    @NonNull
    public final TextView lose;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView played;
    @NonNull
    public final TextView points;
    @NonNull
    public final TextView position;
    @NonNull
    public final TextView win;

    /**
     * Bindable, so setItem can announce changes under BR.item. getItem returns whatever the
     * subclass last stored here, which may be null.
     */
    @Bindable
    protected StandingsUI mItem;

    /**
     * The subclass passes the TextViews in already located, in this alphabetical parameter order.
     * Its bindings-array indices must line up with this order, or each field would hold the wrong
     * view.
     */
    protected StandingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView diff, TextView draw, TextView lose, TextView name, TextView played, TextView points, TextView position, TextView win) {
        super(_bindingComponent, _root, _localFieldCount);
        this.diff = diff;
        this.draw = draw;
        this.lose = lose;
        this.name = name;
        this.played = played;
        this.points = points;
        this.position = position;
        this.win = win;
    }

    public abstract void setItem(@Nullable StandingsUI item);

    @Nullable
    public StandingsUI getItem() {
        return mItem;
    }

    @NonNull
    public static StandingListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and passes on the caller's parent and attach choice
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StandingListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (StandingListItemBinding) ViewDataBinding.<StandingListItemBinding>inflateInternal(inflater, R.layout.standing_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static StandingListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must place the returned
        // root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StandingListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (StandingListItemBinding) ViewDataBinding.<StandingListItemBinding>inflateInternal(inflater, R.layout.standing_list_item, null, false, component);
    }

    @NonNull
    public static StandingListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StandingListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this view against the standings row layout id and casts the
        // result to this type.
        return (StandingListItemBinding) bind(component, view, R.layout.standing_list_item);
    }
}
