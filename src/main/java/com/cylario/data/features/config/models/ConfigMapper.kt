/*
 * Builds a ConfigEntity from a ConfigModel by combining two logo URLs taken from Android string
 * resources, a team list from the teams config, and many values parsed with Gson out of the
 * Kentico config payload. Kentico data is read from two places: the elements of the first item
 * hold global settings, and modularContent holds per-entry elements looked up by codename, which
 * menu, category, squad and competition lists refer to. Every parse sits in a try/catch that logs
 * the message at debug level and falls back to null, so bad or absent content becomes empty
 * strings, empty lists or null instead of an exception. Menu items are built recursively through
 * their subitems.
 */
package com.cylario.data.features.config.models

import android.app.Application
import android.util.Log

import com.cylario.core.SquadType
import com.cylario.core.repositories.config.CompetitionEntity
import com.cylario.core.repositories.config.ConfigEntity
import com.cylario.core.repositories.config.LocalizedString
import com.cylario.core.repositories.config.OptaEntity
import com.cylario.core.repositories.config.PerformEntity
import com.cylario.core.repositories.config.SquadEntity
import com.cylario.core.repositories.config.SquadInfoEntity
import com.cylario.core.repositories.config.TeamEntity
import com.cylario.core.repositories.config.UpdateAppEntity
import com.cylario.core.repositories.config.UrlsEntity
import com.cylario.core.repositories.drawermenu.MenuId
import com.cylario.core.repositories.drawermenu.MenuItemEntity
import com.cylario.core.repositories.drawermenu.MenuType
import com.cylario.core.repositories.kentico.KenticoCategoryEntity
import com.cylario.data.R
import com.cylario.data.features.kentico.models.common.toStringValue
import com.cylario.data.util.extractApiId
import com.google.gson.Gson

/**
 * Needs the Application only for string resources, and hands each parsed KenticoCompetition to
 * competitionMapper to build a CompetitionEntity.
 */
