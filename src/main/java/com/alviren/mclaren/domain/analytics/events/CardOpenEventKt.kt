/*
 * Builds a CardOpenEvent from positional arguments; blockId, ctaLabel and tier can't be set
 * through it and stay null.
 */
package com.alviren.mclaren.domain.analytics.events

fun CardOpenEvent.Companion.generic(
    source: String,
    action: String? = null,
    itemId: String? = null,
    type: String? = null,
    url: String? = null,
) = CardOpenEvent(source, action, itemId, type, url)
