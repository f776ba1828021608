/*
 * StatusBarIcons pushes an icon request onto StatusBarState while it is in composition and pops it
 * on dispose. ApplyStatusBar reads the newest request and writes it to the window's insets
 * controller. StatusBarScrim draws a tinted strip sized to the top status bar inset.
 */
@file:JvmName("SystemBarsEffectKt")

package com.alviren.mclaren.toolkit.scaffold.system_bars

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

@Composable
fun ApplyStatusBar() {
    val state = LocalStatusBarState.current
    val view = LocalView.current

    // Nothing to apply when the view is not hosted in an Activity window
    val window = (view.context as? Activity)?.window ?: return
    val controller: WindowInsetsControllerCompat =
        WindowCompat.getInsetsController(window, view)

    // Reading isDarkIcons reads the snapshot list, so any push or pop recomposes this and
    // relaunches the effect with the new value.
    val role = state.isDarkIcons

    LaunchedEffect(
        role
    ) {
        controller.isAppearanceLightStatusBars = role

    }
}

@Composable
fun StatusBarIcons(darkIcons: Boolean) {
    val state = LocalStatusBarState.current

    // Keyed on darkIcons: when it changes, the old value is popped before the new one is pushed,
    // keeping one stack entry per caller.
    DisposableEffect(darkIcons) {
        state.push(darkIcons)
        onDispose { state.pop(darkIcons) }
    }
}

@Composable
fun StatusBarScrim(
    modifier: Modifier = Modifier,
    color: Color = DSTheme.colors.black.copy(alpha = .4f),
) {
    val height = with(LocalDensity.current) {
        WindowInsets.statusBars.getTop(this).toDp()
    }

    // A zero top inset, as when no status bar is shown, draws nothing.
    if (height > 0.dp) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(height)
                .background(color)
        )
    }
}
