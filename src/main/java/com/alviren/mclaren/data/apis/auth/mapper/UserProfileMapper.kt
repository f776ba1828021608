/*
 * Converts the auth profile body into the domain UserProfile. It requires the metadata object,
 * fills every other absent text field with an empty string and every absent flag with false,
 * formats the creation timestamp for display, and maps the tier enum.
 */
package com.alviren.mclaren.data.apis.auth.mapper

import com.alviren.mclaren.data.apis.auth.model.UserProfileDataDto
import com.alviren.mclaren.data.common.model.TierDto
import com.alviren.mclaren.datetime.UiDateTimeFormatter
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.user.model.UserProfile
import com.alviren.mclaren.mapper.Mapper
import org.koin.core.annotation.Factory

/**
 * Registered as a Koin factory, so each injection gets a new instance.
 */
@Factory
class UserProfileMapper(
    private val uiDateTimeFormatter: UiDateTimeFormatter,
) : Mapper<UserProfileDataDto, UserProfile> {

    /**
     * Null when the profile has no metadata. Missing fields take the UserProfile defaults, and
     * createdAt becomes the "MMM yyyy" member-since text.
     */
    override suspend fun map(from: UserProfileDataDto): UserProfile? {
        // Without metadata no profile is built, even when id and email are present.
        val metadata = from.metadata ?: return null
        return UserProfile(
            id = from.id.orEmpty(),
            email = from.email.orEmpty(),
            emailVerified = from.emailVerified ?: false,
            givenName = from.givenName.orEmpty(),
            familyName = from.familyName.orEmpty(),
            createdAt = uiDateTimeFormatter.formatTimeStamp(
                from.createdAt,
                UiDateTimeFormatter.UiDateTimeStyle.MonthYear,
            ),
            acceptsLegal = metadata.acceptsLegal ?: false,
            country = metadata.country.orEmpty(),
            flagUrl = metadata.flagUrl.orEmpty(),
            dob = metadata.dob.orEmpty(),
            gender = metadata.gender.orEmpty(),
            marketingOptIn = metadata.marketingOptIn ?: false,
            marketingOptInUpdatedAt = metadata.marketingOptInUpdatedAt.orEmpty(),
            tier = when (metadata.tier) {
                TierDto.FREE -> Tier.FREE
                TierDto.PAID -> Tier.PAID
                // An anonymous tier and a missing tier both map to anonymous, which keeps the when
                // exhaustive over the nullable enum.
                TierDto.ANONYMOUS, null -> Tier.ANONYMOUS
            },
        )
    }
}
