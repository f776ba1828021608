/*
 * Builds settings cards from two parts: a header column with a bold title and an optional
 * subtitle, and a rounded row that places that header beside an underlined text button.
 * SettingsCardItemWithButton gives the header a weight of 1, so it takes the width left after the
 * spacer and the button text. This keeps the button at its natural width on the right and makes
 * long titles wrap instead of pushing the button out.
 */
package com.alviren.mclaren.presentation.shared.header

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.shared.utils.testTagIfNotNull

@Composable
fun SettingsCardHeader(
    title: String,
    subtitle: String?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = DSTheme.typography.heading5Bold,
        )
        // When subtitle is null, neither the 4dp spacer nor the second line is drawn, so the
        // header shows only the title.
        subtitle?.let {
            Spacer(Modifier.height(4.dp))
            Text(
                text = it,
                color = DSTheme.colors.darkGray,
                style = DSTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
fun SettingsCardItemWithButton(
    title: String,
    subtitle: String?,
    buttonText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    testTag: String? = null,
) {
    val shape = RoundedCornerShape(DSTheme.dimensions.cornerSizeSmall)
    // Modifier order matters here: the first horizontal padding lies outside the clipped
    // background and acts as an outer margin, while the last padding insets the content inside the
    // card.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = DSTheme.dimensions.contentSpacingLarger)
            .testTagIfNotNull(testTag)
            .clip(shape)
            .background(color = DSTheme.colors.offBlackLight, shape = shape)
            .padding(DSTheme.dimensions.contentSpacingLarge),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        SettingsCardHeader(
            title = title,
            subtitle = subtitle,
            modifier = Modifier.weight(1f),
        )

        // This spacer keeps a fixed gap between the header and the button even when the header
        // fills its weighted space.
        Spacer(Modifier.width(DSTheme.dimensions.contentSpacingLarge))

        // Only this text reacts to taps; the rest of the card row is not clickable.
        Text(
            text = buttonText,
            modifier = Modifier.clickable { onClick() },
            style = DSTheme.typography.heading5Bold.copy(
                textDecoration = TextDecoration.Underline
            ),
        )
    }
}
