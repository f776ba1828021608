package dev.chrisbanes.haze.materials

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.dp
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint

/**
 * Every preset shares the 24.dp blur and uses the given colour as background. Presets differ only
 * in the two tint alphas passed to createStyle.
 */
object HazeMaterials {

  /**
   * The tint is a copy of color with its alpha replaced. Any alpha already on the input colour is
   * dropped from the tint but kept in backgroundColor.
   */
  private fun createStyle(
    lightAlpha: Float,
    darkAlpha: Float,
    color: Color,
  ): HazeStyle = HazeStyle(
    backgroundColor = color,
    blurRadius = 24.dp,
    tint = HazeTint(
      color.copy(
        alpha = if (color.luminance() >= 0.5f) {
          // Used when luminance is at least 0.5, so exactly 0.5 counts as light. Example: white
          // (luminance 1.0) with regular gives tint alpha 0.73.
          lightAlpha
        } else {
          // Used for darker colours. Example: black (luminance 0.0) with regular gives tint alpha
          // 0.8.
          darkAlpha
        },
      ),
    ),
  )

  /**
   * A glass style tinted with [color] at 73% (light color) or 80% (dark color) alpha,
   * blurred by 24.
   */
  @ExperimentalHazeMaterialsApi
  @Composable
  @ReadOnlyComposable
  fun regular(
    color: Color =  MaterialTheme.colorScheme.surface,
  ): HazeStyle = createStyle(
    lightAlpha = 0.73f,
    darkAlpha = 0.8f,
    color = color,
  )

  /**
   * A glass style tinted with [color] at 83% (light color) or 90% (dark color) alpha,
   * blurred by 24.
   */
  @ExperimentalHazeMaterialsApi
  @Composable
  @ReadOnlyComposable
  fun thick(
    color: Color =  MaterialTheme.colorScheme.surface,
  ): HazeStyle = createStyle(
    lightAlpha = 0.83f,
    darkAlpha = 0.9f,
    color = color,
  )

  /**
   * A glass style tinted with [color] at 60% (light color) or 65% (dark color) alpha,
   * blurred by 24.
   */
  @ExperimentalHazeMaterialsApi
  @Composable
  @ReadOnlyComposable
  fun thin(
    color: Color =  MaterialTheme.colorScheme.surface,
  ): HazeStyle = createStyle(
    lightAlpha = 0.6f,
    darkAlpha = 0.65f,
    color = color,
  )

  /**
   * A glass style tinted with [color] at 92% (light color) or 97% (dark color) alpha,
   * blurred by 24.
   */
  @ExperimentalHazeMaterialsApi
  @Composable
  @ReadOnlyComposable
  fun ultraThick(
    color: Color =  MaterialTheme.colorScheme.surface,
  ): HazeStyle = createStyle(
    lightAlpha = 0.92f,
    darkAlpha = 0.97f,
    color = color,
  )

  /**
   * A glass style tinted with [color] at 35% (light color) or 55% (dark color) alpha,
   * blurred by 24.
   */
  @ExperimentalHazeMaterialsApi
  @Composable
  @ReadOnlyComposable
  fun ultraThin(
    color: Color =  MaterialTheme.colorScheme.surface,
  ): HazeStyle = createStyle(
    lightAlpha = 0.35f,
    darkAlpha = 0.55f,
    color = color,
  )
}
