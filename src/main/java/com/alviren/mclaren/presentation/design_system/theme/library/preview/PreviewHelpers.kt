/*
 * Gives previews the app theme. ThemedSurface wraps content in DesignSystemTheme and a Material3
 * Surface. ThemedSurfaceWithColumn nests a Column inside that same surface.
 */
package com.alviren.mclaren.presentation.design_system.theme.library.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.alviren.mclaren.presentation.design_system.theme.DesignSystemTheme

/**
 * A preview surface for previewing composables.
 */
@Composable
fun ThemedSurface(
    modifier: Modifier = Modifier, content: @Composable () -> Unit
) {
    // The Surface sits inside the theme, so it takes the theme's background and content colours.
    DesignSystemTheme {
        Surface(modifier = modifier) {
            content()
        }
    }
}

/**
 * A preview surface for previewing composables with columns content.
 */
@Composable
fun ThemedSurfaceWithColumn(
    modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit
) {
    // The modifier goes to the Column, not the surface, so the inner ThemedSurface keeps its
    // default Modifier.
    ThemedSurface {
        Column(modifier = modifier) {
            content()
        }
    }
}
