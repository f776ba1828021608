/*
 * Holds the data for a profile hero feed item. The background, logo and portrait images may be
 * null, but the name, flag, country and membership text are always required.
 */
package com.alviren.mclaren.domain.feed.model

import com.alviren.mclaren.domain.common.model.Image

data class ProfileHeroAttributes(
    val backgroundImage: Image?,
    val mrcLogo: Image?,
    val image: Image?,
    val givenName: String,
    val familyName: String,
    val flagUrl: String,
    val country: String,
    val memberSince: String
): FeedItemAttributes
