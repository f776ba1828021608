/*
 * Shows an icon for the current flag status and crossfades over 300 ms whenever the status
 * changes. Inside the Crossfade, each status maps to a vector drawable and a localized
 * description. Both safety-car kinds share one icon and one text. NONE maps to no icon, so the
 * slot stays empty.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.header.live

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.alviren.mclaren.domain.zalbetec.model.FlagStatus
import com.alviren.mclaren.presentation.resources.R

private val iconSize = 30.dp

@Composable
internal fun FlagStatusIcon(
    flagStatus: FlagStatus,
) = Crossfade(
    targetState = flagStatus,
    animationSpec = tween(durationMillis = 300),
    label = "FlagStatusAnimation",
) { autoflagStatusType ->
    val flag = getIcon(autoflagStatusType)
    // A null icon means the status is NONE, and nothing is drawn. For other statuses, the
    // Unspecified tint keeps the drawable's own colours instead of recolouring it.
    flag?.let { flag ->
        Icon(
            imageVector = flag,
            contentDescription = contentDescription(autoflagStatusType),
            tint = Color.Unspecified,
            modifier = Modifier.size(iconSize),
        )
    }
}

@Composable
private fun contentDescription(status: FlagStatus): String = when (status) {
    FlagStatus.GREEN -> stringResource(R.string.race_centre_flag_green)
    FlagStatus.YELLOW -> stringResource(R.string.race_centre_flag_yellow)
    FlagStatus.RED -> stringResource(R.string.race_centre_flag_red)
    FlagStatus.SAFETY_CAR, FlagStatus.VIRTUAL_SAFETY_CAR -> stringResource(R.string.race_centre_flag_safety_car)
    // The empty text is never shown, because getIcon returns null for NONE and no Icon is built.
    FlagStatus.NONE -> ""
}

@Composable
private fun getIcon(status: FlagStatus): ImageVector? = when (status) {
    FlagStatus.GREEN -> ImageVector.vectorResource(R.drawable.ic_flag_green)
    FlagStatus.YELLOW -> ImageVector.vectorResource(R.drawable.ic_flag_yellow)
    FlagStatus.RED -> ImageVector.vectorResource(R.drawable.ic_flag_red)
    FlagStatus.SAFETY_CAR, FlagStatus.VIRTUAL_SAFETY_CAR -> ImageVector.vectorResource(R.drawable.ic_flag_safety_car)
    // Returning null here is the only way this function hides the flag. Any new status that should
    // show nothing needs the same null.
    FlagStatus.NONE -> null
}
