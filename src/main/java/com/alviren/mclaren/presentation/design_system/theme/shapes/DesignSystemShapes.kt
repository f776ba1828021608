/*
 * Groups the design system's shapes into one immutable value, with a default set that pairs the
 * chamfered rectangle with 2dp rounded corners.
 */
package com.alviren.mclaren.presentation.design_system.theme.shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

@Immutable
internal data class DesignSystemShapes(
    val chamferedRectangle: Shape,
    val extraSmall: Shape = RoundedCornerShape(2.dp),
) {
    companion object {
        /**
         * Default set supplied by the shapes composition local.
         */
        internal val shapes = DesignSystemShapes(
            chamferedRectangle = ChamferedRectangle()
        )
    }
}
