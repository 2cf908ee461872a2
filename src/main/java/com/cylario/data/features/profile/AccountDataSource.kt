/*
 * Stores the signed-in account and a token refresh timestamp in SharedPreferences, caching each in
 * memory after its first read. The account is kept as Gson JSON, and accountLiveData is built over
 * the same preferences and key.
 */
package com.cylario.data.features.profile

import android.content.SharedPreferences
import com.cylario.core.repositories.profile.models.AccountEntity
import com.cylario.data.util.observers.AccountLiveData
import com.google.gson.Gson

internal class AccountDataSource(private val prefs: SharedPreferences, private val gson: Gson) {

    var account: AccountEntity? = null
        get() {
            if (field == null) {
                field = gson.fromJson(prefs.getString(PREF_ACCOUNT, null), AccountEntity::class.java)
            }
            return field
        }
        set(value) {
            field = value
            prefs.edit().putString(PREF_ACCOUNT, gson.toJson(value)).apply()
        }

    /**
     * Reads fall back to 0 when nothing is stored, so this getter never returns null. Setting null
     * writes 0 but leaves the cache null, so the next read reloads 0.
     */
    var tokenRefreshDate: Long? = null
        get() {
            if (field == null) {
                field = prefs.getLong(TOKEN_REFRESH_DATE, 0L)
            }
            return field
        }
        set(value) {
            field = value
            prefs.edit().putLong(TOKEN_REFRESH_DATE, value ?: 0L).apply()
        }

    val accountLiveData = AccountLiveData(
        prefs,
        PREF_ACCOUNT,
        gson
    )

    private companion object {

        @Deprecated("")
        private const val PREF_ACCOUNT = "pref_account"

        @Deprecated("")
        private const val TOKEN_REFRESH_DATE = "token_refresh_date"
    }
}
