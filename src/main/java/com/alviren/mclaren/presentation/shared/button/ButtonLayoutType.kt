/*
 * Closed set of button arrangements: a half-width row or a full-width column, so matches can be
 * exhaustive.
 */
package com.alviren.mclaren.presentation.shared.button

import androidx.compose.runtime.Immutable

@Immutable
sealed interface ButtonLayoutType {
    @Suppress("Unused")
    data object HalfWidthRow : ButtonLayoutType

    data object FullWidthColumn : ButtonLayoutType
}
