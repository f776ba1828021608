/*
 * Builds the decoration box around a text field's inner field each time the field's slot is
 * invoked with that inner field. invoke records whether the inner field instance changed and skips
 * when nothing changed and no recomposition is forced. Otherwise it calls the outlined decoration
 * box with a remembered border lambda (kind 0) or the filled one (any other kind). The field's
 * text is read from the captured TextFieldValue when the call is made.
 */
package app.ui.composables;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Decoration box lambda of the Material outlined (kind 0) and filled text fields: wraps the
 * inner text field in {@code OutlinedTextFieldDecorationBox} or {@code TextFieldDecorationBox}.
 */
public final class TextFieldSlotLambda implements Function3 {
    public final int kind;
    public final TextFieldValue value;
    public final boolean enabled;
    public final boolean singleLine;
    public final VisualTransformation visualTransformation;
    public final MutableInteractionSource interactionSource;
    public final boolean isError;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final TextFieldColors colors;

    public TextFieldSlotLambda(TextFieldValue value, boolean enabled, boolean singleLine, VisualTransformation visualTransformation, MutableInteractionSource interactionSource, boolean isError, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Shape shape, TextFieldColors colors, int kind) {
        this.kind = kind;
        this.value = value;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.isError = isError;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object innerTextField, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                {
                    Function2 function2 = (Function2) innerTextField;
                    Composer composer2 = (Composer) composer;
                    int intValue = ((Number) changed).intValue();
                    // When bits 1-2 are both zero, the caller did not know whether innerTextField
                    // changed, so the instance is compared: 4 marks it different and 2 marks it
                    // the same.
                    if ((intValue & 6) == 0) {
                        intValue |= composer2.changedInstance(function2) ? 4 : 2;
                    }
                    // 19 masks bit 0 (force), bits 1-2 and bit 4; the value 18 means the inner
                    // field is unchanged and nothing forces work, so shouldExecute may let the
                    // group be skipped. For example, changed 0 with an unchanged instance gives 2,
                    // and 2 & 19 = 2 differs from 18, so the body runs.
                    if (composer2.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                        // Trace start and end are paired, and both run only while tracing is
                        // active.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1881867558, intValue, -1, "androidx.compose.material.OutlinedTextField.<anonymous> (OutlinedTextField.kt:589)");
                        }
                        TextFieldDefaults defaults = TextFieldDefaults.INSTANCE;
                        String text = this.value.getText();
                        // Remembering the border lambda under a fixed key keeps one instance
                        // across recompositions instead of allocating a new one on each pass. It
                        // receives the same enabled, error, interaction, color and shape values as
                        // the box.
                        ComposableLambda border = ComposableLambdaKt.rememberComposableLambda(-185364670, true, new OutlinedBorderLambda(this.enabled, this.isError, this.interactionSource, this.colors, this.shape, 0), composer2, 54);
                        // (intValue << 3) & 112 moves the inner field's change bits from parameter
                        // slot 0 to slot 1, where the decoration box takes innerTextField; for
                        // example, 4 becomes 32 and 2 becomes 16.
                        defaults.OutlinedTextFieldDecorationBox(text, function2, this.enabled, this.singleLine, this.visualTransformation, this.interactionSource, this.isError, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.shape, this.colors, null, (Function2) border, composer2, (intValue << 3) & 112, 221184, 8192);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // Reached when the runtime chose to skip; the group's previous output is
                        // kept.
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Any kind other than 0 uses the filled decoration box, which takes no border slot.
            default:
                {
                    Function2 function2 = (Function2) innerTextField;
                    Composer composer2 = (Composer) composer;
                    int intValue = ((Number) changed).intValue();
                    if ((intValue & 6) == 0) {
                        intValue |= composer2.changedInstance(function2) ? 4 : 2;
                    }
                    if (composer2.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1565379926, intValue, -1, "androidx.compose.material.TextField.<anonymous> (TextField.kt:566)");
                        }
                        // The same bit shift as in the outlined case puts innerTextField's change
                        // state in the decoration box's second parameter.
                        TextFieldDefaults.INSTANCE.TextFieldDecorationBox(this.value.getText(), function2, this.enabled, this.singleLine, this.visualTransformation, this.interactionSource, this.isError, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.shape, this.colors, null, composer2, (intValue << 3) & 112, 24576, 8192);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
