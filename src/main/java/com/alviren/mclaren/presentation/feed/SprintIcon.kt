/*
 * Shows the sprint drawable centred on a yellow square. The square's size is the theme's smaller
 * image size. The caller's modifier is applied before the size and background, so it can position
 * the square or add to it.
 */
package com.alviren.mclaren.presentation.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.image.TCIcon
import com.alviren.mclaren.toolkit.image.asIconResource
import com.alviren.mclaren.presentation.resources.R

@Composable
fun SprintIcon(modifier: Modifier = Modifier) {
  Box(
    modifier = modifier
      .size(DSTheme.dimensions.imageSizeSmaller)
      .background(DSTheme.colors.yellow),
    contentAlignment = Alignment.Center,
  ) {
    TCIcon(icon = R.drawable.ic_sprint_icon.asIconResource)
  }
}
