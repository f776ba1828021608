/*
 * Gives a minimum finder a cost for each curve parameter x: take the angle of the point at x
 * around (measurer.a, measurer.b), subtract targetAngle, wrap into one turn, and measure how far
 * that lies from tolerance.
 */
package app.shapes

import androidx.graphics.shapes.AngleMeasurer
import androidx.graphics.shapes.Cubic
import androidx.graphics.shapes.FindMinimumFunction
import androidx.graphics.shapes.Utils
import androidx.graphics.shapes.x
import androidx.graphics.shapes.y
import kotlin.math.absoluteValue

// Distance between the angle of the curve point at x, taken from targetAngle, and tolerance.
class AngleDistanceFunction(
    private val curve: Cubic,
    private val measurer: AngleMeasurer,
    private val targetAngle: Float,
    private val tolerance: Float,
) : FindMinimumFunction {
    override fun invoke(x: Float): Float {
        val point = curve.pointOnCurve(x)
        val angle = Utils.angle(
            point.x - measurer.a,
            point.y - measurer.b
        )
        // positiveModulo keeps the offset in [0, 2π), so an angle of 0.1 with a target of 6.2
        // gives about 0.18 rather than -6.1 before tolerance is subtracted.
        return (Utils.positiveModulo(
            angle - targetAngle,
            Utils.twoPi
        ) - tolerance).absoluteValue
    }
}
