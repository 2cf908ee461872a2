/*
 * Builds the profile page's cells from the user that the shared AccountViewModel publishes. It
 * observes that user from creation until onCleared. Each user that arrives outside edit mode
 * rebuilds two cards, and each card is a title cell followed by its field cells. Field taps raise
 * one-shot dialog events, and the view reports the choice back through onGenderSelect,
 * onDateSelect or onResetSelect. Saving checks the names, sends the fields through the account
 * view model and leaves edit mode.
 */
package com.cylario.profile.account.profile

import androidx.lifecycle.Observer
import com.cylario.core.repositories.profile.models.GenderEntity
import com.cylario.core.repositories.profile.models.ProfileUpdateEntity
import com.cylario.core.repositories.profile.models.UserEntity
import com.cylario.core.utils.ResourceProvider
import com.cylario.profile.R
import com.cylario.profile.account.AccountViewModel
import com.cylario.profile.account.profile.cells.ProfileInfoCell
import com.cylario.profile.account.profile.cells.ProfileTitleCell
import com.cylario.profile.account.profile.models.ProfileCategoryUi
import com.cylario.profile.account.profile.models.ProfileCategoryUi.ProfileCategoryId
import com.cylario.profile.account.profile.models.ProfileInfoUi
import com.cylario.profile.account.profile.models.ProfileInfoUi.ProfileInfoId
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.utils.SingleLiveEvent
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import io.reactivex.disposables.Disposable
import org.koin.core.inject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The profile page of the account: a "My account" card (user name, password) and a "My
 * informations" card that the edit link turns editable and save sends through the shared
 * AccountViewModel. A member with an active card can't edit the informations.
 */
class ProfileViewModel(private val accountViewModel: AccountViewModel) : BaseStateViewModel<List<Cell<*>>>() {

    private val resourceProvider: ResourceProvider by inject()

    /**
     * Start value of the birth date picker: the stored date, or now when none is set, in epoch
     * milliseconds.
     */
    val showBirthDateDialog = SingleLiveEvent<Long>()
    val showGenderDialog = SingleLiveEvent<List<GenderEntity>>()
    val resetPasswordDialog = SingleLiveEvent<Unit>()
    val errorMessageDialog = SingleLiveEvent<String>()

    /**
     * Last user received. While it is null, showCells and save do nothing and the loading scene
     * stays.
     */
    private var user: UserEntity? = null
    /**
     * While true, the name, place and mobile fields take typing, and users that arrive don't
     * rebuild the cells.
     */
    private var isEditing = false
    /**
     * Holds the dialog choices. Each showCells resets both from the user, so a rebuild drops
     * unsaved picks.
     */
    private var gender: GenderEntity? = null
    private var birthDate: Long? = null
    /**
     * Fields of the informations card as last built. Save reads the typed text from their info
     * values.
     */
    private var infoItems: List<ProfileInfoUi> = emptyList()

    /**
     * While the informations are edited, a newer user is kept for the save but the fields stay as
     * typed.
     */
    private val userObserver = Observer<UserEntity?> { user ->
        user?.let {
            this.user = it
            if (!isEditing) showCells()
        }
    }

    init {
        // The loading scene holds until the first user arrives. observeForever has no lifecycle,
        // so onCleared must remove the observer.
        baseDataState.showLoadingScene()
        accountViewModel.baseDataState.contentData.observeForever(userObserver)
    }

    /**
     * Returns null: the user comes from the account view model.
     */
    override fun subscribeData(force: Boolean): Disposable? = null

