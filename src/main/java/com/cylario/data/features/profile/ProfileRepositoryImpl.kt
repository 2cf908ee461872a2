/*
 * Handles sign-in, sign-out and profile data against a remote profile service, keeping the
 * signed-in account in `accountDataSource` as the state every method reads and writes. `login`
 * trades an authorization code for tokens, loads the user and contact, and sends device details.
 * Only after that does it store the account and link the push channel to the user. Every
 * `Response`-returning call passes through `addSignOutLogic`, so a 403 anywhere clears cookies and
 * the stored account before the error reaches the caller. The URL helpers fill the templates in
 * the companion object with a base URL and client key read from string resources.
 */
package com.cylario.data.features.profile

import android.content.Context
import android.os.Build
import android.webkit.CookieManager
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import com.cylario.core.repositories.config.ExactTime
import com.cylario.core.repositories.profile.ProfileRepository
import com.cylario.core.repositories.profile.models.AccountEntity
import com.cylario.core.repositories.profile.models.ProfileUpdateEntity
import com.cylario.core.repositories.profile.models.TokenEntity
import com.cylario.core.repositories.settings.NotificationsRepository
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.core.utils.ResourceProvider
import com.cylario.core.utils.networkType
import com.cylario.core.utils.screenResolution
import com.cylario.core.utils.versionName
import com.cylario.data.R
import com.cylario.data.features.profile.models.CardInfoItem
import com.cylario.data.features.profile.models.ContactItem
import com.cylario.data.features.profile.models.UrbanAirshipData
import com.cylario.data.features.profile.service.ProfileService
import com.cylario.data.features.profile.service.UrbanAirshipService
import com.google.gson.Gson
import com.urbanairship.UAirship
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import retrofit2.HttpException
import retrofit2.Response
import java.net.URLEncoder
import java.util.Locale

/**
 * Every dependency is injected. `uiScheduler` is where sign-out work runs, and `exactTime`
 * timestamps token refreshes.
 */
