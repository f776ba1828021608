/*
 * Captures every argument of a text field and re-runs it when the recompose scope invokes this
 * function with a composer. Kind picks the outlined or the filled variant. Both receive the same
 * nineteen values in the same order, together with two adjusted changed masks and the default
 * mask.
 */
package app.ui.composables;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material.OutlinedTextFieldKt;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recompose-scope callback that re-runs a text field with its captured arguments.
 *
 * kind 0: OutlinedTextField
 * any other kind: TextField
 */
public final class TextFieldComposable implements Function2 {

    public final int kind;
    public final String value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final boolean isError;
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final TextFieldColors colors;
    public final int changedFlags;
    /**
     * Compose packs a few bits per parameter into each changed int, and a text field has more
     * parameters than one int covers, so the bits continue here.
     */
    public final int changedFlags2;
    public final int defaultFlags;

    public TextFieldComposable(String value, Function1 onValueChange, Modifier modifier,
                               boolean enabled, boolean readOnly, TextStyle textStyle, Function2 label,
                               Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon,
                               boolean isError, VisualTransformation visualTransformation,
                               KeyboardOptions keyboardOptions, KeyboardActions keyboardActions,
                               boolean singleLine, int maxLines, MutableInteractionSource interactionSource,
                               Shape shape, TextFieldColors colors,
                               int changedFlags, int changedFlags2, int defaultFlags, int kind) {
        // kind is not checked; 0 selects the outlined field and every other value the filled one.
        this.kind = kind;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.isError = isError;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first mask gets bit 0 set before the update, so a stored 8 becomes 9. The
        // second mask goes through the update as stored.
        int cf = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int cf2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        switch (kind) {
            case 0:
                float outlinedTextFieldDp = OutlinedTextFieldKt.a;
                // Adding a parameter means changing the constructor, a field and both calls
                // together, because the two branches must stay in the same argument order.
                OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, modifier,
                        enabled, readOnly, textStyle, label, placeholder,
                        leadingIcon, trailingIcon, isError, visualTransformation,
                        keyboardOptions, keyboardActions, singleLine, maxLines,
                        interactionSource, shape, colors, composer, cf, cf2, defaultFlags);
                return Unit.INSTANCE;
            default:
                float textFieldDp = TextFieldKt.a;
                TextFieldKt.TextField(value, onValueChange, modifier,
                        enabled, readOnly, textStyle, label, placeholder,
                        leadingIcon, trailingIcon, isError, visualTransformation,
                        keyboardOptions, keyboardActions, singleLine, maxLines,
                        interactionSource, shape, colors, composer, cf, cf2, defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