    private fun showCells() {
        val user = user ?: return
        gender = user.gender
        birthDate = user.birthDate
        val cardActive = user.isCardActive == true
        // Both the password row and this card's edit link only open the reset-password dialog.
        val account = ProfileCategoryUi(ProfileCategoryId.MY_ACCOUNT, false, null, listOf(
            ProfileInfoUi(ProfileInfoId.USERNAME, user.email, false, isCardActive = cardActive),
            ProfileInfoUi(ProfileInfoId.PASSWORD, PASSWORD_MASK, false, true, cardActive)
                .apply { infoClickListener = { resetPasswordDialog.value = Unit } }
        )).apply { editClickListener = { resetPasswordDialog.value = Unit } }
        // Gender and birth date pass isEditing in a different argument than the text fields do.
        // Instead of typing, they get a click listener that opens their chooser.
        infoItems = listOf(
            ProfileInfoUi(ProfileInfoId.FIRST_NAME, user.firstName.orEmpty(), isEditing, isCardActive = cardActive),
            ProfileInfoUi(ProfileInfoId.LAST_NAME, user.lastName.orEmpty(), isEditing, isCardActive = cardActive),
            ProfileInfoUi(ProfileInfoId.GENDER, gender?.let { getGenderLabel(it) }.orEmpty(), false, isEditing, cardActive)
                .apply { infoClickListener = { showGenderDialog.value = GenderEntity.values().toList() } },
            ProfileInfoUi(ProfileInfoId.BIRTH_DATE, formatDate(birthDate), false, isEditing, cardActive)
                .apply { infoClickListener = { showBirthDateDialog.value = birthDate ?: System.currentTimeMillis() } },
            ProfileInfoUi(ProfileInfoId.BIRTH_PLACE, user.birthPlace.orEmpty(), isEditing, isCardActive = cardActive),
            ProfileInfoUi(ProfileInfoId.PLACE_OF_RESIDENCE, user.cityOfResidence.orEmpty(), isEditing, isCardActive = cardActive),
            ProfileInfoUi(ProfileInfoId.MOBILE, user.mobilePhone.orEmpty(), isEditing, isCardActive = cardActive)
        )
        val informations = ProfileCategoryUi(ProfileCategoryId.MY_INFORMATIONS, isEditing, cardActive, infoItems).apply {
            // Entering edit mode rebuilds from the stored user, which refills every field with its
            // saved value.
            editClickListener = {
                isEditing = true
                showCells()
            }
            saveClickListener = { save() }
        }
        // Account card first, then informations: 1 + 2 cells and 1 + 7 cells, 11 in all.
        baseDataState.showContentScene(listOf(account, informations).flatMap { category ->
            listOf<Cell<*>>(ProfileTitleCell(category)) + category.subitems.map { ProfileInfoCell(it) }
        })
    }

    private fun save() {
        val user = user ?: return
        // Builds trimmed text by field id, so surrounding spaces are neither checked nor sent.
        val texts = infoItems.associate { it.id to it.info.trim() }
        // If either name fails the check, edit mode stays on and the typed text is kept for
        // another try.
        if (!ProfileViewModelValidateNotBlank(texts[ProfileInfoId.FIRST_NAME]) ||
            !ProfileViewModelValidateNotBlank(texts[ProfileInfoId.LAST_NAME])) {
            errorMessageDialog.value = resourceProvider.getString(R.string.profile_error_name_required)
            return
        }
        // Gender and birth date come from the dialog picks, not from the text. contactId comes
        // from the last user received.
        accountViewModel.updateUserInfo(ProfileUpdateEntity(
            firstName = texts[ProfileInfoId.FIRST_NAME],
            lastName = texts[ProfileInfoId.LAST_NAME],
            gender = gender,
            birthDate = birthDate,
            birthPlace = texts[ProfileInfoId.BIRTH_PLACE],
            cityOfResidence = texts[ProfileInfoId.PLACE_OF_RESIDENCE],
            mobilePhone = texts[ProfileInfoId.MOBILE],
            contactId = user.contactId
        ))
        // Edit mode ends as soon as the update is sent. Until a newer user arrives, the rebuilt
        // cells show the old values.
        isEditing = false
        showCells()
    }

    fun getGenderLabel(gender: GenderEntity): String = resourceProvider.getString(when (gender) {
        GenderEntity.MALE -> R.string.profile_gender_male
        GenderEntity.FEMALE -> R.string.profile_gender_female
        GenderEntity.OTHER -> R.string.profile_gender_other
    })

    fun onGenderSelect(gender: GenderEntity) {
        this.gender = gender
        // Only the stored gender and the shown item change. There is no rebuild, so text typed in
        // other fields stays.
        infoItems.first { it.id == ProfileInfoId.GENDER }.info = getGenderLabel(gender)
    }

    /**
     * The month counts from 0, as the date picker gives it; the day is kept as UTC midnight.
     */
    fun onDateSelect(year: Int, month: Int, day: Int) {
        // clear() drops the current time of day, which gives midnight UTC: (2000, 0, 15) becomes
        // 947894400000, which is 15 January 2000.
        birthDate = Calendar.getInstance(UTC).apply {
            clear()
            set(year, month, day)
        }.timeInMillis
        infoItems.first { it.id == ProfileInfoId.BIRTH_DATE }.info = formatDate(birthDate)
    }

    fun onResetSelect() {
        accountViewModel.resetPassword()
    }

    /**
     * Formatted in UTC, as stored, so the day doesn't shift in other zones: 947894400000 gives
     * 15/01/2000, and null gives an empty string.
     */
    private fun formatDate(date: Long?): String =
        date?.let { SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).apply { timeZone = UTC }.format(it) }.orEmpty()

    override fun onCleared() {
        super.onCleared()
        // Without this, the account view model's data would keep this view model reachable after
        // it is cleared.
        accountViewModel.baseDataState.contentData.removeObserver(userObserver)
    }

    private companion object {
        const val PASSWORD_MASK = "••••••••"
        val UTC: TimeZone = TimeZone.getTimeZone("UTC")
    }
}
