/*
 * Holds the arguments of one TextFieldLayout call and, when invoked with a Composer, repeats that
 * call with them.
 */
package app.ui.composables;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * It stores no defaults mask, and TextFieldLayout is called with only the changed mask.
 */
public final class TextFieldLayoutContent implements Function2 {

    public final float animationProgress;
    public final boolean singleLine;
    public final int changedFlags;
    public final Modifier modifier;
    public final Function2 leadingIcon;
    public final PaddingValues contentPadding;
    public final Function2 textField;
    public final Function3 label;
    public final Function2 trailingIcon;
    public final Function2 placeholder;

    /**
     * Arguments are stored in the order TextFieldLayout takes them. label is the one Function3
     * slot, and the other composable slots are Function2.
     */
    public TextFieldLayoutContent(Modifier modifier, Function2 textField, Function2 placeholder, Function3 label, Function2 leadingIcon, Function2 trailingIcon, boolean singleLine, float animationProgress, PaddingValues contentPadding, int changedFlags) {
        this.modifier = modifier;
        this.textField = textField;
        this.placeholder = placeholder;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.singleLine = singleLine;
        this.animationProgress = animationProgress;
        this.contentPadding = contentPadding;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is unboxed and ignored; the stored changedFlags drive the repeated
        // call.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changedFlags | 1 sets bit 0 before updateChangedFlags adjusts the mask. With no defaults
        // argument, every parameter here is passed explicitly.
        TextFieldKt.TextFieldLayout(modifier, textField, placeholder, label, leadingIcon, trailingIcon, singleLine, animationProgress, contentPadding, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