class ConfigMapper(
    private val application: Application,
    private val gson: Gson,
    private val competitionMapper: CompetitionMapper
) {
    /**
     * The first Kentico item is parsed again by each helper that needs it: support mail, update
     * info, menu items, URLs and each of the three squads. One mapFrom call therefore parses the
     * same JSON seven times, and a broken payload logs seven times.
     */
    fun mapFrom(configModel: ConfigModel): ConfigEntity {
        val teamsConfig = configModel.teamsConfigModel
        val kentico = configModel.kenticoConfigModel

        val optaEntity = OptaEntity(
            application.getString(R.string.club_logos_url)
        )
        val performEntity = PerformEntity(
            application.getString(R.string.perform_club_logos_url)
        )

        val squadEntity = kentico.mapSquad()
        // A null items list gives an empty team list. A missing name, id or shortname becomes an
        // empty string, and that empty id is still passed through extractApiId.
        val teamsEntities = teamsConfig.items?.map {
            TeamEntity(
                it.elements?.name?.value ?: "",
                extractApiId(it.elements?.teamId?.value ?: ""),
                it.elements?.shortname?.value ?: ""
            )
        } ?: emptyList()

        return ConfigEntity(
            opta = optaEntity,
            perform = performEntity,
            squad = squadEntity,
            teams = teamsEntities,
            menuItems = kentico.mapMenuItems(),
            videoCategories = kentico.mapCategories(MenuId.VIDEOS.key),
            podcastsCategories = kentico.mapCategories(MenuId.PODCASTS.key),
            newsCategories = kentico.mapCategories(MenuId.NEWS.key),
            galleryCategories = kentico.mapCategories(MenuId.GALLERY.key),
            urls = kentico.mapUrls(),
            supportEmail = kentico.getSupportMail(),
            updateAppEntity = kentico.mapUpdateApp()
        )
    }

    /**
     * Returns an empty string when there is no first item, the parse fails, or the supportEmail
     * field is absent.
     */
    private fun KenticoDataModel.getSupportMail(): String {
        val conf = try {
            gson.fromJson(items?.getOrNull(0)?.elements, KenticoConfigElementsModel::class.java)
        } catch (e: Exception) {
            Log.d(KenticoDataModel.TAG, e.message ?: "")
            null
        }
        return conf?.supportEmail?.value ?: ""
    }

    /**
     * Returns null only when the first item's elements cannot be turned into a config, including
     * when there is no first item, because Gson returns null for a null JsonElement.
     */
    private fun KenticoDataModel.mapUpdateApp(): UpdateAppEntity? {
        val conf = try {
            gson.fromJson(items?.getOrNull(0)?.elements, KenticoConfigElementsModel::class.java)
        } catch (e: Exception) {
            Log.d(KenticoDataModel.TAG, e.message ?: "")
            null
        }
        if (conf == null) return null
        // A version that is missing or not a whole number becomes 0. For example, "15" gives 15,
        // but "15.1" or "" gives 0. The update URL is passed through as is and may stay null.
        val minVersion = conf.androidMinVersion?.value?.toIntOrNull() ?: 0
        val currentVersion = conf.androidCurrentVersion?.value?.toIntOrNull() ?: 0
        val url = conf.androidUpdateUrl?.value
        return UpdateAppEntity(minVersion, currentVersion, url)
    }

    /**
     * Finds the menu entry for key in modularContent, reads its subitems as codenames, and parses
     * each one as a category. A codename with no entry or with unparseable elements is dropped, so
     * the result keeps the subitem order minus the failures.
     */
    private fun KenticoDataModel.mapCategories(key: String): List<KenticoCategoryEntity> {
        val menuItem = try {
            gson.fromJson(modularContent?.get(key)?.elements, KenticoMenuModel::class.java)
        } catch (e: Exception) {
            Log.d(KenticoDataModel.TAG, e.message ?: "")
            null
        }
        val menuCategories = menuItem?.subitems?.value ?: emptyList()
        return menuCategories.mapNotNull { val categoryItem = try {
            gson.fromJson(modularContent?.get(it)?.elements, KenticoMenuModel::class.java)
        } catch (e: Exception) {
            Log.d(KenticoDataModel.TAG, e.message ?: "")
            null
        } ?: return@mapNotNull null
            // Only the four MenuId keys give content. Any other key drops every category. The
            // content codename is the first element's codename, and it is null when that list is
            // empty or missing.
            val content = when(key) {
                MenuId.VIDEOS.key -> categoryItem.videos
                MenuId.PODCASTS.key -> categoryItem.videos
                MenuId.NEWS.key -> categoryItem.news
                MenuId.GALLERY.key -> categoryItem.photoGallery
                else -> return@mapNotNull null
            }
            KenticoCategoryEntity(
                LocalizedString(categoryItem.nameIt?.value ?: "", categoryItem.nameEn?.value ?: ""),
                content?.value?.firstOrNull()?.codename
            )
        }
    }

    /**
     * The top-level menu order follows the config's menuItems list. Entries that mapMenuItem
     * rejects are left out, not replaced.
     */
    private fun KenticoDataModel.mapMenuItems(): List<MenuItemEntity> {
        val config = try {
            gson.fromJson(items?.getOrNull(0)?.elements, KenticoConfigElementsModel::class.java)
        } catch (e: Exception) {
            Log.d(KenticoDataModel.TAG, e.message ?: "")
            null
        }
        return config?.menuItems?.value?.mapNotNull { mapMenuItem(it, this) } ?: emptyList()
    }

    /**
     * Returns null when the entry is missing or unparseable, when the visibility codename is
     * absent, or when it is not "true" (case-insensitive), because toBoolean makes any other text
     * false. A hidden parent returns before recursing, so its whole subtree is dropped.
     */
    private fun mapMenuItem(
        menuId: String,
        response: KenticoDataModel
    ): MenuItemEntity? {
        val elements = try {
            gson.fromJson(response.modularContent?.get(menuId)?.elements, KenticoMenuModel::class.java)
        } catch (e: Exception) {
            Log.d(KenticoDataModel.TAG, e.message ?: "")
            null
        } ?: return null
        val visibility = elements.isVisible?.value?.firstOrNull()?.codename?.toBoolean() ?: return null
        if (!visibility) {
            return null
        } else {
            // An entry with no id is rejected even when it is visible.
            val menuKey = elements.id?.value ?: return null
            // The type is the first MenuType whose key equals the item type's string value,
            // falling back to UNKNOWN. The boolean is true only for the MEN_TEAM id. Subitems
            // recurse against the same response.
            return MenuItemEntity(
                menuKey,
                MenuType.values().firstOrNull { it.key == elements.itemType.toStringValue() }
                    ?: MenuType.UNKNOWN ,
                menuKey == MenuId.MEN_TEAM.key,
                LocalizedString(elements.urlIt?.value ?: "", elements.urlEn?.value ?: ""),
                LocalizedString(elements.nameIt?.value ?: "", elements.nameEn?.value ?: ""),
                elements.subitems?.value?.mapNotNull { mapMenuItem(it, response) }
                    ?: emptyList()
            )
        }
    }

    /**
     * Builds the squads in the fixed order MEN, WOMEN, YOUTH, matching the SquadEntity
     * constructor's positional arguments.
     */
    private fun KenticoDataModel.mapSquad() = SquadEntity(
        mapSquadInfo(SquadType.MEN,this),
        mapSquadInfo(SquadType.WOMEN,this),
        mapSquadInfo(SquadType.YOUTH,this)
    )

    /**
     * Each localized pair falls back to empty strings on its own. If the config fails to parse,
     * all seven URLs become pairs of empty strings. The Italian value is always passed before the
     * English one.
     */
    private fun KenticoDataModel.mapUrls(): UrlsEntity {
        val config = try {
            gson.fromJson(items?.getOrNull(0)?.elements, KenticoConfigElementsModel::class.java)
        } catch (e: Exception) {
            Log.d(KenticoDataModel.TAG, e.message ?: "")
            null
        }
       return UrlsEntity(
            LocalizedString(config?.termsUrlIt?.value ?: "", config?.termsUrlEn?.value ?: ""),
            LocalizedString(config?.privacyUrlIt?.value ?: "", config?.privacyUrlEn?.value ?: ""),
            LocalizedString(config?.cookiePolicyIt?.value ?: "", config?.cookiePolicyEn?.value ?: ""),
            LocalizedString(config?.fondazionePolicyIt?.value ?: "", config?.fondazionePolicyEn?.value ?: ""),
            LocalizedString(config?.ticketsUrlIt?.value ?: "", config?.ticketsUrlEn?.value ?: ""),
            LocalizedString(config?.shopUrlIt?.value ?: "", config?.shopUrlEn?.value ?: ""),
            LocalizedString(config?.cuoreRossoneroUrlIt?.value ?: "", config?.cuoreRossoneroUrlEn?.value ?: "")
        )
    }

    /**
     * The three branches differ only in which team menu key supplies the id and which competition
     * codename list is read. Competitions that cannot be resolved are dropped, so a squad can end
     * up with an empty competition list but still have its team id.
     */
    private fun mapSquadInfo(
        squadType: SquadType,
        response: KenticoDataModel
    ): SquadInfoEntity {
        return when(squadType){
            SquadType.MEN -> {
                val teamId = getTeamId(MenuId.MEN_TEAM.key, response)
                val config = try {
                    gson.fromJson(response.items?.getOrNull(0)?.elements, KenticoConfigElementsModel::class.java)
                } catch (e: Exception) {
                    Log.d(KenticoDataModel.TAG, e.message ?: "")
                    null
                }
                val menuIds = config?.squadMenCompetitions?.value ?: emptyList()
                SquadInfoEntity(teamId,menuIds.mapNotNull { mapCompetitionItem(it, response) })
            }
            SquadType.WOMEN -> {
                val teamId = getTeamId(MenuId.WOMEN_TEAM.key, response)
                val config = try {
                    gson.fromJson(response.items?.getOrNull(0)?.elements, KenticoConfigElementsModel::class.java)
                } catch (e: Exception) {
                    Log.d(KenticoDataModel.TAG, e.message ?: "")
                    null
                }
                val menuIds = config?.squadWomenCompetitions?.value ?: emptyList()
                SquadInfoEntity(teamId,menuIds.mapNotNull { mapCompetitionItem(it, response) })
            }
            SquadType.YOUTH -> {
                val teamId = getTeamId(MenuId.YOUTH_TEAM.key, response)
                val config = try {
                    gson.fromJson(response.items?.getOrNull(0)?.elements, KenticoConfigElementsModel::class.java)
                } catch (e: Exception) {
                    Log.d(KenticoDataModel.TAG, e.message ?: "")
                    null
                }
                val menuIds = config?.squadYouthCompetitions?.value ?: emptyList()
                SquadInfoEntity(teamId,menuIds.mapNotNull { mapCompetitionItem(it, response) })
            }
        }
    }

    /**
     * Looks up the team's menu entry by key and returns its optaId. The result is an empty string
     * when the entry is missing, fails to parse, or has no optaId.
     */
    private fun getTeamId(menuId: String, configModels: KenticoDataModel): String {
        val elements = try {
            gson.fromJson(configModels.modularContent?.get(menuId)?.elements, KenticoMenuModel::class.java)
        } catch (e: Exception) {
            Log.d(KenticoDataModel.TAG, e.message ?: "")
            null
        }
        return elements?.optaId?.value ?: ""
    }

    /**
     * Returns null when the codename has no parsable entry; otherwise it returns whatever
     * competitionMapper produces. The early null lets the callers' mapNotNull skip the
     * competition.
     */
    private fun mapCompetitionItem(menuId: String, response: KenticoDataModel): CompetitionEntity? {
        val elements = try {
            gson.fromJson(response.modularContent?.get(menuId)?.elements, KenticoCompetition::class.java)
        } catch (e: Exception) {
            Log.d(KenticoDataModel.TAG, e.message ?: "")
            null
        }
        return competitionMapper.mapCompetition(elements ?: return null)
    }
}
