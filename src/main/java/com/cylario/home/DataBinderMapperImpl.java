/*
 * Resolves Android data binding classes for this module's layouts: given an inflated view and its
 * layout resource id, it picks and builds the matching generated binding class.
 * INTERNAL_LAYOUT_ID_LOOKUP first turns the resource id into a small internal number. That number
 * selects a switch case, which checks the root view's tag string before constructing the binding.
 * Two nested holders hold the reverse map from tag string to layout id and the map from binding
 * property ids to names. The constants, the static block, the switch and InnerLayoutIdLookup list
 * the same 31 layouts and must be kept in step.
 */
package com.cylario.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylario.home.databinding.DrawerHeaderListItemBindingImpl;
import com.cylario.home.databinding.HomeAdBannerListItemBindingImpl;
import com.cylario.home.databinding.HomeAdBigboxListItemBindingImpl;
import com.cylario.home.databinding.HomeBannerListItemBindingImpl;
import com.cylario.home.databinding.HomeBigboxListItemBindingImpl;
import com.cylario.home.databinding.HomeCtaListItemBindingImpl;
import com.cylario.home.databinding.HomeDoubleNewsListItemBindingImpl;
import com.cylario.home.databinding.HomeGalleryListItemBindingImpl;
import com.cylario.home.databinding.HomeListItemBindingImpl;
import com.cylario.home.databinding.HomeMatchListItemBindingImpl;
import com.cylario.home.databinding.HomeMatchboxListItemBindingImpl;
import com.cylario.home.databinding.HomeNewsBigListItemBindingImpl;
import com.cylario.home.databinding.HomeNewsDescriptionListItemBindingImpl;
import com.cylario.home.databinding.HomeNewsListItemBindingImpl;
import com.cylario.home.databinding.HomePreMatchListItemBindingImpl;
import com.cylario.home.databinding.HomeQuoteListItemBindingImpl;
import com.cylario.home.databinding.HomeSocialListItemBindingImpl;
import com.cylario.home.databinding.HomeStandingsListItemBindingImpl;
import com.cylario.home.databinding.HomeTopListItemBindingImpl;
import com.cylario.home.databinding.HomeTripleNewsListItemBindingImpl;
import com.cylario.home.databinding.HomeVideoListItemBindingImpl;
import com.cylario.home.databinding.IncludeHomeMatchdayStatBindingImpl;
import com.cylario.home.databinding.IncludeHomePreMatchAdBindingImpl;
import com.cylario.home.databinding.IncludeHomePrematchStatBindingImpl;
import com.cylario.home.databinding.IncludeHomeStatTitleBindingImpl;
import com.cylario.home.databinding.ListItemMenuParentBindingImpl;
import com.cylario.home.databinding.ListItemMenuSimpleBindingImpl;
import com.cylario.home.databinding.ListItemMenuSubitemBindingImpl;
import com.cylario.home.databinding.ManOfMatchFinalIncludeBindingImpl;
import com.cylario.home.databinding.ManOfMatchHomeIncludeBindingImpl;
import com.cylario.home.databinding.MotmPlayerVoteItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper. All state is static and filled once in
 * static initializers, so instances hold no fields of their own and any number of them behave
 * alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Internal layout numbers run densely from 1 to 31, in the same alphabetical order as the
     * imports. 0 is left unused because SparseIntArray.get returns 0 for a key it does not hold,
     * and getDataBinder reads 0 as a layout this class does not know. A new layout needs a new
     * number here, an entry in the static block, a switch case and a tag in InnerLayoutIdLookup.
     */
    private static final int LAYOUT_DRAWERHEADERLISTITEM = 1;

    private static final int LAYOUT_HOMEADBANNERLISTITEM = 2;

    private static final int LAYOUT_HOMEADBIGBOXLISTITEM = 3;

    private static final int LAYOUT_HOMEBANNERLISTITEM = 4;

    private static final int LAYOUT_HOMEBIGBOXLISTITEM = 5;

    private static final int LAYOUT_HOMECTALISTITEM = 6;

    private static final int LAYOUT_HOMEDOUBLENEWSLISTITEM = 7;

    private static final int LAYOUT_HOMEGALLERYLISTITEM = 8;

    private static final int LAYOUT_HOMELISTITEM = 9;

    private static final int LAYOUT_HOMEMATCHLISTITEM = 10;

    private static final int LAYOUT_HOMEMATCHBOXLISTITEM = 11;

    private static final int LAYOUT_HOMENEWSBIGLISTITEM = 12;

    private static final int LAYOUT_HOMENEWSDESCRIPTIONLISTITEM = 13;

    private static final int LAYOUT_HOMENEWSLISTITEM = 14;

    private static final int LAYOUT_HOMEPREMATCHLISTITEM = 15;

    private static final int LAYOUT_HOMEQUOTELISTITEM = 16;

    private static final int LAYOUT_HOMESOCIALLISTITEM = 17;

    private static final int LAYOUT_HOMESTANDINGSLISTITEM = 18;

    private static final int LAYOUT_HOMETOPLISTITEM = 19;

    private static final int LAYOUT_HOMETRIPLENEWSLISTITEM = 20;

    private static final int LAYOUT_HOMEVIDEOLISTITEM = 21;

    private static final int LAYOUT_INCLUDEHOMEMATCHDAYSTAT = 22;

    private static final int LAYOUT_INCLUDEHOMEPREMATCHAD = 23;

    private static final int LAYOUT_INCLUDEHOMEPREMATCHSTAT = 24;

    private static final int LAYOUT_INCLUDEHOMESTATTITLE = 25;

    private static final int LAYOUT_LISTITEMMENUPARENT = 26;

    private static final int LAYOUT_LISTITEMMENUSIMPLE = 27;

    private static final int LAYOUT_LISTITEMMENUSUBITEM = 28;

    private static final int LAYOUT_MANOFMATCHFINALINCLUDE = 29;

    private static final int LAYOUT_MANOFMATCHHOMEINCLUDE = 30;

    /**
     * Highest internal number, equal to the count of layouts, which is why both lookup tables are
     * sized 31.
     */
    private static final int LAYOUT_MOTMPLAYERVOTEITEM = 31;

    /**
     * Keyed by R.layout resource id and valued by the internal numbers above. It is filled once
     * when the class initializes and only read afterwards, by both getDataBinder overloads.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

    static {
        // Each put pairs a layout resource with its own constant. If two resources were given the
        // same constant, both would reach one switch case, whose single accepted tag would make
        // one of them throw.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_header_list_item, LAYOUT_DRAWERHEADERLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_ad_banner_list_item, LAYOUT_HOMEADBANNERLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_ad_bigbox_list_item, LAYOUT_HOMEADBIGBOXLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_banner_list_item, LAYOUT_HOMEBANNERLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bigbox_list_item, LAYOUT_HOMEBIGBOXLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_cta_list_item, LAYOUT_HOMECTALISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_double_news_list_item, LAYOUT_HOMEDOUBLENEWSLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_gallery_list_item, LAYOUT_HOMEGALLERYLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_list_item, LAYOUT_HOMELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_match_list_item, LAYOUT_HOMEMATCHLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_matchbox_list_item, LAYOUT_HOMEMATCHBOXLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_news_big_list_item, LAYOUT_HOMENEWSBIGLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_news_description_list_item, LAYOUT_HOMENEWSDESCRIPTIONLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_news_list_item, LAYOUT_HOMENEWSLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_pre_match_list_item, LAYOUT_HOMEPREMATCHLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_quote_list_item, LAYOUT_HOMEQUOTELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_social_list_item, LAYOUT_HOMESOCIALLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_standings_list_item, LAYOUT_HOMESTANDINGSLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_top_list_item, LAYOUT_HOMETOPLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_triple_news_list_item, LAYOUT_HOMETRIPLENEWSLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_video_list_item, LAYOUT_HOMEVIDEOLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_home_matchday_stat, LAYOUT_INCLUDEHOMEMATCHDAYSTAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_home_pre_match_ad, LAYOUT_INCLUDEHOMEPREMATCHAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_home_prematch_stat, LAYOUT_INCLUDEHOMEPREMATCHSTAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_home_stat_title, LAYOUT_INCLUDEHOMESTATTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_menu_parent, LAYOUT_LISTITEMMENUPARENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_menu_simple, LAYOUT_LISTITEMMENUSIMPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_menu_subitem, LAYOUT_LISTITEMMENUSUBITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.man_of_match_final_include, LAYOUT_MANOFMATCHFINALINCLUDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.man_of_match_home_include, LAYOUT_MANOFMATCHHOMEINCLUDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.motm_player_vote_item, LAYOUT_MOTMPLAYERVOTEITEM);
    }

    /**
     * Builds the binding for a single root view. Example: with layoutId
     * R.layout.home_cta_list_item the lookup yields 6 and the LAYOUT_HOMECTALISTITEM case runs. A
     * tag equal to "layout/home_cta_list_item_0" produces a HomeCtaListItemBindingImpl; any other
     * tag throws IllegalArgumentException. A layoutId not in the table yields 0, skips the whole
     * block and returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The lookup doubles as the membership test, since a miss returns 0 and no layout was
        // given that number.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read before the switch, so a view without one fails with the same
            // RuntimeException whatever layout was asked for.
            final Object tag = view.getTag();
            if(tag == null) {
                // A view with no tag cannot be matched against any case's expected string, so the
                // call fails here instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string and otherwise throws with the received tag
            // in the message. There is no default branch, so an internal number in the table
            // without a case would fall through to the final return null.
            switch(localizedLayoutId) {
                case  LAYOUT_DRAWERHEADERLISTITEM: {
                    // equals is called on the string literal, so a tag that is not a String, or a
                    // different string, just fails the comparison instead of throwing
                    // ClassCastException.
                    if ("layout/drawer_header_list_item_0".equals(tag)) {
                        return new DrawerHeaderListItemBindingImpl(component, view);
                    }
                    // Reached when the layout id is known but the tag names something else, for
                    // example a view inflated from another layout passed in with this id.
                    throw new IllegalArgumentException("The tag for drawer_header_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEADBANNERLISTITEM: {
                    if ("layout/home_ad_banner_list_item_0".equals(tag)) {
                        return new HomeAdBannerListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_ad_banner_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEADBIGBOXLISTITEM: {
                    if ("layout/home_ad_bigbox_list_item_0".equals(tag)) {
                        return new HomeAdBigboxListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_ad_bigbox_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEBANNERLISTITEM: {
                    if ("layout/home_banner_list_item_0".equals(tag)) {
                        return new HomeBannerListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_banner_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEBIGBOXLISTITEM: {
                    if ("layout/home_bigbox_list_item_0".equals(tag)) {
                        return new HomeBigboxListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_bigbox_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMECTALISTITEM: {
                    if ("layout/home_cta_list_item_0".equals(tag)) {
                        return new HomeCtaListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_cta_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEDOUBLENEWSLISTITEM: {
                    if ("layout/home_double_news_list_item_0".equals(tag)) {
                        return new HomeDoubleNewsListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_double_news_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEGALLERYLISTITEM: {
                    if ("layout/home_gallery_list_item_0".equals(tag)) {
                        return new HomeGalleryListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_gallery_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMELISTITEM: {
                    if ("layout/home_list_item_0".equals(tag)) {
                        return new HomeListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEMATCHLISTITEM: {
                    if ("layout/home_match_list_item_0".equals(tag)) {
                        return new HomeMatchListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_match_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEMATCHBOXLISTITEM: {
                    if ("layout/home_matchbox_list_item_0".equals(tag)) {
                        return new HomeMatchboxListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_matchbox_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMENEWSBIGLISTITEM: {
                    if ("layout/home_news_big_list_item_0".equals(tag)) {
                        return new HomeNewsBigListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_news_big_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMENEWSDESCRIPTIONLISTITEM: {
                    if ("layout/home_news_description_list_item_0".equals(tag)) {
                        return new HomeNewsDescriptionListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_news_description_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMENEWSLISTITEM: {
                    if ("layout/home_news_list_item_0".equals(tag)) {
                        return new HomeNewsListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_news_list_item is invalid. Received: " + tag);
                }
                // This resource is spelled pre_match with an underscore, while
                // include_home_prematch_stat further down has none. Each tag string follows its
                // resource name exactly, so copying one pattern onto the other would make the
                // comparison fail.
                case  LAYOUT_HOMEPREMATCHLISTITEM: {
                    if ("layout/home_pre_match_list_item_0".equals(tag)) {
                        return new HomePreMatchListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_pre_match_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEQUOTELISTITEM: {
                    if ("layout/home_quote_list_item_0".equals(tag)) {
                        return new HomeQuoteListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_quote_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMESOCIALLISTITEM: {
                    if ("layout/home_social_list_item_0".equals(tag)) {
                        return new HomeSocialListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_social_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMESTANDINGSLISTITEM: {
                    if ("layout/home_standings_list_item_0".equals(tag)) {
                        return new HomeStandingsListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_standings_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMETOPLISTITEM: {
                    if ("layout/home_top_list_item_0".equals(tag)) {
                        return new HomeTopListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_top_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMETRIPLENEWSLISTITEM: {
                    if ("layout/home_triple_news_list_item_0".equals(tag)) {
                        return new HomeTripleNewsListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_triple_news_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEVIDEOLISTITEM: {
                    if ("layout/home_video_list_item_0".equals(tag)) {
                        return new HomeVideoListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_video_list_item is invalid. Received: " + tag);
                }
                // From here on the resource names start with include_, list_item_, man_of_match_
                // or motm_. They go through the same check-and-construct pattern as the list items
                // above.
                case  LAYOUT_INCLUDEHOMEMATCHDAYSTAT: {
                    if ("layout/include_home_matchday_stat_0".equals(tag)) {
                        return new IncludeHomeMatchdayStatBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_home_matchday_stat is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEHOMEPREMATCHAD: {
                    if ("layout/include_home_pre_match_ad_0".equals(tag)) {
                        return new IncludeHomePreMatchAdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_home_pre_match_ad is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEHOMEPREMATCHSTAT: {
                    if ("layout/include_home_prematch_stat_0".equals(tag)) {
                        return new IncludeHomePrematchStatBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_home_prematch_stat is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEHOMESTATTITLE: {
                    if ("layout/include_home_stat_title_0".equals(tag)) {
                        return new IncludeHomeStatTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_home_stat_title is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMMENUPARENT: {
                    if ("layout/list_item_menu_parent_0".equals(tag)) {
                        return new ListItemMenuParentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_menu_parent is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMMENUSIMPLE: {
                    if ("layout/list_item_menu_simple_0".equals(tag)) {
                        return new ListItemMenuSimpleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_menu_simple is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMMENUSUBITEM: {
                    if ("layout/list_item_menu_subitem_0".equals(tag)) {
                        return new ListItemMenuSubitemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_menu_subitem is invalid. Received: " + tag);
                }
                case  LAYOUT_MANOFMATCHFINALINCLUDE: {
                    if ("layout/man_of_match_final_include_0".equals(tag)) {
                        return new ManOfMatchFinalIncludeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for man_of_match_final_include is invalid. Received: " + tag);
                }
                case  LAYOUT_MANOFMATCHHOMEINCLUDE: {
                    if ("layout/man_of_match_home_include_0".equals(tag)) {
                        return new ManOfMatchHomeIncludeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for man_of_match_home_include is invalid. Received: " + tag);
                }
                // Last case, internal number 31. A new layout would get a case with the next
                // number, matching a new constant and table entry.
                case  LAYOUT_MOTMPLAYERVOTEITEM: {
                    if ("layout/motm_player_vote_item_0".equals(tag)) {
                        return new MotmPlayerVoteItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for motm_player_vote_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids the table does not hold, since every case either returns a
        // binding or throws.
        return null;
    }

    /**
     * Variant for bindings that span several root views. It returns null on a null or empty array.
     * For a known layout id it only checks that views[0] has a tag, throwing RuntimeException if
     * not. No path constructs a binding, so the result is null whenever the method does not throw.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload, including its use of 0 as the miss value.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is inspected; the other elements of the array are never
            // read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a tag string to its R.layout id. Example:
     * "layout/home_video_list_item_0" gives R.layout.home_video_list_item, while a null tag or any
     * string not in the table gives 0. The 0 result matches the miss value used by
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // This is the first access to InnerLayoutIdLookup.sKeys, so the first call to this method
        // also runs that holder's static initializer.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The miss is checked before returning, because unboxing the null Integer that HashMap.get
        // gives for an absent key would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a binding property id to its name: 0 to "_all", 1 to "item", 2 to
     * "playerDetailsHeader". Any other id returns null, since SparseArray.get yields null for an
     * absent key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns a fresh list on every call, holding seven newly constructed mapper instances from
     * other packages. The initial capacity 7 equals the number of adds below, so adding a
     * dependency only needs another add.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        // The list keeps the order of these adds, starting with the data binding library's own
        // base adapters mapper.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.cylario.media.DataBinderMapperImpl());
        result.add(new com.cylario.settings.DataBinderMapperImpl());
        result.add(new com.cylario.squad.DataBinderMapperImpl());
        result.add(new com.galvimex.bindingextensions.DataBinderMapperImpl());
        result.add(new com.galvimex.components.adapter.DataBinderMapperImpl());
        result.add(new com.galvimex.coreui.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class whose table is built by the JVM on first access to sKeys, which happens in
     * convertBrIdToString, not when the outer class loads.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 3 matches the three ids put below. Ids must be unique, because a second put
         * with the same key would replace the earlier name.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "item");
            sKeys.put(2, "playerDetailsHeader");
        }
    }

    /**
     * Second holder, initialized on the first getLayoutId call. It must contain the same 31 tags
     * that the switch cases compare against, each pointing at the resource whose case accepts it.
     * Otherwise getLayoutId and getDataBinder would disagree about which layout a tag belongs to.
     */
    private static class InnerLayoutIdLookup {
        /**
         * 31 is only the initial capacity of the HashMap, so more entries would still be stored;
         * it matches the number of layouts listed.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

        static {
            sKeys.put("layout/drawer_header_list_item_0", R.layout.drawer_header_list_item);
            sKeys.put("layout/home_ad_banner_list_item_0", R.layout.home_ad_banner_list_item);
            sKeys.put("layout/home_ad_bigbox_list_item_0", R.layout.home_ad_bigbox_list_item);
            sKeys.put("layout/home_banner_list_item_0", R.layout.home_banner_list_item);
            sKeys.put("layout/home_bigbox_list_item_0", R.layout.home_bigbox_list_item);
            sKeys.put("layout/home_cta_list_item_0", R.layout.home_cta_list_item);
            sKeys.put("layout/home_double_news_list_item_0", R.layout.home_double_news_list_item);
            sKeys.put("layout/home_gallery_list_item_0", R.layout.home_gallery_list_item);
            sKeys.put("layout/home_list_item_0", R.layout.home_list_item);
            sKeys.put("layout/home_match_list_item_0", R.layout.home_match_list_item);
            sKeys.put("layout/home_matchbox_list_item_0", R.layout.home_matchbox_list_item);
            sKeys.put("layout/home_news_big_list_item_0", R.layout.home_news_big_list_item);
            sKeys.put("layout/home_news_description_list_item_0", R.layout.home_news_description_list_item);
            sKeys.put("layout/home_news_list_item_0", R.layout.home_news_list_item);
            sKeys.put("layout/home_pre_match_list_item_0", R.layout.home_pre_match_list_item);
            sKeys.put("layout/home_quote_list_item_0", R.layout.home_quote_list_item);
            sKeys.put("layout/home_social_list_item_0", R.layout.home_social_list_item);
            sKeys.put("layout/home_standings_list_item_0", R.layout.home_standings_list_item);
            sKeys.put("layout/home_top_list_item_0", R.layout.home_top_list_item);
            sKeys.put("layout/home_triple_news_list_item_0", R.layout.home_triple_news_list_item);
            sKeys.put("layout/home_video_list_item_0", R.layout.home_video_list_item);
            sKeys.put("layout/include_home_matchday_stat_0", R.layout.include_home_matchday_stat);
            sKeys.put("layout/include_home_pre_match_ad_0", R.layout.include_home_pre_match_ad);
            sKeys.put("layout/include_home_prematch_stat_0", R.layout.include_home_prematch_stat);
            sKeys.put("layout/include_home_stat_title_0", R.layout.include_home_stat_title);
            sKeys.put("layout/list_item_menu_parent_0", R.layout.list_item_menu_parent);
            sKeys.put("layout/list_item_menu_simple_0", R.layout.list_item_menu_simple);
            sKeys.put("layout/list_item_menu_subitem_0", R.layout.list_item_menu_subitem);
            sKeys.put("layout/man_of_match_final_include_0", R.layout.man_of_match_final_include);
            sKeys.put("layout/man_of_match_home_include_0", R.layout.man_of_match_home_include);
            // Last of the 31 entries, mirroring the final switch case and the final put in the
            // outer static block.
            sKeys.put("layout/motm_player_vote_item_0", R.layout.motm_player_vote_item);
        }
    }
}
