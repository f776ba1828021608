/*
 * Replays one of two slider composables with arguments captured at construction: kind 0 calls
 * SliderKt.d with a BoxScope, kind 1 calls SliderKt.c with a List. Both share the remaining
 * fields, and the constructors take their arguments in different orders, each matching its target
 * call. Only changedFlags is carried, since neither call takes a defaults mask.
 */
package app.ui.composables;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material.SliderColors;
import androidx.compose.material.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Kind 0 holds a BoxScope, kind 1 a List, in scopeOrList.
public final class SliderContent implements Function2 {

    public final int kind;
    /**
     * Cast back to BoxScope for kind 0 and List for kind 1; the other type would throw
     * ClassCastException.
     */
    public final Object scopeOrList;
    public final Modifier modifier;
    public final float value;
    public final MutableInteractionSource interactionSource;
    public final SliderColors colors;
    public final boolean enabled;
    public final float range;
    public final int changedFlags;

    public SliderContent(BoxScope boxScope, Modifier modifier, float value, MutableInteractionSource mutableInteractionSource, SliderColors sliderColors, boolean enabled, float range, int changedFlags) {
        this.kind = 0;
        this.scopeOrList = boxScope;
        this.modifier = modifier;
        this.value = value;
        this.interactionSource = mutableInteractionSource;
        this.colors = sliderColors;
        this.enabled = enabled;
        this.range = range;
        this.changedFlags = changedFlags;
    }

    public SliderContent(boolean enabled, float value, List list, SliderColors sliderColors, float range, MutableInteractionSource mutableInteractionSource, Modifier modifier, int changedFlags) {
        this.kind = 1;
        this.enabled = enabled;
        this.value = value;
        this.scopeOrList = list;
        this.colors = sliderColors;
        this.range = range;
        this.interactionSource = mutableInteractionSource;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Dispatch depends on kind alone; any value other than 0 takes the List path.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                ((Integer) changed).intValue();
                float sliderDefault = SliderKt.a;
                // The mask gains the force bit and passes through updateChangedFlags before
                // reaching SliderKt.d.
                SliderKt.d((BoxScope) this.scopeOrList, this.modifier, this.value, this.interactionSource, this.colors, this.enabled, this.range, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) changed).intValue();
                float sliderDefault2 = SliderKt.a;
                // Same mask handling; scopeOrList is read as the List from the kind 1 constructor.
                SliderKt.c(this.enabled, this.value, (List) this.scopeOrList, this.colors, this.range, this.interactionSource, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
