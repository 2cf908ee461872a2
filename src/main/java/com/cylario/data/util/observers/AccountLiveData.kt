/*
 * Exposes an AccountEntity, stored as JSON under one SharedPreferences key, as LiveData. When it
 * becomes active it reads the key and starts listening. It re-reads the key only when that key
 * changes, and it stops listening when it becomes inactive.
 */
package com.cylario.data.util.observers

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import com.cylario.core.repositories.profile.models.AccountEntity
import com.google.gson.Gson

class AccountLiveData(
    private val prefs: SharedPreferences,
    private val key: String,
    private val gson: Gson
) : LiveData<AccountEntity?>() {

    /**
     * A missing key gives a null string, which Gson.fromJson turns into a null value.
     */
    private fun getValueFromPreferences(key: String): AccountEntity? {
        return gson.fromJson(
            this@AccountLiveData.prefs.getString(key, null),
            AccountEntity::class.java
        )
    }

    override fun onActive() {
        super.onActive()
        value = getValueFromPreferences(key)
        prefs.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    override fun onInactive() {
        prefs.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
        super.onInactive()
    }

    /**
     * Kept in a field because SharedPreferences holds listeners only weakly, and unregister needs
     * the same instance that was registered.
     */
    private val preferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, s ->
            if (key == s) {
                value = getValueFromPreferences(key)
            }
        }
}
