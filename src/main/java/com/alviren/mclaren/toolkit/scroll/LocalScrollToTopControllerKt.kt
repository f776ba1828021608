/*
 * Supplies a SharedFlow of scroll-to-top events through the tree; reading it without a provider
 * throws an error.
 */
@file:JvmName("LocalScrollToTopControllerKt")

package com.alviren.mclaren.toolkit.scroll

import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.coroutines.flow.SharedFlow

val LocalScrollToTopEvents = staticCompositionLocalOf<SharedFlow<Unit>> {
    error("ScrollToTopEvents not provided")
}
