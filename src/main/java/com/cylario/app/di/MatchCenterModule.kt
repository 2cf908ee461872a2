/*
 * Declares the Koin bindings for match-center data: a repository exposed through its interface,
 * and three mappers. Each binding is a factory, so every injection gets a fresh object.
 */
package com.cylario.app.di

import com.cylario.core.repositories.squad.matchcenter.MatchCenterRepository
import com.cylario.data.features.squad.matchcenter.MatchCenterRepositoryImpl
import com.cylario.squad.matchcenter.highlights.MatchCenterHighlightsMapper
import com.cylario.squad.matchcenter.info.MatchCenterInfoMapper
import com.cylario.squad.matchcenter.lineups.MatchCenterLineupsMapper
import org.koin.core.module.Module
import org.koin.dsl.module

// a new module instance is built on every access
val matchCenterDataModule: Module
    get() = module {
        // Consumers must request the MatchCenterRepository interface type; the implementation
        // class itself is not bound.
        factory<MatchCenterRepository> { MatchCenterRepositoryImpl() }

        factory {
            // The single constructor argument is resolved from the container, so its type must be
            // bound in a loaded module.
            MatchCenterLineupsMapper(get())
        }
        factory {
            MatchCenterHighlightsMapper()
        }
        factory {
            MatchCenterInfoMapper()
        }
    }
