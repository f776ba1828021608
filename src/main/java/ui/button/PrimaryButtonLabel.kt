/*
 * Renders a single character as a centred button glyph, coloured with the button's content color.
 * The accessibility description is the separate label string, not the character. The invoke
 * extension runs inside a RowScope and draws exactly one line with no wrapping, so longer content
 * is clipped rather than reflowed.
 */
package ui.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

class PrimaryButtonLabel(
    private val symbol: Char,
    private val colors: ButtonColors,
    private val label: String
) {
    @Composable
    operator fun RowScope.invoke() {
        // Keying remember on label reuses the same semantics lambda across recompositions and
        // rebuilds it only when the label changes. Screen readers then announce the label instead
        // of the raw symbol.
        val configuredLabel: SemanticsPropertyReceiver.() -> Unit = remember(label) { { contentDescription = label } }

        // fillMaxSize followed by wrapContentSize(Center) makes the Text take the whole slot while
        // the glyph itself sits at its centre.
        Text(
            symbol.toString(),
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(Alignment.Center)
                .semantics(mergeDescendants = false, properties = configuredLabel),
            color = colors.contentColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Clip,
            softWrap = false,
            maxLines = 1,
            style = DSTheme.typography.buttonLarge
        )
    }
}
