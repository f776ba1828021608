/*
 * Holds one composable lambda that ignores its map argument and draws nothing.
 */
package com.alviren.mclaren.presentation.features.race_centre.nav

import androidx.compose.runtime.Composable

internal val navigationLambda: @Composable (Map<String, Any>) -> Unit = { _ ->
}
