/*
 * Supplies theme-based defaults for the toolkit's bottom sheets: a pill-shaped drag handle, plus
 * colors and a shape read from DSTheme. Each value is produced inside a composable function or
 * getter, so it can only be read during composition and follows the theme in effect there.
 */
package com.alviren.mclaren.toolkit.bottom_sheet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.shape.PillCanvas

@Stable
object TCBottomSheetDefaults {

	@Composable
	fun DragHandle(
		modifier: Modifier = Modifier, width: Dp = 100.dp,
		height: Dp = DSTheme.dimensions.contentSpacingSmaller, color: Color = DSTheme.colors.blazeOrange
	) {
		// Padding is applied before size, so it adds a gap above the pill instead of shrinking it.
		// With the default height, that gap equals the pill's thickness.
		PillCanvas(
			modifier = modifier.padding(top = DSTheme.dimensions.contentSpacingSmaller).size(width = width, height = height),
			color = color
		)
	}

	val containerColor: Color
		@Composable get() = DSTheme.colors.surfaceBase

	val contentColor: Color @Composable get() = DSTheme.colors.anthracite

	val expandedShape: Shape
		/**
		 * Only the top corners are rounded; the bottom corners stay square.
		 */
		@Composable get() = RoundedCornerShape(
			topStart = DSTheme.dimensions.cornerSizeMedium,
			topEnd = DSTheme.dimensions.cornerSizeMedium,
			bottomEnd = CornerSize(0.dp),
			bottomStart = CornerSize(0.dp)
		)

	@get:Composable val scrimColor: Color get() = DSTheme.colors.scrimColor
}
