/*
 * Declares the composition local that hands StatusBarState down the tree; reading it without a
 * provider throws an error.
 */
@file:JvmName("StatusBarStateKt")

package com.alviren.mclaren.toolkit.scaffold.system_bars

import androidx.compose.runtime.compositionLocalOf

val LocalStatusBarState = compositionLocalOf<StatusBarState> {
    error("StatusBarState not provided. Make sure to use ApplyStatusBar() in your app root.")
}
