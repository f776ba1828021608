/*
 * Draws a two-state toggle: a bordered, rounded track with a round knob that springs between start
 * and end when checked changes. A tap anywhere on the track sends the negated value to onToggle.
 * The switch keeps no state of its own, so the caller must pass the new value back as checked.
 * Colours come from PapayaSwitchColor and default to theme colours.
 */
package com.alviren.mclaren.presentation.shared.session

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.design_system.theme.defaultBorder

/**
 * Used only for the border outline; the background itself is clipped with CircleShape.
 */
private val TrackCornerRadius = 50.dp

@Composable
fun PapayaSwitch(
    checked: Boolean,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
    color: PapayaSwitchColor = PapayaSwitchColor(
        backgroundColor = DSTheme.colors.surfaceBase,
        knobColor = DSTheme.colors.papaya
    )
) {
    val offsetFrom = DSTheme.dimensions.contentSpacingSmallest
    val paddingHorizontal = DSTheme.dimensions.contentSpacingSmall

    // The track is one knob tall and two knobs wide, each plus paddingHorizontal; for example,
    // size 24 dp with padding 8 dp gives a 56 × 32 dp track.
    val height = (size + paddingHorizontal)
    val width = (size * 2 + paddingHorizontal)
    // Offset at which the knob rests against the track's end side
    val knobOffsetEnds = width - (paddingHorizontal - offsetFrom) - size
    val knobOffsetFrom = offsetFrom

    // The medium-bouncy spring lets the knob overshoot slightly before it settles at the target.
    val knobOffsetLocation by animateDpAsState(
        targetValue = when (checked) {
            true -> knobOffsetEnds
            false -> knobOffsetFrom
        },
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
            stiffness = Spring.StiffnessMedium
        ),
        label = "papayaSwitchOffset"
    )

    val trackModifier = modifier
        .padding(horizontal = paddingHorizontal)
        .defaultBorder(shape = RoundedCornerShape(TrackCornerRadius))
        .width(width)
        .height(height)
        .clip(CircleShape)
        .background(color.backgroundColor)

    Row(
        modifier = trackModifier.clickable { onToggle(!checked) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.width(width).height(height)
        ) {
            // Padding is applied before the animated offset, so the knob sits offsetFrom plus
            // knobOffsetLocation from the start edge.
            Box(modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(horizontal = offsetFrom)
                .offset(x = knobOffsetLocation)
                .height(size)
                .width(size)
                .clip(CircleShape)
                .background(color.knobColor)
            )
        }
    }
}
