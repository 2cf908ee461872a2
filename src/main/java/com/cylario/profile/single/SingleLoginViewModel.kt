/*
 * Reports whether an account is signed in by mapping the repository's account LiveData to true
 * when it is non-null, and records a login analytics event with source OTHER on creation.
 */
package com.cylario.profile.single

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.cylario.core.analytics.LoginSourceScreen
import com.cylario.core.repositories.profile.ProfileRepository
import com.galvimex.coreui.viewmodel.BaseViewModel

import kotlin.LazyThreadSafetyMode.NONE

class SingleLoginViewModel : BaseViewModel() {

    private val profileRepository by lazy(NONE) {
        getKoin().get<ProfileRepository>()
    }

    val isLoggedIn: LiveData<Boolean> = Transformations.map(profileRepository.account) {
        it != null
    }

    init {
        analytics.trackLogin(LoginSourceScreen.OTHER)
    }

}
