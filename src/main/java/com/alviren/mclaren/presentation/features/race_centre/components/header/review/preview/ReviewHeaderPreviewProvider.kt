/*
 * Supplies the review header previews with three states built from the shared preview data;
 * Compose renders one preview per element of values, in this order.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.header.review.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

class ReviewHeaderPreviewProvider : PreviewParameterProvider<ReviewHeaderPreviewState> {
    /**
     * The first two entries differ only in isCollapsed, showing one session expanded and
     * collapsed; the third swaps in the session led by the OUT_Q1 driver and a different race
     * name.
     */
    override val values: Sequence<ReviewHeaderPreviewState> =
        sequenceOf(
            ReviewHeaderPreviewState(
                grandPrixName = "ITALIAN GP",
                sessionState = ReviewHeaderPreviewData.reviewSessionState,
                session = ReviewHeaderPreviewData.reviewSession,
                isCollapsed = false,
            ),
            ReviewHeaderPreviewState(
                grandPrixName = "ITALIAN GP",
                sessionState = ReviewHeaderPreviewData.reviewSessionState,
                session = ReviewHeaderPreviewData.reviewSession,
                isCollapsed = true,
            ),
            ReviewHeaderPreviewState(
                grandPrixName = "MONACO GP",
                sessionState = ReviewHeaderPreviewData.reviewSessionState,
                session = ReviewHeaderPreviewData.reviewSessionDnf,
                isCollapsed = false,
            ),
        )
}
