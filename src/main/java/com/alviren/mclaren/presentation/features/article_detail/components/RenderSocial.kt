/*
 * Renders a social block inside a full-width, top-aligned column, choosing by the block's subtype:
 * content becomes a platform embed, while an unavailable post shows a fallback view. Both branches
 * tag their view with a prefix plus the block id, so tests can find each one by id.
 */
package com.alviren.mclaren.presentation.features.article_detail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.alviren.mclaren.domain.articles.model.SocialBlock
import com.alviren.mclaren.domain.common.model.SocialPlatform
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.shared.social.SocialMediaEmbed
import com.alviren.mclaren.presentation.shared.social.SocialUnavailablePostView
import app.di.support.testTagWith

/** Renders a Social block embed, or a fallback when the post is unavailable. */
@Composable
internal fun RenderSocial(
    social: SocialBlock,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        when (social) {
            is SocialBlock.Content -> {
                // This starts from a fresh Modifier rather than the caller's, which is applied
                // only to the outer column.
                var socialModifier =
                    Modifier
                        .fillMaxWidth()
                // YouTube embeds get no padding and span the full width, while every other
                // platform gets horizontal and larger vertical spacing.
                if (social.socialPlatform !is SocialPlatform.YouTube) {
                    socialModifier =
                        socialModifier.padding(
                            horizontal = DSTheme.dimensions.contentSpacingLarger,
                            vertical = DSTheme.dimensions.contentSpacingExtraLarge,
                        )
                }
                // The test tag is added last, after any padding.
                SocialMediaEmbed(
                    platform = social.socialPlatform,
                    modifier = socialModifier.testTagWith("article_social_", social.id),
                    socialId = social.id,
                )
            }

            is SocialBlock.Unavailable -> {
                // The fallback takes only horizontal padding, without the vertical spacing the
                // content branch uses.
                SocialUnavailablePostView(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = DSTheme.dimensions.contentSpacingLarger)
                            .testTagWith("article_social_unavailable_", social.id),
                )
            }
        }
    }
}
