/*
 * Draws a pill-shaped session picker and a separate dropdown overlay that lists sessions over a
 * blurred backdrop. SessionSelector finds the selected session's name and hands it to
 * SelectorButton. The button's click only asks the caller to flip the expanded flag, so the caller
 * owns that state. SessionDropdownOverlay dismisses on any click that lands outside its
 * DropdownContent. DropdownContent emits one SessionMenuItem per session and reports the chosen id
 * through onSelect. The button and the rows both pick their leading icon through sessionStateIcon.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.header

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSessionState
import com.alviren.mclaren.domain.zalbetec.model.SessionStateType
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R

import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeEffect

import kotlinx.collections.immutable.ImmutableList

/**
 * Blur strength of the haze effect behind the dropdown panel.
 */
private val blurRadius = 35.dp
/**
 * Pushes the dropdown down from the overlay's top edge.
 */
private val topPadding = 48.dp

@Composable
fun SessionSelector(
    sessionStates: ImmutableList<ZalbeTecSessionState>,
    selectedSessionId: String,
    type: SessionStateType?,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Yields null when the list is empty or no id matches, and SelectorButton then shows the
    // "select session" string resource instead. With duplicate ids, the first match wins.
    val selectedSessionName = sessionStates
        .firstOrNull { it.sessionId == selectedSessionId }
        ?.sessionName

    // The click sends the negation of the current flag and keeps no state here, so the arrow and
    // label only change once the caller passes the new value back in.
    SelectorButton(
        sessionName = selectedSessionName,
        type = type,
        expanded = expanded,
        onClick = { onExpandedChange(!expanded) },
        modifier = modifier,
    )
}

@Composable
fun SessionDropdownOverlay(
    sessionStates: ImmutableList<ZalbeTecSessionState>,
    selectedSessionId: String,
    hazeState: HazeState,
    expanded: Boolean,
    onDismiss: () -> Unit,
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clicks anywhere in the box call onDismiss with no ripple, because indication is null.
    // remember keeps the same interaction source across recompositions. TopEnd anchors the
    // dropdown to the top trailing corner.
    Box(
        modifier = modifier
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() },
                onClick = onDismiss,
            ),
        contentAlignment = Alignment.TopEnd,
    ) {
        // The light palette follows expanded. While expanded is true the panel is near-white with
        // black text, and otherwise near-black with white text.
        DropdownContent(
            sessionStates = sessionStates,
            selectedSessionId = selectedSessionId,
            hazeState = hazeState,
            isLight = expanded,
            onSelect = onSelect,
            // Swallows clicks on the dropdown itself so they don't dismiss the overlay
            modifier = Modifier
                .padding(top = topPadding)
                .clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = {},
                ),
        )
    }
}

@Composable
private fun DropdownContent(
    sessionStates: ImmutableList<ZalbeTecSessionState>,
    selectedSessionId: String,
    hazeState: HazeState,
    isLight: Boolean,
    onSelect: (String) -> Unit,
    modifier: Modifier,
) {
    val shape = RoundedCornerShape(DSTheme.dimensions.cornerSizeLarge)

    // The same translucent color serves as the fill, the haze background and the tint, so the blur
    // and the solid layer match. For example, light mode gives white at 0.9 alpha.
    val bgColor = if (isLight) Color.White.copy(alpha = 0.9f)
    else Color.Black.copy(alpha = 0.85f)

    // Clip comes first so that the background and the blur are confined to the rounded shape.
    // Padding comes last so the inner spacing does not shrink the blurred area.
    Column(
        modifier = modifier
            .clip(shape)
            .background(bgColor)
            .hazeEffect(
                state = hazeState,
                style = HazeStyle(
                    backgroundColor = bgColor,
                    tint = HazeTint(bgColor),
                    blurRadius = blurRadius,
                ),
            )
            .padding(vertical = DSTheme.dimensions.contentSpacingSmall),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // One row is drawn per session, in list order. An empty list leaves a panel with only its
        // vertical padding. Selection compares ids, so two sessions sharing the selected id would
        // both appear selected.
        sessionStates.forEach { state ->
            SessionMenuItem(
                state = state,
                isSelected = state.sessionId == selectedSessionId,
                isLight = isLight,
                onClick = { onSelect(state.sessionId) },
            )
        }
    }
}

@Composable
private fun SelectorButton(
    sessionName: String?,
    type: SessionStateType?,
    expanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // A live session switches the text, icons and border to black. Every other state, including
    // null, uses white.
    val isLive = type == SessionStateType.LIVE

    // The int overload takes a percentage, and 50 percent of the height rounds both ends into a
    // pill.
    val shape = RoundedCornerShape(50)
    val contentColor = if (isLive) DSTheme.colors.black else DSTheme.colors.white
    // The clickable sits before the padding, so the whole padded pill responds to taps, not just
    // its contents.
    Row(
        modifier = modifier
            .clip(shape)
            .background(Color.Transparent)
            .border(
                width = DSTheme.dimensions.borderWidthDefault,
                color = contentColor,
                shape = shape,
            )
            .clickable(onClick = onClick)
            .padding(
                horizontal = DSTheme.dimensions.contentSpacingMedium,
                vertical = DSTheme.dimensions.contentSpacingSmall,
            ),
        horizontalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = sessionStateIcon(type)),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = contentColor,
        )

        Text(
            text = sessionName ?: stringResource(R.string.race_centre_select_session),
            color = contentColor,
            style = DSTheme.typography.bodySmall,
        )

        // The arrow points up while expanded and down otherwise, mirroring the flag the caller
        // supplies.
        Icon(
            imageVector = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
            contentDescription = null,
            modifier = Modifier.size(DSTheme.dimensions.contentSpacingLarger),
            tint = contentColor,
        )
    }
}

@Composable
private fun SessionMenuItem(
    state: ZalbeTecSessionState,
    isSelected: Boolean,
    isLight: Boolean,
    onClick: () -> Unit,
) {
    val textColor = if (isLight) DSTheme.colors.black else DSTheme.colors.white
    // The current session is shown dimmed to half alpha rather than highlighted, setting it apart
    // from the rows that can still be chosen.
    val finalColor = if (isSelected) {
        textColor.copy(alpha = 0.5f)
    } else {
        textColor
    }

    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(
                horizontal = DSTheme.dimensions.contentSpacingLarger,
                vertical = DSTheme.dimensions.contentSpacingMedium,
            ),
        horizontalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = sessionStateIcon(state.state)),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = finalColor,
        )

        Text(
            text = state.sessionName,
            color = finalColor,
            style = DSTheme.typography.body,
        )
    }
}

/**
 * The when covers every enum value plus null, so adding a SessionStateType value stops compilation
 * here until it gets an icon. UPCOMING and BUILDUP share the clock icon, and a missing type gets
 * the schedule icon.
 */
private fun sessionStateIcon(state: SessionStateType?): Int = when (state) {
    SessionStateType.LIVE -> R.drawable.ic_live
    SessionStateType.UPCOMING, SessionStateType.BUILDUP -> R.drawable.ic_clock
    SessionStateType.REVIEW -> R.drawable.ic_race_centre_flag
    null -> R.drawable.ic_schedule
}

/**
 * Shared size for the leading state icon in both the button and the menu rows.
 */
private val iconSize = 16.dp
