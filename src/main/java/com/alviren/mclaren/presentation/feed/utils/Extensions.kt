/*
 * Presentation helpers for the feed: an icon drawable per image style, grouping of session types
 * into practice, qualifying and race, and mapping of benefits into CardListItem rows for card
 * lists.
 */
package com.alviren.mclaren.presentation.feed.utils

import com.alviren.mclaren.domain.common.model.CardListItem
import com.alviren.mclaren.domain.common.model.session.SessionType
import com.alviren.mclaren.domain.feed.model.Benefit
import com.alviren.mclaren.domain.feed.model.ImageStyle
import com.alviren.mclaren.presentation.feed.benefits.BenefitResources
import com.alviren.mclaren.presentation.resources.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * The when has no else branch, so a new ImageStyle value fails to compile until it is given an
 * icon here.
 */
val ImageStyle.icon: Int
    get() = when (this) {
        ImageStyle.Photo -> R.drawable.ic_camera
        ImageStyle.Article -> R.drawable.ic_document
        ImageStyle.Competition -> R.drawable.ic_present
    }
/**
 * Only the three free practice sessions count as practice.
 */
fun SessionType.isPractice(): Boolean {
    return this in listOf(SessionType.FP1, SessionType.FP2, SessionType.FP3)
}

/**
 * Sprint qualifying is grouped with Q1 to Q3, so it is qualifying and not race.
 */
fun SessionType.isQualifying(): Boolean {
    return this in listOf(SessionType.Q1, SessionType.Q2, SessionType.Q3, SessionType.SPRINT_QUALIFYING)
}

/**
 * Both the main race and the sprint count as races.
 */
fun SessionType.isRace(): Boolean {
    return this == SessionType.RACE || this == SessionType.SPRINT
}

/**
 * Keeps the input order and takes each image from the benefit's remote URL, with no header and
 * never marked as sprint.
 */
fun mapBenefitList(benefits: List<Benefit>): ImmutableList<CardListItem> {
    return benefits.map { benefit ->
        CardListItem(
            title = benefit.title,
            description = benefit.description,
            imageUrl = benefit.image.url,
            header = null,
            isSprint = false,
        )
    }.toImmutableList()
}

/**
 * Uses the local drawable id from BenefitResources instead of a remote image, with caller-supplied
 * title and description.
 */
fun mapBenefitResources(benefit: BenefitResources, title: String, description: String): CardListItem {
    return CardListItem(
        title = title,
        description = description,
        imageId = benefit.image,
        imageUrl = "",
        header = null,
        isSprint = false,
    )
}
