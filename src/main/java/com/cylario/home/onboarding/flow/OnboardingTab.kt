/*
 * Holds one onboarding page as string resource ids for its title, body text and button label, plus
 * the type that picks its fragment.
 */
package com.cylario.home.onboarding.flow

import androidx.annotation.StringRes
import java.io.Serializable

data class OnboardingTab(@StringRes val title: Int,
                         @StringRes val text: Int,
                         @StringRes val buttonName: Int,
                         val type: OnboardingType) : Serializable {

    enum class OnboardingType {
        WELCOME,
        NOTIFICATIONS,
        LOGIN
    }
}
