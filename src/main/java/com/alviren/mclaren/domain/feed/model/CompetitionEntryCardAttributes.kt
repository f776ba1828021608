/*
 * Competition entry card content: a title and one image URL.
 */
package com.alviren.mclaren.domain.feed.model

data class CompetitionEntryCardAttributes(
    override val title: String,
    val imageUrl: String,
)  : FeedItemAttributes, TitledAttributes
