/*
 * Gives Compose previews one RacingHeader sample holding a title, a standings type and a round
 * label.
 */
package com.alviren.mclaren.presentation.feed.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.domain.feed.model.RacingHeader

class RacingHeaderPreviewProvider : PreviewParameterProvider<RacingHeader> {
    override val values: Sequence<RacingHeader>
        get() =
            sequenceOf(
                RacingHeader(
                    title = "2025 STANDINGS",
                    standingsType = "ROUND",
                    standingsRound = "23/23",
                ),
            )
}
