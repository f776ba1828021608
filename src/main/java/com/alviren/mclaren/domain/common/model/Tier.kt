package com.alviren.mclaren.domain.common.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Membership tier of a user, also used to mark which tiers may see a piece of content.
 */
enum class Tier {
    ANONYMOUS,
    FREE,
    PAID;

    companion object {

        /**
         * Matches the tier name ignoring case, so the "free" claim gives FREE. A missing or unknown
         * value gives ANONYMOUS, the same tier a profile has by default.
         */
        fun fromString(value: String?): Tier =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: ANONYMOUS
    }
}

/**
 * Kotlin's lowercase() ignores the device locale, so the key is stable across languages.
 */
fun Tier.toOverlayItem(): String {
    return name.lowercase()
}

/**
 * Keeps the input order, and duplicate tiers give duplicate entries.
 */
fun List<Tier>.toOverlayItems(): ImmutableList<String> {
    return map { it.name.lowercase() }.toImmutableList()
}
