/*
 * Draws a rounded tab bar in the secondary colour and gives the labels, the spring-animated pill
 * position and its target to TabRowContent. TabRowContent lays out the row inside a
 * BoxWithConstraints. The caller owns the selection: taps go out through onTabSelected and come
 * back only as a new selectedIndex or position. The position defaults to selectedIndex but can be
 * fractional.
 */
package com.alviren.mclaren.toolkit.tabs

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import kotlinx.collections.immutable.ImmutableSet
import ui.tabs.TabRowContent

@Composable
fun TabNavigation(
    tabs: ImmutableSet<String>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
    position: Float = selectedIndex.toFloat(),
) {
    // The set becomes a list so TabRowContent can reach each label by its index.
    val items = tabs.toList()
    val careerExpandedColor = DSTheme.colors.secondary

    val animatablePillPosition = position

    // The no-bounce medium spring moves towards the target without overshooting it, so the pill
    // stops at the chosen tab.
    val animatedPillPosition = animateFloatAsState(
        targetValue = animatablePillPosition,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioNoBouncy,
            stiffness = Spring.StiffnessMedium,
        ),
        label = "pill_position"
    )

    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = careerExpandedColor, shape = RoundedCornerShape(50))
            .heightIn(min = 48.dp),
        contentAlignment = Alignment.TopStart
    ) {
        BoxWithConstraints(
            modifier = Modifier.Companion.fillMaxSize()
        ) {
            // The State object itself is passed, not its value, so TabRowContent reads the
            // animated position.
            TabRowContent(items, animatedPillPosition, animatablePillPosition, onTabSelected).run { invoke() }
        }
    }
}
