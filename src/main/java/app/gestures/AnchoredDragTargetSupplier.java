/*
 * Computes values from an anchored draggable state on each call, with kind choosing which one.
 * Kind 0 gives a resolved anchor value, 1 gives fractional progress from the settled anchor to the
 * target, 2 gives the anchors, and any other kind gives a pair of the anchors and the target
 * value. Nothing is cached, so each result reflects the state at the moment of the call.
 */
package app.gestures;

import androidx.compose.foundation.gestures.AnchoredDraggableState;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;

public final class AnchoredDragTargetSupplier implements Function0 {
    public final AnchoredDraggableState state;
    // Selects which value of the state invoke() supplies.
    public final int kind;

    public AnchoredDragTargetSupplier(AnchoredDraggableState anchoredDraggableState, int i) {
        this.kind = i;
        this.state = anchoredDraggableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AnchoredDraggableState state = this.state;
        switch (this.kind) {
            case 0: {
                // If the value read first is null, the anchor closest to the current offset is
                // used. The current value is used instead when the offset is NaN or no closest
                // anchor exists.
                Object value = state.i.getValue();
                if (value == null) {
                    if (!Float.isNaN(state.getOffset())) {
                        value = state.getAnchors().closestAnchor(state.getOffset());
                        if (value == null) {
                            value = state.getCurrentValue();
                        }
                    } else {
                        value = state.getCurrentValue();
                    }
                }
                return value;
            }
            case 1: {
                AnchoredDraggableState.Companion companion = AnchoredDraggableState.Companion;
                float positionOf = state.getAnchors().positionOf(state.getSettledValue());
                float distance = state.getAnchors().positionOf(state.getTargetValue()) - positionOf;
                float absDistance = Math.abs(distance);
                float progress;
                // Progress from the settled anchor towards the target, clamped to [0, 1].
                if (!Float.isNaN(absDistance) && absDistance > 1.0E-6f) {
                    // For example, with the settled anchor at 0, the target at 200 and the offset
                    // at 50, progress is 50 / 200 = 0.25. Dividing by the signed distance keeps
                    // this correct when the target lies below the settled anchor.
                    progress = (state.requireOffset() - positionOf) / distance;
                    if (progress < 1.0E-6f) {
                        progress = 0.0f;
                    } else if (progress > 0.999999f) {
                        progress = 1.0f;
                    }
                } else {
                    // When the settled and target positions coincide or give NaN, progress counts
                    // as complete.
                    progress = 1.0f;
                }
                return Float.valueOf(progress);
            }
            case 2:
                return state.getAnchors();
            default:
                return TuplesKt.to(state.getAnchors(), state.getTargetValue());
        }
    }
}
