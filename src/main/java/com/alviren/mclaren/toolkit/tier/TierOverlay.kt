/*
 * Covers content with a lock overlay whenever the user's tier string differs from the required
 * one, and emits nothing when they match. The overlay stacks a full-size scrim, a centered frosted
 * circle with a lock icon, and a top-start chip naming the required tier. The circle and the chip
 * blur through the same HazeState, so the caller must attach a haze source for that state to the
 * content underneath for the frosted look to appear.
 */
package com.alviren.mclaren.toolkit.tier

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.image.IconResource
import com.alviren.mclaren.toolkit.image.TCIcon
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.materials.HazeMaterials

@Composable
fun TierOverlay(userTier: String, requiredTier: String, hazeState: HazeState, modifier: Modifier = Modifier) {

    // No tier ordering is applied: any mismatch, including a case difference such as "Pro" against
    // "pro", locks the content.
    val isLocked = userTier != requiredTier

    if (isLocked) {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Scrim
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(DSTheme.colors.scrimColor)
            )

            // The icon is 28dp inside a 56dp circle, half its diameter; clip comes before
            // hazeEffect so the blur is confined to the circle.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(56.dp)
                    .clip(CircleShape)
                    .hazeEffect(state = hazeState, style = HazeMaterials.ultraThin(DSTheme.colors.mediumGray.copy(alpha = 0.45f)))
                ,
                contentAlignment = Alignment.Center
            ) {
                TCIcon(
                    icon = IconResource.fromImageVector(ImageVector.vectorResource(R.drawable.ic_lock)),
                    modifier = Modifier.size(28.dp),
                    tint = Color.White
                )
            }

            // Label extends BoxScope so it can align itself to the top-start corner of this Box.
            Label(
                label = requiredTier,
                hazeState = hazeState
            )
        }
    }
}

@Composable
private fun BoxScope.Label(label: String, hazeState: HazeState){
    // The outer padding offsets the chip from the corner before clip and blur apply, while the
    // inner padding falls inside the frosted area as the chip's own spacing; swapping them changes
    // which space is blurred.
    Row(
        modifier = Modifier
            .align(Alignment.TopStart)
            .padding(start = DSTheme.dimensions.contentSpacingLarger, top = DSTheme.dimensions.contentSpacingLarger)
            .clip(RoundedCornerShape(DSTheme.dimensions.cornerSizeSmall))
            .hazeEffect(state = hazeState, style = HazeMaterials.ultraThin(DSTheme.colors.mediumGray.copy(alpha = 0.45f)))
            .padding(horizontal = DSTheme.dimensions.contentSpacingMedium, vertical = DSTheme.dimensions.contentSpacingSmall),
        horizontalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingSmaller),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tier name is shown uppercased, so "gold" displays as "GOLD".
        Text(
            text = label.uppercase(),
            color = Color.White,
            style = DSTheme.typography.tag
        )

        TCIcon(
            icon = IconResource.fromImageVector(ImageVector.vectorResource(R.drawable.ic_speed_mark_small)),
            tint = DSTheme.colors.white
        )
    }
}
