/*
 * Shows a fixed placeholder for a social post that cannot be displayed. It is a full-width box
 * with rounded corners and a translucent grey fill, at least 240 dp tall, holding a centred bold
 * localized message.
 */
package com.alviren.mclaren.presentation.shared.social

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R

@Composable
internal fun SocialUnavailablePostView(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first. Clipping comes before the background so the grey
    // fill stays inside the 12 dp rounded corners.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .heightIn(
                    min = 240.dp,
                ).clip(RoundedCornerShape(12.dp))
                .background(DSTheme.colors.mediumGray.copy(alpha = 0.2f)),
        contentAlignment = Alignment.Center,
    ) {
        // The message uses the dark theme colour at 60% alpha and the body style made bold.
        Text(
            text = stringResource(R.string.social_post_not_available),
            color = DSTheme.colors.dark.copy(alpha = 0.6f),
            style = DSTheme.typography.body.copy(fontWeight = FontWeight.Bold),
        )
    }
}
