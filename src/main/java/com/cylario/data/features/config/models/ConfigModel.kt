/*
 * Bundles the teams config model and KenticoDataModel into one value.
 */
package com.cylario.data.features.config.models

data class ConfigModel(val teamsConfigModel: KenticoTeamsConfigModel, val kenticoConfigModel: KenticoDataModel)
