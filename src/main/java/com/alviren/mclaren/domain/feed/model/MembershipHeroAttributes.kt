/*
 * Hero attributes where every field is nullable, so readers must handle a missing logo, image,
 * title or subtitle.
 */
package com.alviren.mclaren.domain.feed.model

import com.alviren.mclaren.domain.common.model.Image

data class MembershipHeroAttributes(
    val mrcLogo: Image?,
    val image: Image?,
    val title: String?,
    val subtitle: String?,
) : FeedItemAttributes
