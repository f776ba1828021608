/*
 * Lays out one social post embed in a full-width column with a fixed gap below it. The embed is
 * registered as a haze source. Every platform except YouTube gets horizontal side padding.
 */
package com.alviren.mclaren.presentation.feed.social

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.alviren.mclaren.domain.common.model.SocialPlatform
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.shared.social.SocialMediaEmbed

import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeSource

@Composable
fun SocialMediaCardContent(
    socialPlatform: SocialPlatform,
    modifier: Modifier = Modifier
) {
    // The haze state is remembered, so the same instance survives recomposition. It is only handed
    // to the embed as its source.
    val hazeState = remember { HazeState(true) }
    // YouTube embeds get no extra padding and span the caller's full width. Every other platform
    // is inset on both sides by the larger content spacing.
    val extraModifier = when (socialPlatform) {
        is SocialPlatform.YouTube -> Modifier
        else -> Modifier.padding(
            horizontal = DSTheme.dimensions.contentSpacingLarger
        )
    }
    Column(
        modifier = modifier.then(extraModifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The embed sits at the top start of a full-width box.
            SocialMediaEmbed(
                socialPlatform,
                Modifier.hazeSource(state = hazeState)
            )
        }
        Spacer(modifier = Modifier.height(DSTheme.dimensions.contentSpacingLarger))
    }
}
