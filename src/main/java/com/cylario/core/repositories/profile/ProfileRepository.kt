/*
 * Declares the profile and session contract: login, logout, token refresh, user loading and
 * profile or card updates run as RxJava Completable or Single streams, while the current account
 * is exposed as observable LiveData whose value may be null.
 */
package com.cylario.core.repositories.profile

import androidx.lifecycle.LiveData
import com.cylario.core.repositories.profile.models.AccountEntity
import com.cylario.core.repositories.profile.models.ProfileUpdateEntity
import io.reactivex.Completable
import io.reactivex.Single

interface ProfileRepository {

    fun loadUserInfo(): Completable

    fun updateToken(): Completable

    /**
     * Emits a String result, unlike the other update calls, which only signal completion or error.
     */
    fun updateCard(cardId: String?, birthdate: String?): Single<String>

    fun login(code: String): Completable

    fun logout(): Completable

    val account: LiveData<AccountEntity?>

    fun isLoggedIn(): Boolean

    fun getLoginUrl(): String

    fun getHomeLoginRedirectUrl(): String

    fun getResetLoginRedirectUrl(): String

    fun getRedirectUrl(): String

    fun getResetUrl(): String

    fun updateProfile(profileUpdateEntity: ProfileUpdateEntity): Completable

    fun formatUrl(url: String): String

    /**
     * The return type is nullable, so callers must handle the case of no value.
     */
    fun getTokenRefreshDate(): Long?

    fun sendDeviceInfo(account: AccountEntity): Completable
}
