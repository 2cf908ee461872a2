/*
 * Pairs each kind of feed item with a layout resource and a string drawn from the item, and passes
 * both, with the item and the shared click listener, to Cell<HomeUI>. Some model types feed more
 * than one cell: HomeNewsUi goes to three layouts and HomeAdUI to two. So the cell class chosen,
 * not the model type, decides the layout.
 */
package com.cylario.home.home.cells

import com.cylario.home.R
import com.cylario.home.home.models.GenericHomeUi
import com.cylario.home.home.models.HomeAdUI
import com.cylario.home.home.models.HomeCtaUi
import com.cylario.home.home.models.HomeGalleryUi
import com.cylario.home.home.models.HomeNewsUi
import com.cylario.home.home.models.HomeQuoteUi
import com.cylario.home.home.models.HomeSocialUi
import com.cylario.home.home.models.HomeStandingsUi
import com.cylario.home.home.models.HomeUI
import com.cylario.home.home.models.HomeVideoUi
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem

/**
 * The feed's plain cells: each binds its item to its layout, and a tap hands the item to the feed.
 */
class HomeCells(data: GenericHomeUi, clickListener: (ClickItem<HomeUI>) -> Unit) :
    Cell<HomeUI>(data.itemEntity.toString(), data, R.layout.home_list_item, clickListener)

/**
 * HomeNewsCell, HomeNewsBigCell and HomeMediaDescriptionCell all take news.id, so one news item
 * placed in two of them passes the same first argument to Cell both times.
 */
class HomeNewsCell(data: HomeNewsUi, clickListener: (ClickItem<HomeUI>) -> Unit) :
    Cell<HomeUI>(data.news.id, data, R.layout.home_news_list_item, clickListener)

class HomeNewsBigCell(data: HomeNewsUi, clickListener: (ClickItem<HomeUI>) -> Unit) :
    Cell<HomeUI>(data.news.id, data, R.layout.home_news_big_list_item, clickListener)

class HomeMediaDescriptionCell(data: HomeNewsUi, clickListener: (ClickItem<HomeUI>) -> Unit) :
    Cell<HomeUI>(data.news.id, data, R.layout.home_news_description_list_item, clickListener)

/**
 * Takes the id of the wrapped videoUI, not an id of the home item.
 */
class HomeVideoCell(data: HomeVideoUi, clickListener: (ClickItem<HomeUI>) -> Unit) :
    Cell<HomeUI>(data.videoUI.id, data, R.layout.home_video_list_item, clickListener)

class HomeGalleryCell(data: HomeGalleryUi, clickListener: (ClickItem<HomeUI>) -> Unit) :
    Cell<HomeUI>(data.gallery.id, data, R.layout.home_gallery_list_item, clickListener)

/**
 * Banner and bigbox cells take the ad's image URL, so two ads that show the same image pass the
 * same value.
 */
class HomeBannerCell(data: HomeAdUI, clickListener: (ClickItem<HomeUI>) -> Unit) :
    Cell<HomeUI>(data.imageUrl, data, R.layout.home_banner_list_item, clickListener)

class HomeBigboxCell(data: HomeAdUI, clickListener: (ClickItem<HomeUI>) -> Unit) :
    Cell<HomeUI>(data.imageUrl, data, R.layout.home_bigbox_list_item, clickListener)

/**
 * The CTA's target URL is its first argument.
 */
class HomeCtaCell(data: HomeCtaUi, clickListener: (ClickItem<HomeUI>) -> Unit) :
    Cell<HomeUI>(data.url, data, R.layout.home_cta_list_item, clickListener)

class HomeQuoteCell(data: HomeQuoteUi, clickListener: (ClickItem<HomeUI>) -> Unit) :
    Cell<HomeUI>(data.imageUrl, data, R.layout.home_quote_list_item, clickListener)

/**
 * A null social id becomes an empty string, so every social item without an id passes that same
 * value.
 */
class HomeSocialCell(data: HomeSocialUi, clickListener: (ClickItem<HomeUI>) -> Unit) :
    Cell<HomeUI>(data.social.id ?: "", data, R.layout.home_social_list_item, clickListener)

/**
 * Takes the competition id, so two standings items for one competition pass the same value.
 */
class HomeStandingsCell(data: HomeStandingsUi, clickListener: (ClickItem<HomeUI>) -> Unit) :
    Cell<HomeUI>(data.item.competition.id, data, R.layout.home_standings_list_item, clickListener)
