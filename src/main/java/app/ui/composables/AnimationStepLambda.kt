/*
 * Packs several unrelated callbacks into one Function1 class. Each instance stores a float, two
 * untyped references and a kind code, and invoke casts the references and its argument to the
 * types that kind expects. Kind 0 places modal bottom sheet anchors, kind 1 advances an
 * UpdatableAnimationState by one frame, kind 2 drives a lazy layout scroll from an animation up to
 * a bound, and any other kind draws content with a rotated bitmap over it. Objects that do not
 * match the kind make those casts throw ClassCastException.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.composables

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.material.DraggableAnchorsConfig
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.unit.IntSize
import composehelpers.ComposeUtils
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.roundToLong

/**
 * Shared one-argument lambda carrying a float; [kind] selects which body runs.
 */
class AnimationStepLambda : Function1<Any?, Unit> {
    val kind: Int
    val amount: Float
    val first: Any?
    val second: Any?

    constructor(amount: Float, first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.amount = amount
        this.first = first
        this.second = second
    }

    /**
     * Fixes kind to 1, so this instance always runs the per-frame animation branch.
     */
    constructor(state: UpdatableAnimationState, amount: Float, onFrame: Function1<*, *>) {
        kind = 1
        first = state
        this.amount = amount
        second = onFrame
    }

    override fun invoke(p1: Any?) {
        val kind = this.kind
        var target = 0.0f
        val second = this.second
        val first = this.first
        val amount = this.amount
        when (kind) {
            0 -> {
                val state = first as ModalBottomSheetState
                val size = second as IntSize
                val config = p1 as DraggableAnchorsConfig<ModalBottomSheetValue>
                // Offsets are measured from the top, with amount as the available height: amount
                // 1000 and a 600 sheet give Hidden 1000, HalfExpanded 500 and Expanded 400, while
                // a 300 sheet gets no HalfExpanded (300 is not above 500) and Expanded 700.
                with(config) {
                    ModalBottomSheetValue.Hidden at amount
                    val halfHeight = amount / 2.0f
                    if (!state.isSkipHalfExpanded && size.height > halfHeight) {
                        ModalBottomSheetValue.HalfExpanded at halfHeight
                    }
                    if (size.height != 0) {
                        // max pins Expanded to 0 when the sheet is taller than amount.
                        ModalBottomSheetValue.Expanded at max(0.0f, amount - size.height)
                    }
                }
            }
            1 -> {
                val state = first as UpdatableAnimationState
                val onFrame = second as (Float) -> Unit
                val frameTimeNanos = p1 as Long
                // Long.MIN_VALUE in b means no frame has been seen yet, so seeding b with this
                // frame's time makes the first elapsed time zero.
                if (state.b == Long.MIN_VALUE) {
                    state.b = frameTimeNanos
                }
                val currentValue = AnimationVector1D(state.e)
                // A zero scale jumps straight to the end of the animation.
                val playTimeNanos = if (amount == 0.0f) {
                    state.a.getDurationNanos(AnimationVector1D(state.e), UpdatableAnimationState.f, state.c)
                } else {
                    ((frameTimeNanos - state.b) / amount).roundToLong()
                }
                val spec: VectorizedAnimationSpec<AnimationVector1D> = state.a
                val zero = UpdatableAnimationState.f
                // Per the spec signature, e is the initial value, f the target and c the initial
                // velocity; c is then replaced by the velocity at the same play time, so the next
                // frame continues from it.
                val value = spec.getValueFromNanos(playTimeNanos, currentValue, zero, state.c).value
                state.c = state.a.getVelocityFromNanos(playTimeNanos, currentValue, zero, state.c)
                // Moving b to this frame makes each later frame measure time from the previous
                // one.
                state.b = frameTimeNanos
                // The callback gets old minus new, so e going from 10 to 4 passes 6.
                val delta = state.e - value
                state.e = value
                onFrame(delta)
            }
            2 -> {
                val consumed = first as Ref.FloatRef
                val scope: ScrollScope = second as LazyLayoutScrollScope
                val animationScope = p1 as AnimationScope<*, *>
                // A positive amount caps the animated value from above, a negative one from below,
                // and zero leaves target at 0.
                if (amount > 0.0f) {
                    target = (animationScope.value as Number).toFloat().coerceAtMost(amount)
                } else if (amount < 0.0f) {
                    target = (animationScope.value as Number).toFloat().coerceAtLeast(amount)
                }
                // Only the part not yet consumed is scrolled: with amount 100, value 120 and 80
                // consumed, target is 100 and delta is 20.
                val delta = target - consumed.element
                // The animation is cancelled when scrollBy takes a different amount than asked or
                // when the bound clipped the value, so scrolling stops at the bound or the list
                // edge.
                if (delta != scope.scrollBy(delta) || target != (animationScope.value as Number).toFloat()) {
                    animationScope.cancelAnimation()
                }
                consumed.element += delta
            }
            else -> {
                val bitmap = first as ImageBitmap
                val filter = second as ColorFilter?
                val scope = p1 as ContentDrawScope
                scope.drawContent()
                val drawContext: DrawContext = scope.drawContext
                val previousSize = drawContext.size
                // Saving first keeps the translate and rotate limited to the bitmap.
                drawContext.canvas.save()
                try {
                    val transform: DrawTransform = drawContext.transform
                    transform.translate(left = amount)
                    transform.rotate(45.0f, Offset.Zero)
                    scope.drawImage(bitmap, colorFilter = filter)
                } finally {
                    // Being in finally, the restore step runs with the saved size even if drawing
                    // the bitmap throws.
                    ComposeUtils.restoreDrawState(drawContext, previousSize)
                }
            }
        }
    }
}
