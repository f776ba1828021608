/*
 * Draws a poll block by passing its web experience item and the caller's modifier to
 * WebExperienceView, with no poll handling of its own here.
 */
package com.alviren.mclaren.presentation.features.article_detail.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.alviren.mclaren.domain.articles.model.PollBlock
import com.alviren.mclaren.presentation.shared.webexperience.WebExperienceView

@Composable
internal fun RenderPoll(pollBlock: PollBlock, modifier: Modifier = Modifier) {
    WebExperienceView(
        webExperienceItem = pollBlock.webExperienceItem,
        modifier = modifier,
    )
}
