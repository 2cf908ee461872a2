/*
 * Holds a match's stadium, attendance and officials as display strings.
 */
package com.cylario.squad.matchcenter.info.cell

data class MatchInfoUI(
    val id: String,
    val stadiumName: String,
    val attendance: String,
    val refereeName: String,
    val linesmen1: String,
    val linesmen2: String,
    val fourthRef: String,
    val goalRef: String

)
