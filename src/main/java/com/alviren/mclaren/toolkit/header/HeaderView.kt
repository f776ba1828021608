/*
 * Builds a header section in Jetpack Compose: an image area with a fixed aspect ratio and an
 * optional back button, followed by an optional logo, a title and subtitle block, and closing
 * space. HeaderView is the entry point and stacks the private HeaderBackground, HeaderLogo and
 * HeaderContent in one Column, passing each only the values it needs. Both image helpers prefer a
 * non-empty URL and fall back to a local painter, which they also pass to TCImage as its
 * placeholder and error painter. Spacing, colors and text styles all come from DSTheme.
 */
package com.alviren.mclaren.toolkit.header

import androidx.compose.foundation.Image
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
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle

import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.button.BackButton
import com.alviren.mclaren.toolkit.image.TCImage
import com.alviren.mclaren.toolkit.membershipheader.MembershipHeaderOverlay

/**
 * Provides the header content view composable.
 *
 * @param title: The header title.
 * @param subtitle: The header subtitle.
 * @param modifier: The modifier to apply to the content appearance.
 * @param titleStyle: The [TextStyle] of the heading.
 */
@Composable
fun HeaderContent(
    title: String,
    subtitle: String?,
    titleStyle: TextStyle,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied before the fixed padding, so anything the caller adds sits
    // outside that padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = DSTheme.dimensions.contentSpacingLarger,
                top = DSTheme.dimensions.contentSpacingXXL,
                end = DSTheme.dimensions.contentSpacingLarger,
                bottom = DSTheme.dimensions.contentSpacingExtraLarge
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty title draws no Text at all, so the subtitle, if any, moves up to the top of the
        // padded area.
        if(title.isNotEmpty()) {
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("membership_header_title"),
                color = DSTheme.colors.black,
                style = titleStyle
            )
        }
        // Only null skips the subtitle. An empty string still draws the spacer and an empty Text,
        // which adds vertical space.
        when(subtitle) {
            null -> {}
            else -> {
                // The gap is only added together with a subtitle, so a title on its own has no
                // extra space below it.
                Spacer(
                    modifier = Modifier
                        .height(DSTheme.dimensions.contentSpacingLarger)
                )
                Text(
                    text = subtitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("membership_header_subtitle"),
                    color = DSTheme.colors.black,
                    style = DSTheme.typography.body,
                )
            }
        }
    }
}

/**
 * Draws a logo from a URL or a painter. When neither is given it draws nothing, and the padding
 * passed in through modifier takes no space.
 */
@Composable
fun HeaderLogo(
    url: String?,
    painter: Painter?,
    modifier: Modifier = Modifier
) {
    // The branches are checked in order, so a non-empty URL wins even when a painter is also
    // supplied.
    when {
        // Null and "" both fail this check and fall through to the painter branch.
        !url.isNullOrEmpty() -> {
            TCImage(
                url = url,
                modifier = modifier,
                contentDescription = "Logo",
                placeholder = painter,
                errorPainter = painter
            )
        }
        // This branch is reached only when the URL is null or empty.
        painter != null -> {
            Image(
                painter = painter,
                contentDescription = "Logo",
                modifier = modifier
            )
        } else -> {}
    }
}

/**
 * Uses the same URL-then-painter rule as HeaderLogo, but crops the image so it fills the given
 * bounds without distortion.
 */
@Composable
private fun HeaderBackground(
    backgroundUrl: String?,
    backgroundPainter: Painter?,
    modifier: Modifier = Modifier
) {
    // If both sources are missing, nothing is drawn and the Box behind it shows the Column's white
    // background.
    when {
        !backgroundUrl.isNullOrEmpty() -> {
            TCImage(
                url = backgroundUrl,
                modifier = modifier,
                contentDescription = "Header background",
                placeholder = backgroundPainter,
                errorPainter = backgroundPainter,
                contentScale = ContentScale.Crop
            )
        }
        backgroundPainter != null -> {
            Image(
                painter = backgroundPainter,
                contentDescription = "Header background",
                modifier = modifier,
                contentScale = ContentScale.Crop
            )
        }
        else -> {}
    }
}

/**
 * Displays the Header view as Compose view.
 * @param title: The header title.
 * @param modifier: The [Modifier] for the [HeaderView].
 */
@Composable
fun HeaderView(
    title: String,
    subtitle: String? = null,
    modifier: Modifier = Modifier,
    backgroundUrl: String? = null,
    backgroundPainter: Painter? = null,
    logoUrl: String? = null,
    logoPainter: Painter? = null,
    titleStyle: TextStyle = DSTheme.typography.heading2,
    onBackClick: (() -> Unit)? = null
) {
    // The caller's modifier affects only this outer Column. The inner parts build their own
    // modifiers.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = DSTheme.colors.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Height follows from width, for example a width of 412 dp gives a height of about 364 dp
        // (412 / 1.1318681). The area keeps that size even when no background is drawn.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.1318681f),
            contentAlignment = Alignment.TopStart
        ) {
            // Box draws its children in order, so the background goes first and is covered by the
            // overlay and the back button.
            HeaderBackground(
                backgroundUrl = backgroundUrl,
                backgroundPainter = backgroundPainter,
                modifier = Modifier.fillMaxSize()
            )
            // Drawn after the background so that it lies over the image. The back button is drawn
            // after it and stays on top.
            MembershipHeaderOverlay()
            // The back button appears only when a click handler is passed, so the default of null
            // hides it.
            if (onBackClick != null) {
                BackButton(
                    onBackPressed = onBackClick,
                    containerColor = DSTheme.colors.lightGray,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .statusBarsPadding()
                        .padding(horizontal = DSTheme.dimensions.contentSpacingLarger)
                )
            }
        }
        // The two paddings add up, giving horizontal insets plus a bottom gap before the title
        // block.
        HeaderLogo(
            url = logoUrl,
            painter = logoPainter,
            modifier = Modifier
                .padding(horizontal = DSTheme.dimensions.contentSpacingLarger)
                .padding(bottom = DSTheme.dimensions.contentSpacingLarger)
        )
        // Called without a modifier, so only HeaderContent's own padding places the text.
        HeaderContent(
            title = title,
            subtitle = subtitle,
            titleStyle = titleStyle
        )
        // size sets both width and height. In this Column only the height adds visible space at
        // the bottom.
        Spacer(
            modifier = Modifier
                .size(DSTheme.dimensions.contentSpacingExtraLarge)
        )
    }
}
