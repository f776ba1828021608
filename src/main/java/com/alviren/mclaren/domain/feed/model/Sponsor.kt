/*
 * Pairs an optional sponsor image with an optional link; both default to null.
 */
package com.alviren.mclaren.domain.feed.model

data class Sponsor(
    val image: com.alviren.mclaren.domain.feed.model.SponsorImage? = null,
    val linkURL: String? = null,
)
