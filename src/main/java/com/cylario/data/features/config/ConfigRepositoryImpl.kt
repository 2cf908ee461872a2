package com.cylario.data.features.config

import android.app.Application
import com.cylario.core.repositories.config.ConfigEntity
import com.cylario.core.repositories.config.ConfigRepository
import com.cylario.data.R
import com.cylario.data.features.config.assets.ConfigAssetsDataSource
import com.cylario.data.features.config.models.ConfigMapper
import com.cylario.data.features.config.models.ConfigModel
import com.cylario.data.features.config.prefs.ConfigPrefsDataSource
import io.reactivex.Completable
import io.reactivex.rxkotlin.Singles
import retrofit2.HttpException

class ConfigRepositoryImpl(
    private val configService: ConfigService,
    private val prefsDataSource: ConfigPrefsDataSource,
    private val assetsDataSource: ConfigAssetsDataSource,
    private val configMapper: ConfigMapper,
    private val application: Application
) : ConfigRepository {

    @Volatile
    private var config: ConfigEntity? = null

    /**
     * Loads both config documents; only when both arrive is the pair stored in prefs, mapped and
     * served, and the server's Date header stored as the offset ExactTime adds. On error nothing
     * changes.
     */
    override fun loadConfig(): Completable = Singles.zip(
        configService.getKenticoConfig(application.getString(R.string.config_url)),
        configService.getTeamsConfig(application.getString(R.string.teams_config_url))
    ).doOnSuccess { (response, teams) ->
        val kentico = response.body()
        if (!response.isSuccessful || kentico == null) throw HttpException(response)
        response.headers().getDate("Date")?.let { prefsDataSource.timeDiff = it.time - System.currentTimeMillis() }
        val model = ConfigModel(teams, kentico)
        prefsDataSource.config = model
        config = configMapper.mapFrom(model)
    }.ignoreElement()

    /**
     * The last loaded config, else the one stored in prefs by an earlier run, else the one shipped
     * in the assets.
     */
    override fun getConfig(): ConfigEntity = config
        ?: configMapper.mapFrom(prefsDataSource.config ?: assetsDataSource.getConfigModel()).also { config = it }
}
