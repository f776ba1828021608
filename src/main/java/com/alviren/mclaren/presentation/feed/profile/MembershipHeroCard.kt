/*
 * Renders the membership hero section of the profile feed on a white, full-width column.
 * MembershipHeroCard only renames its parameters and forwards to MembershipHeroContent. That
 * composable stacks, top to bottom, an image box with an overlay and settings bar, a fixed-size
 * logo, the header text and a closing spacer. The settings bar's click runs the caller's action.
 * MembershipHeaderText draws the title and optional subtitle, skipping whichever is absent.
 */
package com.alviren.mclaren.presentation.feed.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.image.TCImage
import com.alviren.mclaren.toolkit.membershipheader.MembershipHeaderOverlay

/**
 * The title row is skipped only when the title is empty, while the subtitle is skipped only when
 * it is null. For example, title "" and subtitle "X" shows just the spacer and the subtitle. A
 * non-null empty subtitle still adds the spacer and an empty text row.
 */
@Composable
fun MembershipHeaderText(
    title: String,
    subtitle: String?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(
                    start = DSTheme.dimensions.contentSpacingLarger,
                    top = DSTheme.dimensions.contentSpacingXXL,
                    end = DSTheme.dimensions.contentSpacingLarger,
                    bottom = DSTheme.dimensions.contentSpacingExtraLarge,
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (title.isNotEmpty()) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth().testTag("membership_header_title"),
                color = DSTheme.colors.black,
                style = DSTheme.typography.heading1,
            )
        }

        subtitle?.let {
            Spacer(modifier = Modifier.height(DSTheme.dimensions.contentSpacingLarger))
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth().testTag("membership_header_subtitle"),
                color = DSTheme.colors.black,
                style = DSTheme.typography.body,
            )
        }
    }
}

/**
 * The default no-op action means tapping settings does nothing unless the caller passes a handler.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun MembershipHeroCard(
    heroCard: FeedItem.MembershipHero,
    modifier: Modifier = Modifier,
    onHeaderAction: () -> Unit = {},
) {
    MembershipHeroContent(
        hero = heroCard,
        onAction = onHeaderAction,
        modifier = modifier,
    )
}

@Suppress("ktlint:standard:function-naming")
@Composable
fun MembershipHeroContent(
    hero: FeedItem.MembershipHero,
    onAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .background(DSTheme.colors.white)
                .testTag("membership_header_container"),
        verticalArrangement = Arrangement.Top,
    ) {
        // The box height follows from its width through loggedOutHeroAspectRatio, so the cropped
        // image always fills a frame that scales with the available width.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(ProfileHeroConfig.loggedOutHeroAspectRatio),
            contentAlignment = Alignment.TopStart,
        ) {
            TCImage(
                url = hero.image?.url,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // Box draws its children in order, so the overlay sits above the image and the
            // settings bar above both.
            MembershipHeaderOverlay()

            // The status bar inset padding pushes the bar below the system status bar.
            SettingsBar(
                highlighted = false,
                onSettingsClick = onAction,
                modifier =
                    Modifier
                        .statusBarsPadding()
                        .align(Alignment.TopCenter),
            )
        }

        TCImage(
            resId = R.drawable.header_logo_racing_club,
            modifier =
                Modifier
                    .padding(start = DSTheme.dimensions.contentSpacingLarger)
                    .size(
                        width = ProfileHeroConfig.loggedOutLogoWidth,
                        height = ProfileHeroConfig.loggedOutLogoHeight,
                    ),
        )

        // A null title becomes "", which makes MembershipHeaderText leave out the title row
        // entirely.
        MembershipHeaderText(
            title = hero.title ?: "",
            subtitle = hero.subtitle,
        )

        Spacer(Modifier.size(DSTheme.dimensions.contentSpacingExtraLarge))
    }
}
