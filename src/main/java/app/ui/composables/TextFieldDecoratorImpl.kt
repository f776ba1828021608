/*
 * Decorates a TextFieldState-based field with the Material TextFieldDecorationBox. Its constructor
 * supplies the shown text, the colors, the shape, the slot lambdas and the enabled and error
 * flags.
 */
package app.ui.composables

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation

class DecorationBox(val acceptance: OutputTransformation?, val count: TextFieldState, val round: TextFieldLineLimits, val paddingBytes: Boolean, val sxy: MutableInteractionSource, val unit: Boolean, val callback: (@Composable () -> Unit)?, val value: (@Composable () -> Unit)?, val only: (@Composable () -> Unit)?, val continuation: (@Composable () -> Unit)?, val tabSlots: Shape, val entry: TextFieldColors) : TextFieldDecorator {
    @Composable
    override fun Decoration(content: @Composable () -> Unit) {
        // Without an output transformation, the raw state text is shown unchanged.
        val value = if (acceptance == null) count.text.toString()
        else {
            // Apply the output transformation to a committed copy of the current text.
            lateinit var buffer: TextFieldBuffer
            count.edit { buffer = this }
            with(acceptance) { buffer.transformOutput() }
            buffer.asCharSequence().toString()
        }

        // visualTransformation is None because any output transformation is already applied to
        // value. this.value selects the placeholder field over the local value, and singleLine is
        // true only for TextFieldLineLimits.SingleLine.
        TextFieldDefaults.TextFieldDecorationBox(value = value, innerTextField = content, enabled = paddingBytes, singleLine = round == TextFieldLineLimits.SingleLine, visualTransformation = VisualTransformation.None, interactionSource = sxy, isError = unit, label = callback, placeholder = this.value, leadingIcon = only, trailingIcon = continuation, shape = tabSlots, colors = entry)
    }
}
