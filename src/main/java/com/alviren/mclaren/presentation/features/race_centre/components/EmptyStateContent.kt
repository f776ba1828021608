/*
 * Renders the race centre's empty state as a box at least 500dp tall. A striped band sits behind
 * the top of a padded white column. The column shows a driver image and a centred heading, plus a
 * smaller grey subtitle only when one is given. Fixed spacers from the design-system dimensions
 * separate these items.
 */
package com.alviren.mclaren.presentation.features.race_centre.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.presentation.shared.background.DiagonalStripesBackground

/**
 * Side of the square driver image, a fixed size that does not follow the screen width.
 */
private val DriverImageSize = 210.dp
/**
 * Height of the striped band behind the top of the content.
 */
private val BackgroundHeight = 242.dp
/**
 * Keeps the box at least this tall when the parent allows it to be shorter, for example when the
 * height is unbounded and fillMaxSize has nothing to fill.
 */
private val MinContentHeight = 500.dp

/**
 * Empty state with a diagonal-stripe background, a driver image,
 * a message and an optional subtitle.
 */
@Composable
fun EmptyStateContent(message: String, modifier: Modifier = Modifier, subtitle: String? = null) {
    // Box children draw in order, so the stripes are painted first and the column is painted over
    // them, both anchored at the top-left corner.
    Box(
        modifier = modifier
            .fillMaxSize()
            .defaultMinSize(minHeight = MinContentHeight),
        contentAlignment = Alignment.TopStart,
    ) {

        // Spans the full width but is only BackgroundHeight tall, so the stripes cover just the
        // upper part of the box.
        DiagonalStripesBackground(
            null,
            modifier = Modifier.fillMaxWidth(),
            height = BackgroundHeight,
        )

        ContentColumn(message, subtitle)
    }
}

@Composable
private fun ContentColumn(message: String, subtitle: String?) {
    val dimensions = DSTheme.dimensions
    // Padding comes before background, so the white fill starts inside the top and side insets and
    // the stripes stay visible in that margin. The bottom padding is zero, so the white reaches
    // the bottom edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = dimensions.contentSpacingLarger,
                top = dimensions.contentSpacingXXL,
                end = dimensions.contentSpacingLarger,
                bottom = 0.dp,
            )
            .background(DSTheme.colors.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DriverImage()

        Spacer(modifier = Modifier.height(dimensions.contentSpacingExtraLarge))

        MessageText(message)

        // An empty string still counts as a subtitle, so the spacer and an empty text line are
        // both laid out.
        if(subtitle != null){
            Spacer(modifier = Modifier.height(dimensions.contentSpacingSmall))
            SubtitleText(subtitle)
        }

        // Takes whatever height is left below the text, keeping the content packed at the top.
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Composable
private fun DriverImage() {
    // With a null contentDescription, accessibility services treat the image as decoration, so
    // only the text is announced.
    Image(
        painter = painterResource(id = R.drawable.race_centre_empty_state),
        contentDescription = null,
        modifier = Modifier.size(DriverImageSize),
    )
}

@Composable
private fun MessageText(message: String) {
    Text(
        text = message,
        color = DSTheme.colors.black,
        textAlign = TextAlign.Center,
        style = DSTheme.typography.heading2,
    )
}

@Composable
private fun SubtitleText(text: String) {
    // This horizontal padding adds to the column's own insets, so the subtitle wraps in a narrower
    // block than the heading.
    Text(
        text = text,
        modifier = Modifier.padding(
            horizontal = DSTheme.dimensions.contentSpacingXXL,
        ),
        color = DSTheme.colors.darkGray,
        textAlign = TextAlign.Center,
        style = DSTheme.typography.body,
    )
}
