package com.alviren.mclaren.presentation.design_system.theme.shapes

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape

@Immutable
internal data class DesignSystemShapes(
    val chamferedRectangle: Shape
) {
    companion object {
        /**
         * Shared default instance that localShapes falls back to when nothing is provided.
         */
        internal val shapes = DesignSystemShapes(
            chamferedRectangle = ChamferedRectangle()
        )
    }
}
