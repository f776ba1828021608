/*
 * Draws a back arrow icon button at the start of a row, with small vertical spacing above and
 * below, and calls the given handler when it is pressed.
 */
package com.alviren.mclaren.toolkit.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.button.icon.PrimaryIconButton
import com.alviren.mclaren.toolkit.image.asIconResource

/**
 * Only the container color must be given; the content color defaults to the theme's black and
 * tints the arrow.
 */
@Composable
fun BackButton(
    onBackPressed: () -> Unit,
    containerColor: Color,
    modifier: Modifier = Modifier,
    contentColor: Color = DSTheme.colors.black,
) {
    Row(
        modifier = modifier
            .padding(
                top = DSTheme.dimensions.contentSpacingSmall,
                bottom = DSTheme.dimensions.contentSpacingSmall,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Only the container color is set in the Material button colors here, so the other button
        // colors keep the Material defaults; the fixed description lets screen readers announce
        // the button.
        PrimaryIconButton(
            icon = Icons.AutoMirrored.Filled.ArrowBack.asIconResource,
            contentColor = contentColor,
            colors = ButtonDefaults.buttonColors(
                containerColor = containerColor,
            ),
            contentDescription = "Back",
            onClick = onBackPressed,
        )
    }
}
