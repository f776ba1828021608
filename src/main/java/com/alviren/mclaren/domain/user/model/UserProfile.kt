/*
 * Holds a user's account details as an immutable value. Every field has a default, so a
 * no-argument instance stands for the signed-out user.
 */
package com.alviren.mclaren.domain.user.model

import com.alviren.mclaren.domain.common.model.Tier

data class UserProfile(
    val id: String = "",
    val email: String = "",
    val emailVerified: Boolean = false,
    val givenName: String = "",
    val familyName: String = "",
    val createdAt: String = "",
    val acceptsLegal: Boolean = false,
    val country: String = "",
    val flagUrl: String = "",
    val dob: String = "",
    val gender: String = "",
    val marketingOptIn: Boolean = false,
    val marketingOptInUpdatedAt: String = "",
    val tier: Tier = Tier.ANONYMOUS,
    val clubCode: String? = null,
) {
    companion object {
        /**
         * Has tier ANONYMOUS, so isLoggedIn returns false for this instance.
         */
        val ANONYMOUS = UserProfile()
    }
}
