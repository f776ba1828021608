/*
 * Describes a sponsor image: a required URL plus an optional dark-mode URL and alt text.
 */
package com.alviren.mclaren.domain.feed.model

data class SponsorImage(
    val url: String,
    val darkModeUrl: String? = null,
    val alt: String? = null,
)
