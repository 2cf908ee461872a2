/*
 * Binds a banner-sized ad row. On every bind it builds a new ad view, taking the unit id from the
 * row's ad entity, and swaps it into the container in place of any earlier one. It then shows the
 * container and requests an ad. The container is hidden only when that load fails, so a failed
 * slot stays collapsed until the row is bound again.
 */
package com.cylario.home.home.cells

import android.view.View
import com.cylario.core.repositories.home.GoogleAdItemEntity
import com.cylario.home.R
import com.cylario.home.databinding.HomeAdBannerListItemBinding
import com.cylario.home.home.models.HomeGoogleAdUI
import com.cylario.home.home.models.HomeUI
import com.cylario.home.utils.AdsUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.BindableViewHolder
import com.galvimex.components.adapter.recycler.holder.ClickItem

/**
 * The key is data.toString(), so two ad rows are told apart only as far as HomeGoogleAdUI's string
 * form differs.
 */
class HomeAdBannerCell(data: HomeGoogleAdUI, clickListener: (ClickItem<HomeUI>) -> Unit) :
        Cell<HomeUI>(data.toString(), data, R.layout.home_ad_banner_list_item, clickListener) {

    override fun onBind(holder: BindableViewHolder, position: Int) {
        (holder.bindings as HomeAdBannerListItemBinding).apply {
            val adView = PublisherAdView(adContainer.context).apply {
                setAdSizes(AdSize.BANNER)
                // The cast throws if itemEntity is not a GoogleAdItemEntity; its tag is used as
                // the ad unit id.
                adUnitId = (data.itemEntity as GoogleAdItemEntity).tag
                // The fixed id lets the next bind find this view in the container.
                id = R.id.ad_view
            }
            // a recycled row holds the previous slot: drop it, so the listener and the request go to this one
            (adContainer.findViewById(R.id.ad_view) as? PublisherAdView)?.destroy()
            adContainer.removeAllViews()
            adContainer.addView(adView)
            // Resets visibility, because a failed load on an earlier bind may have left this
            // recycled container gone.
            adContainer.visibility = View.VISIBLE
            adView.apply {
                adListener = object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        // Collapses the row when no ad arrives, instead of leaving an empty
                        // banner-sized gap.
                        adContainer.visibility = View.GONE
                        super.onAdFailedToLoad(error)
                    }
                }
                // The request is sent only after the listener is set, so a failure of this load is
                // caught.
                AdsUtils().loadAdRequest(this)
            }
        }
    }
}
