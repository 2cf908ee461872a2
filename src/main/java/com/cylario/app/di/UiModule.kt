/*
 * Registers the app's UI mappers and the resource provider in a Koin module, each as a factory, so
 * every injection builds a new instance. Koin resolves each get() by the parameter's type when an
 * instance is requested, so declaration order here doesn't matter. HomeUiMapper and
 * MatchCenterUiMapper are assembled from the smaller mappers declared alongside them.
 */
package com.cylario.app.di

import android.app.Application
import com.cylario.core.utils.ResourceProvider
import com.cylario.home.home.models.HomeUiMapper
import com.cylario.media.gallery.models.GalleryUIMapper
import com.cylario.media.news.models.NewsUIMapper
import com.cylario.media.video.category.models.VideoUIMapper
import com.cylario.squad.manofthematch.mapper.ManOfTheMatchMapper
import com.cylario.squad.matchcenter.flow.mapper.MatchCenterStandingsMapper
import com.cylario.squad.matchcenter.flow.mapper.MatchCenterUiMapper
import com.cylario.squad.matchcenter.flow.mapper.MatchUiMapper
import com.cylario.squad.players.details.biography.BiographyUiMapper
import com.cylario.squad.players.list.PlayersPositionUiMapper
import com.cylario.squad.rankings.calendar.TicketsActionState
import com.galvimex.coreui.utils.ResourceProviderImpl
import org.koin.core.module.Module
import org.koin.dsl.module

val uiModule: Module = module {

    // Binds the implementation to the ResourceProvider interface, so constructors below that ask
    // for ResourceProvider receive a ResourceProviderImpl.
    factory<ResourceProvider> { ResourceProviderImpl(get<Application>(), get()) }

    factory { VideoUIMapper(get(), get()) }

    factory { NewsUIMapper(get(), get()) }

    factory { GalleryUIMapper(get(), get()) }

    factory {
        // Named arguments keep each get() tied to its parameter; nested mappers are also
        // factories, so each HomeUiMapper gets its own copies.
        HomeUiMapper(
            context = get(),
            videoUIMapper = get(),
            newsUIMapper = get(),
            resourceProvider = get(),
            configProvider = get(),
            standingsMapper = get(),
            matchUiMapper = get(),
            galleryUIMapper = get(),
        )
    }

    factory { MatchCenterStandingsMapper(stringResource = get()) }

    factory {
        MatchCenterUiMapper(
            standingsMapper = get(),
            matchUiMapper = get(),
        )
    }

    factory {
        MatchUiMapper(
            settingsRepository = get(),
            resourceProvider = get(),
        )
    }

    factory { PlayersPositionUiMapper(resourceProvider = get()) }

    factory { BiographyUiMapper(resourceProvider = get()) }

    factory { ManOfTheMatchMapper(settingsRepository = get()) }

    // These three positional get() calls are each resolved by the type of the matching constructor
    // parameter.
    factory { TicketsActionState(get(), get(), get()) }
}
