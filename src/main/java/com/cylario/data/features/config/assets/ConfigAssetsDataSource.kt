/*
 * Loads bundled configuration from two JSON asset files, parsing each with Gson into its own model
 * and combining both into a ConfigModel. Each file is read separately: an exception while opening
 * or parsing one is logged and replaced by a fallback, so a bad file does not stop the other from
 * loading.
 */
package com.cylario.data.features.config.assets

import android.app.Application
import android.util.Log
import com.cylario.data.features.config.models.ConfigModel
import com.cylario.data.features.config.models.KenticoDataModel
import com.cylario.data.features.config.models.KenticoTeamsConfigModel
import com.google.gson.Gson
import java.io.InputStreamReader
import kotlin.io.use

class ConfigAssetsDataSource(
    private val app: Application,
    private val gson: Gson,
) {

    companion object {
        private const val NETCO_LOCAL_FILE_NAME = "netco_config.json"
        private const val KENTICO_LOCAL_FILE_NAME = "cms_config.json"
    }

    fun getConfigModel(): ConfigModel = ConfigModel(
        getTeamsConfig(),
        getKenticoConfig(),
    )

    private fun getTeamsConfig(): KenticoTeamsConfigModel {
        return try {
            // use closes the reader and its asset stream even when parsing throws.
            InputStreamReader(app.assets.open(NETCO_LOCAL_FILE_NAME)).use {
                gson.fromJson(
                    it,
                    KenticoTeamsConfigModel::class.java
                )
            }
        } catch (e: Exception) {
            Log.e("Config Assets", "error parse teamsConfig files", e)
            // An empty list means a missing or malformed file yields no team entries instead of an
            // error.
            KenticoTeamsConfigModel(emptyList())
        }
    }

    private fun getKenticoConfig(): KenticoDataModel {
        return try {
            InputStreamReader(app.assets.open(KENTICO_LOCAL_FILE_NAME)).use {
                gson.fromJson(
                    it,
                    KenticoDataModel::class.java
                )
            }
        } catch (e: Exception) {
            Log.e("Config Assets", "error parse kenticoConfig files", e)
            // Both fields fall back to null, so callers of getConfigModel must handle a CMS config
            // with no data.
            KenticoDataModel(
                null,
                null
            )
        }
    }
}
