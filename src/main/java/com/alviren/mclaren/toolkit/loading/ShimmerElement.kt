/*
 * Bridges the shimmer parameters to a ShimmerBrushModifier node from the shimmer library. Compose
 * calls create when the element first enters the modifier chain. On later recompositions it
 * compares the new element with the old one through equals. When they differ, it calls update to
 * copy the four values onto the existing node instead of rebuilding it. That is why equals and
 * hashCode cover exactly the same four fields.
 */
package com.alviren.mclaren.toolkit.loading

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import app.shimmer2.ShimmerBrushModifier

internal class ShimmerElement(
    val widthOfShadowBrush: Float,
    val angleOfAxisY: Float,
    val backgroundColor: Color,
    val durationMillis: Int
) : ModifierNodeElement<ShimmerBrushModifier>() {
    /**
     * angleOfAxisY is passed into the node's height property. update uses the same mapping.
     */
    override fun create(): ShimmerBrushModifier =
        ShimmerBrushModifier(
            width = widthOfShadowBrush,
            height = angleOfAxisY,
            color = backgroundColor,
            animationDuration = durationMillis
        )

    /**
     * The int duration is checked first, then the two floats and the color. Any difference makes
     * Compose reuse the node through update.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShimmerElement) return false
        if (durationMillis != other.durationMillis) return false
        if (widthOfShadowBrush.compareTo(other.widthOfShadowBrush) != 0) return false
        if (angleOfAxisY.compareTo(other.angleOfAxisY) != 0) return false
        if (backgroundColor != other.backgroundColor) return false
        return true
    }

    /**
     * Combines the same four fields as equals with a 31 multiplier, so equal elements hash alike.
     * For example, the default 1500ms duration seeds result with 1500 before the width is mixed
     * in.
     */
    override fun hashCode(): Int {
        var result = durationMillis.hashCode()
        result = 31 * result + widthOfShadowBrush.hashCode()
        result = 31 * result + angleOfAxisY.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        return result
    }

    /**
     * These are the values that layout inspection tools show, listed under the same name as the
     * public extension function.
     */
    override fun InspectorInfo.inspectableProperties() {
        name = "shimmerLoading"
        properties["durationMillis"] = durationMillis
        properties["widthOfShadowBrush"] = widthOfShadowBrush
        properties["angleOfAxisY"] = angleOfAxisY
        properties["backgroundColor"] = backgroundColor
    }

    /**
     * Writes every field onto the reused node, so the node never keeps a stale value from an
     * earlier element.
     */
    override fun update(node: ShimmerBrushModifier) {
        node.width = widthOfShadowBrush
        node.height = angleOfAxisY
        node.color = backgroundColor
        node.animationDuration = durationMillis
    }

    override fun toString(): String {
        return "ShimmerElement(durationMillis=$durationMillis, " +
            "widthOfShadowBrush=$widthOfShadowBrush, angleOfAxisY=$angleOfAxisY, backgroundColor=$backgroundColor)"
    }
}
