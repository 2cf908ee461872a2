package com.cylario.core.repositories.config

import io.reactivex.Completable

/**
 * loadConfig refreshes the config; getConfig returns the one currently held.
 */
interface ConfigRepository {

    fun loadConfig(): Completable

    fun getConfig(): ConfigEntity
}
