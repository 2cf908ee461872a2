/*
 * Holds a match's attendance and officials' names; every field is a nullable string and may be
 * absent.
 */
package com.cylario.core.repositories.squad

import java.io.Serializable

data class MatchInfo(
    val attendance: String?,
    val refereeName: String?,
    val linesmen1: String?,
    val linesmen2: String?,
    val fourthRef: String?,
    val goalRef: String?
) : Serializable
