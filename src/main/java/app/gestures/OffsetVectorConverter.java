/*
 * Singleton TwoWayConverter whose two directions are AnchoredDraggableSpec functions: selector 12
 * converts to a vector and selector 13 converts back. A new function object is created on every
 * getter call.
 */
package app.gestures;

import androidx.compose.animation.core.TwoWayConverter;

import app.lambdas.AnchoredDraggableSpec;

import kotlin.jvm.functions.Function1;

public final class OffsetVectorConverter implements TwoWayConverter {
    public static final OffsetVectorConverter INSTANCE = new OffsetVectorConverter();

    @Override // androidx.compose.animation.core.TwoWayConverter
    public final Function1 getConvertFromVector() {
        return new AnchoredDraggableSpec(13);
    }

    @Override // androidx.compose.animation.core.TwoWayConverter
    public final Function1 getConvertToVector() {
        return new AnchoredDraggableSpec(12);
    }
}
