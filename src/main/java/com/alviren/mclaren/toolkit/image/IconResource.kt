/*
 * Wraps the two kinds of icon source behind one type, which turns into a painter when composed.
 */
package com.alviren.mclaren.toolkit.image

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource

/**
 * An icon given either as a drawable resource id or as an [ImageVector].
 */
@Immutable
sealed class IconResource {

    /**
     * The subclasses are private, so instances come only from the companion factories or the
     * extension properties, and the when below stays exhaustive.
     */
    private class DrawableResource(@DrawableRes val resId: Int) : IconResource()

    private class Vector(val imageVector: ImageVector) : IconResource()

    @Composable
    fun asPainterResource(): Painter = when (this) {
        is DrawableResource -> painterResource(resId)
        is Vector -> rememberVectorPainter(imageVector)
    }

    companion object {
        fun fromDrawableResource(@DrawableRes resId: Int): IconResource = DrawableResource(resId)

        fun fromImageVector(imageVector: ImageVector): IconResource = Vector(imageVector)
    }
}

/**
 * Any Int is accepted here; painterResource reads it as a drawable resource id at composition.
 */
val Int.asIconResource: IconResource
    get() = IconResource.fromDrawableResource(this)

val ImageVector.asIconResource: IconResource
    get() = IconResource.fromImageVector(this)
