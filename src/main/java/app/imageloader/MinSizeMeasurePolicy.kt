/*
 * Measure policy that never measures its children and takes the smallest size its constraints
 * allow.
 */
package app.imageloader

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import placement.ActionStateLambda

internal object MinSizeMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult = layout(
        width = constraints.minWidth,
        height = constraints.minHeight,
        placementBlock = ActionStateLambda(7),
    )
}
