/*
 * Draws the profile hero as layers stacked in one Box: a background image, a settings bar, a
 * cropped driver image, a column holding the logo, name and country, and an optional debut tag.
 * ProfileHeroCard only makes the modifier fill the width and passes everything to
 * ProfileHeroContent, which places each layer by its Box alignment. UserDetails lays out the names
 * and the country row and leaves the flag to CountryFlag. CountryFlag puts the fallback mark on a
 * padded, muted tile when the flag URL is empty.
 */
package com.alviren.mclaren.presentation.feed.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.presentation.shared.standings.FLAG_HEIGHT
import com.alviren.mclaren.presentation.shared.standings.FLAG_WIDTH
import com.alviren.mclaren.toolkit.image.IconResource
import com.alviren.mclaren.toolkit.image.TCImage
import com.alviren.mclaren.toolkit.image.driverFallbackPainter

/**
 * Shows the debut label from a string resource above the memberSince text, both in white. The
 * horizontal and bottom padding keep it away from the card's edges when it is aligned BottomStart.
 */
@Composable
internal fun DebutTag(
    memberSince: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier
            .padding(horizontal = DSTheme.dimensions.contentSpacingLarger)
            .padding(bottom = DSTheme.dimensions.contentSpacingXXL),
        verticalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingSmall),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.racing_club_debut_tag),
            color = DSTheme.colors.white,
            style = DSTheme.typography.tag,
        )
        Text(
            text = memberSince,
            color = DSTheme.colors.white,
            style = DSTheme.typography.heading3Bold,
        )
    }
}

/**
 * Public entry point; onAction defaults to a no-op and is wired only to the settings click.
 */
@Composable
fun ProfileHeroCard(
    profileHero: FeedItem.ProfileHero,
    modifier: Modifier = Modifier,
    onAction: () -> Unit = {},
) {
    ProfileHeroContent(
        profileHero = profileHero,
        onAction = onAction,
        modifier = modifier.fillMaxWidth(),
    )
}

@Composable
internal fun ProfileHeroContent(
    profileHero: FeedItem.ProfileHero,
    onAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Box draws its children in declaration order, so each later layer paints over the earlier
    // ones; clipToBounds stops the fixed-size driver image and the background from drawing outside
    // the card.
    Box(modifier = modifier.clipToBounds(), contentAlignment = Alignment.TopStart) {
        // aspectRatio derives this layer's height from the card width; a null backgroundImage
        // passes a null url to TCImage.
        TCImage(
            url = profileHero.backgroundImage?.url,
            modifier = Modifier
                .fillMaxSize()
                .aspectRatio(ProfileHeroConfig.heroAspectRatio),
        )
        // statusBarsPadding moves the bar below the status bar, since the hero image runs under
        // it.
        SettingsBar(
            highlighted = true,
            onSettingsClick = onAction,
            modifier = Modifier
                .statusBarsPadding()
                .align(Alignment.TopCenter),
        )
        // Fixed-size, cropped driver image pinned to the bottom end; if loading fails, a driver
        // fallback is drawn at its own configured width.
        TCImage(
            url = profileHero.image?.url,
            modifier = Modifier
                .size(ProfileHeroConfig.driverImageWidth, ProfileHeroConfig.driverImageHeight)
                .align(Alignment.BottomEnd),
            errorPainter = driverFallbackPainter(width = ProfileHeroConfig.driverImageFallbackWidth),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier
                .padding(horizontal = DSTheme.dimensions.contentSpacingLarger)
                .align(Alignment.TopStart),
            verticalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingXXL),
            horizontalAlignment = Alignment.Start,
        ) {
            // safeDrawingPadding comes before the top padding, so the logo first clears the system
            // insets and then gets the extra spacing on top.
            TCImage(
                resId = R.drawable.header_logo_racing_club_white_vertical,
                modifier = Modifier
                    .safeDrawingPadding()
                    .padding(top = DSTheme.dimensions.contentSpacingLargest)
                    .size(ProfileHeroConfig.loggedInLogoWidth, ProfileHeroConfig.loggedInLogoHeight),
            )
            UserDetails(
                givenName = profileHero.givenName,
                familyName = profileHero.familyName,
                flagUrl = profileHero.flagUrl,
                country = profileHero.country,
            )
        }

        // An empty memberSince hides the debut tag and leaves the bottom-start corner free.
        if (profileHero.memberSince.isNotEmpty()) {
            DebutTag(
                memberSince = profileHero.memberSince,
                modifier = Modifier.align(Alignment.BottomStart),
            )
        }
    }
}

/**
 * Stacks given and family name on separate display lines, then the flag and country name side by
 * side.
 */
@Composable
internal fun UserDetails(
    givenName: String,
    familyName: String,
    flagUrl: String,
    country: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(top = DSTheme.dimensions.contentSpacingSmall),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = givenName,
            color = DSTheme.colors.white,
            style = DSTheme.typography.display2,
        )
        Text(
            text = familyName,
            color = DSTheme.colors.white,
            style = DSTheme.typography.display2,
        )
        // wrapContentWidth keeps the row only as wide as the flag, the spacing and the country
        // text.
        Row(
            modifier = Modifier.wrapContentWidth(),
            horizontalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingMedium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CountryFlag(flagUrl)
            Text(
                text = country,
                color = DSTheme.colors.white,
                style = DSTheme.typography.heading4Medium,
            )
        }
    }
}

@Composable
internal fun CountryFlag(flagUrl: String) {
    // This painter is passed as TCImage's errorPainter, so it appears whenever the flag image
    // can't be shown.
    val flagPainter = IconResource.fromDrawableResource(R.drawable.ic_speed_mark_small).asPainterResource()
    // Without a flag URL the fallback mark is shown on a muted, padded tile
    val paddingModifier = if (flagUrl.isEmpty()) {
        Modifier
            .background(DSTheme.colors.lightGray.copy(alpha = .3f))
            .padding(DSTheme.dimensions.contentSpacingSmaller)
    } else {
        Modifier
    }

    // Size is applied before the padding, so the tile stays FLAG_WIDTH by FLAG_HEIGHT and the
    // padding only shrinks the mark drawn inside it.
    TCImage(
        url = flagUrl,
        errorPainter = flagPainter,
        modifier = Modifier.size(FLAG_WIDTH, FLAG_HEIGHT).then(paddingModifier),
    )
}
