package com.alviren.mclaren.domain.common.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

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
