/*
 * Renders a rounded, dark settings card with a header (title and optional subtitle) above a row of
 * sign-in buttons. The caller supplies the text and both click handlers. The handlers pass
 * unchanged to a button row configured with SettingsSignIn.
 */
package com.alviren.mclaren.presentation.features.settings.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.shared.button.SettingsSignIn
import com.alviren.mclaren.presentation.shared.button.StickyButtonsContent
import com.alviren.mclaren.presentation.shared.header.SettingsCardHeader

@Composable
fun GuestSignInCard(title: String, subtitle: String?, onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit, modifier: Modifier = Modifier) {
    // Modifier order matters here. The first padding insets the card from the screen edges before
    // clipping, so that margin stays outside the rounded background. The last padding comes after
    // the background, so it spaces the content inside the card.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = DSTheme.dimensions.contentSpacingLarger,
                vertical = 0.dp,
            )
            .clip(RoundedCornerShape(DSTheme.dimensions.cornerSizeSmall))
            .background(
                color = DSTheme.colors.offBlackLight,
                shape = RoundedCornerShape(DSTheme.dimensions.cornerSizeSmall),
            )
            .padding(DSTheme.dimensions.contentSpacingLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SettingsCardHeader(
            title = title,
            subtitle = subtitle,
        )
        // A fixed 16 dp gap, not a theme dimension, separates the header from the buttons.
        Spacer(Modifier.height(16.dp))
        StickyButtonsContent(
            stickyButtonConfig = SettingsSignIn,
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