internal class ProfileRepositoryImpl(
    private val profileService: ProfileService,
    private val resourceProvider: ResourceProvider,
    private val accountDataSource: AccountDataSource,
    private val uiScheduler: Scheduler,
    private val userMapper: UserEntityMapper,
    private val settingsRepository: SettingsRepository,
    private val exactTime: ExactTime,
    private val context: Context,
    private val notificationsRepository: NotificationsRepository,
    private val urbanAirshipService: UrbanAirshipService
) : ProfileRepository {

    /**
     * These three are read once at construction. The URL templates put text straight after
     * `baseWebUrl`, so it must carry its own trailing separator.
     */
    private val baseWebUrl = resourceProvider.getString(R.string.sign_web_base_url)
    private val consumerKey = resourceProvider.getString(R.string.sign_consumer_key)
    private val consumerSecret = resourceProvider.getString(R.string.sign_consumer_secret)

    /**
     * `formatUrl` and the sign-out path read `account.value` synchronously rather than observing
     * it.
     */
    override val account: LiveData<AccountEntity?> = accountDataSource.accountLiveData

    override fun getTokenRefreshDate() = accountDataSource.tokenRefreshDate

    /**
     * Counts as logged in whenever an account is stored, whether or not its access token is still
     * valid.
     */
    override fun isLoggedIn() = accountDataSource.account != null

    override fun getLoginUrl(): String {
        // The placeholders are filled in order with the base URL, the client id (`consumerKey`)
        // and the app's redirect scheme.
        return String.format(AUTHENTICATION_URL, baseWebUrl, consumerKey, getRedirectUrl())
    }

    override fun getResetLoginRedirectUrl(): String {
        return String.format(RESET_LOGIN_REDIRECT_URL, baseWebUrl)
    }

    override fun getResetUrl(): String {
        val language = settingsRepository.currentLanguage
        // Only Italian maps to "it"; every other language falls back to "en_US". The email is
        // URL-encoded, but with no stored account the formatter writes "null".
        val lang = if (language == Locale.ITALIAN.language) "it" else "en_US"
        return String.format(RESET_URL, baseWebUrl, accountDataSource.account?.user?.email?.let { URLEncoder.encode(it, "UTF-8") }, lang)
    }

    private fun getLanguage(): String {
        val language = settingsRepository.currentLanguage
        // This uses the same Italian-or-default rule as `getResetUrl`, but as the words that
        // `updateCard` sends.
        return if (language == Locale.ITALIAN.language) "italian" else "english"
    }

    /**
     * The `Completable` completes only when the cookie-removal callback fires. After that it
     * unlinks the push channel and drops the stored account. It is subscribed on `uiScheduler`.
     */
    private fun getLogoutCompletable() = Completable
        .create({ emitter ->
            CookieManager.getInstance().removeAllCookies {
                emitter.onComplete()
            }
        })
        .doOnComplete {
            // This must run before the account is cleared below, because it reads the user's
            // contact id from it. Its result is not awaited.
            urbanAirshipService.disassociateUrbanAirship(
                UrbanAirshipData(
                    namedUserId = account.value?.user?.userContactId ?: "",
                    channelId = UAirship.shared().channel?.id ?: ""
                )
            ).subscribe()
            accountDataSource.account = null
        }
        .subscribeOn(uiScheduler)

    /**
     * Gets tokens from the code, loads the user with those tokens, then finishes with device info
     * and storage. Missing tokens become empty strings.
     */
    override fun login(code: String): Completable = profileService
        .getToken(consumerKey, code, consumerSecret, getRedirectUrl())
        .flatMapCompletable { item ->
            val token = TokenEntity(
                item.accessToken.orEmpty(),
                item.refreshToken.orEmpty()
            )
            // The new token is passed explicitly because no account is stored yet. For the same
            // reason, the write-back inside `loadUserInfo` finds nothing to copy on a first login.
            loadUserInfo(token).flatMapCompletable { user ->
                val account = AccountEntity(token, user)
                // Device-info failures are swallowed, so login still succeeds. The account is
                // stored only after that call ends.
                sendDeviceInfo(account)
                    .onErrorComplete()
                    .doOnComplete {
                        accountDataSource.account = account
                        // The push channel is linked after storing, and this call is not awaited.
                        urbanAirshipService.associateUrbanAirship(UrbanAirshipData(
                            namedUserId = account.user.userContactId,
                            channelId = UAirship.shared().channel?.id ?: ""
                        )).subscribe()
                    }
            }
        }

    /**
     * Server-side logout errors are ignored, so local sign-out always follows. `observeOn` moves
     * the rest onto `uiScheduler`.
     */
    override fun logout(): Completable = profileService
        .logout(accountDataSource.account?.token?.refreshToken.orEmpty())
        .onErrorComplete()
        .observeOn(uiScheduler)
        .andThen(getLogoutCompletable())

    /**
     * Uses the stored token and discards the loaded user; only the side effect of refreshing the
     * stored account matters.
     */
    override fun loadUserInfo(): Completable = loadUserInfo(accountDataSource.account?.token)
        .ignoreElement()

    /**
     * Makes two sequential calls. The contact id comes from the first response's custom
     * attributes, and is empty when they are absent. The mapped user replaces the stored one only
     * if an account already exists.
     */
    private fun loadUserInfo(token: TokenEntity?) = profileService
        .getUserInfo(getAuthorizationHeader(token))
        .addSignOutLogic()
        .flatMap { item ->
            profileService
                .getContact(
                    getAuthorizationHeader(token),
                    item.customAttributes?.contact.orEmpty()
                )
                .addSignOutLogic()
                .map { contactItem ->
                    userMapper.mapFrom(item, contactItem).also { user ->
                        accountDataSource.account = accountDataSource.account?.copy(user = user)
                    }
                }
        }

    /**
     * Returns "" on success or a server error message otherwise.
     */
    override fun updateCard(cardId: String?, birthdate: String?): Single<String> {
        return profileService
            .updateCard(getAuthorizationHeader(accountDataSource.account?.token), cardId, birthdate, getLanguage())
            .addSignOutLogic()
            .map { item ->
                if (item.error.isNullOrEmpty() || item.cardId == null || !item.isInvalid) {
                    loadUserInfo().subscribe()
                    ""
                } else {
                    item.error
                }
            }
            .onErrorReturn { throwable ->
                if (throwable is HttpException) {
                    val errorBody = throwable.response()?.errorBody()
                    val gson = Gson()
                    val cardInfoItem: CardInfoItem? = gson.fromJson(errorBody?.charStream(), CardInfoItem::class.java)
                    cardInfoItem?.error
                } else {
                    ""
                }
            }
    }

    /**
     * On success, every non-null field of the update overwrites the stored user, and null fields
     * keep their current values. For example, first name "Ann" with a null last name changes only
     * the first name. Unlike the other calls, this one does not go through the 403 sign-out path.
     */
    override fun updateProfile(profileUpdateEntity: ProfileUpdateEntity): Completable =
        profileService
            .setUserInfo(
                getAuthorizationHeader(accountDataSource.account?.token),
                profileUpdateEntity.contactId,
                userMapper.mapFrom(profileUpdateEntity)
            )
            .doOnComplete {
                accountDataSource.account?.let { account ->
                    with(account) {
                        with(user) {
                            accountDataSource.account = copy(user = copy(
                                firstName = profileUpdateEntity.firstName ?: firstName,
                                lastName = profileUpdateEntity.lastName ?: lastName,
                                gender = profileUpdateEntity.gender ?: gender,
                                birthPlace = profileUpdateEntity.birthPlace ?: birthPlace,
                                birthDate = profileUpdateEntity.birthDate ?: birthDate,
                                mobilePhone = profileUpdateEntity.mobilePhone ?: mobilePhone,
                                cityOfResidence = profileUpdateEntity.cityOfResidence ?: cityOfResidence,
                                commonTerms = profileUpdateEntity.commonTerms ?: commonTerms,
                                directMarketing = profileUpdateEntity.directMarketing ?: directMarketing,
                                profiledMarketing = profileUpdateEntity.profiledMarketing ?: profiledMarketing,
                                dataTransfer = profileUpdateEntity.dataTransfer ?: dataTransfer,
                                dataDistribution = profileUpdateEntity.dataDistribution ?: dataDistribution,
                                personalDetails = profileUpdateEntity.personalDetails ?: personalDetails
                            ))
                        }
                    }
                }
            }

    /**
     * Wraps any target URL in the set-cookie endpoint so the web view receives the session tokens.
     * The tokens are inserted as-is, and "null" is written when signed out.
     */
    override fun formatUrl(url: String): String {
        val setCookieUrl = String.format(SINGLE_SIGN_ON_URL, baseWebUrl)
        val token = account.value?.token
        // '#' is escaped so the fragment stays inside return_url instead of ending the whole URL,
        // e.g. "page#top" becomes "page%23top". The whole URL is encoded as one query value.
        return String.format("%s?token=%s&refresh=%s&return_url=%s", setCookieUrl, token?.token, token?.refreshToken, URLEncoder.encode(url, "UTF-8"))
    }

    // A 403 response signs the user out before the error is passed on
    private fun <T> Single<Response<T>>.addSignOutLogic(): Single<T> =
        flatMap { response ->
            val code = response.code()
            // A successful response with no body yields a null item here.
            if (response.isSuccessful)
                Single.just(response.body())
            else {
                when (code) {
                    // On a 403, sign-out runs first. `toSingleDefault` turns that `Completable`
                    // into a `Single` so `map` can rethrow the original `HttpException`
                    // afterwards. Every other failing code errors immediately and leaves the user
                    // signed in.
                    403 -> getLogoutCompletable()
                        .toSingleDefault(true)
                        .map { throw HttpException(response) }
                    else -> Single.error(HttpException(response))
                }
            }
        }

    /**
     * With no token, this produces the literal "Bearer null".
     */
    private fun getAuthorizationHeader(token: TokenEntity?) = "Bearer ${token?.token}"

    /**
     * Does nothing when signed out. Otherwise it refreshes the access token, records the time and
     * re-sends push and device data. `onErrorComplete` hides every failure, including a 403
     * sign-out, from callers.
     */
    override fun updateToken(): Completable =
        if (!isLoggedIn())
            Completable.complete()
        else
            profileService
                .updateToken(consumerKey, consumerSecret, accountDataSource.account?.token?.refreshToken.orEmpty())
                .addSignOutLogic()
                .doOnSuccess { item ->
                    accountDataSource.account = accountDataSource.account?.let { account ->
                        with(account) {
                            // Only the access token is replaced, and the stored refresh token is
                            // kept for the next refresh.
                            copy(token = token.copy(token = item.accessToken.orEmpty()))
                        }
                    }
                    accountDataSource.tokenRefreshDate = exactTime.getTime()
                }.flatMapCompletable {
                    urbanAirshipService.associateUrbanAirship(UrbanAirshipData(
                        namedUserId = accountDataSource.account?.user?.userContactId,
                        channelId = UAirship.shared().channel?.id ?: ""
                    )).subscribe()
                    // This relies on the account still being stored after the successful refresh
                    // above.
                    sendDeviceInfo(accountDataSource.account!!)
                }.onErrorComplete()

    /**
     * Takes the first emitted notification list, or an empty one, and sends it with a device
     * description as the contact's user info. Tags are joined with ", ", so "a" and "b" become "a,
     * b".
     */
    override fun sendDeviceInfo(account: AccountEntity): Completable =
        notificationsRepository.observeNotifications()
            .first(emptyList())
            .flatMapCompletable { notifications ->
                profileService.setUserInfo(
                    getAuthorizationHeader(account?.token),
                    account?.user?.contactId.orEmpty(),
                    ContactItem(
                        appName = resourceProvider.getString(R.string.app_name),
                        appVersion = context.versionName,
                        appLang = settingsRepository.currentLanguage,
                        osName = "Android",
                        osVersion = Build.VERSION.SDK_INT.toString(),
                        deviceType = Build.MODEL,
                        deviceLang = Locale.getDefault().toString(),
                        network = context.networkType,
                        resolution = context.screenResolution,
                        isNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled(),
                        tags = notifications.joinToString(separator = ", ") { it.tag }
                    )
                )
            }

    /**
     * This is a scheme-only deep link, unlike the login redirect below.
     */
    override fun getHomeLoginRedirectUrl() = HOME_LOGIN_REDIRECT_URL

    /**
     * Must match the `redirect_uri` the auth page sends back, since the same value is used in both
     * `getLoginUrl` and the token request.
     */
    override fun getRedirectUrl() = REDIRECT_URL

    /**
     * Every web template starts with "%s" for `baseWebUrl`, followed directly by its path.
     */
    companion object {

        private const val SINGLE_SIGN_ON_URL = "%ssetcookie"

        private const val RESET_URL =
            "%ss/login/CheckPasswordResetEmail?user=%s&language=%s"

        private const val RESET_LOGIN_REDIRECT_URL =
            "%ss/login/"

        private const val REDIRECT_URL =
            "cylario://login"

        private const val HOME_LOGIN_REDIRECT_URL =
            "cylario://"

        private const val AUTHENTICATION_URL =
            "%sservices/oauth2/authorize?response_type=code&display=popup&client_id=%s&redirect_uri=%s"
    }
}
