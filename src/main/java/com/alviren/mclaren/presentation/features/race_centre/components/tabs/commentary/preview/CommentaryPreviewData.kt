/*
 * Holds fixed CommentaryItem values for Compose previews: two standalone commentary entries, one
 * image gallery, and a list that the tab preview provider reuses. Each item has a distinct id, a
 * sequenceNumber matching that id, and an empty sessionKey.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.tabs.commentary.preview

import com.alviren.mclaren.domain.commentary.model.CommentaryIconType
import com.alviren.mclaren.domain.commentary.model.CommentaryItem
import com.alviren.mclaren.domain.commentary.model.LiveCommentaryCardType
import com.alviren.mclaren.domain.common.model.Image

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Mock data for Commentary previews.
 * Used only for @Preview annotations.
 */
object CommentaryPreviewData {

    /**
     * The unnamed null and "Red Flag" arguments bind by position to the two constructor parameters
     * after iconType. Kotlin allows this only while every preceding argument, named or not, stays
     * in its own position.
     */
    val basicCommentary = CommentaryItem.Commentary(
        id = "1",
        sessionKey = "",
        sequenceNumber = 1L,
        iconType = CommentaryIconType.PIT_STOP,
        null,
        "Red Flag",
        cardType = LiveCommentaryCardType.FlagRed,
        message = "LAP 45/56: Norris is closing in on Verstappen! The gap is now down to 1.2 seconds."
    )

    /**
     * It shares its card type and positional arguments with basicCommentary and differs only in
     * id, icon and message.
     */
    val highlightedCommentary = CommentaryItem.Commentary(
        id = "2",
        sessionKey = "",
        sequenceNumber = 2L,
        iconType = CommentaryIconType.SESSION_FINISHED ,
        null,
        "Red Flag",
        cardType = LiveCommentaryCardType.FlagRed,
        message = "FASTEST LAP: Piastri sets the fastest lap of the race!"
    )

    /**
     * Three images indexed 0 to 2 give the carousel several entries. The ratio is passed as the
     * string "4/3". Title and subtitle are both non-blank, so ZalbeTecImageGallery shows both text
     * lines.
     */
    val imageGallery = CommentaryItem.ImageGallery(
        id = "3",
        sessionKey = "",
        sequenceNumber = 3L,
        images = persistentListOf(
            Image(
                baseUrl = "",
                index = 0,
                src = "image1.png"
            ),
            Image(
                baseUrl = "",
                index = 1,
                src = "image2.png"
            ),
            Image(
                baseUrl = "",
                index = 2,
                src = "image3.png"
            )
        ),
        title = "Race highlights from lap 45",
        subTitle = "SubTitle",
        ratio = "4/3"
    )

    /**
     * The list is typed as Commentary, but it still fits an ImmutableList<CommentaryItem> field
     * because that type is covariant. It holds ids 1 and 5.
     */
    val commentaryItems: PersistentList<CommentaryItem.Commentary> = persistentListOf(
        basicCommentary,
        CommentaryItem.Commentary(
            id = "5",
            sessionKey = "",
            sequenceNumber = 5L,
            iconType = CommentaryIconType.VIRTUAL_SAFETY_CAR,
            null,
            "Red Flag",
            cardType = LiveCommentaryCardType.FlagRed,
            message = "LAP 44/56: Virtual Safety Car deployed after debris on track."
        )
    )
}
