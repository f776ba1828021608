/*
 * Renders a text string in one of three Compose styles chosen by kind: padded orange body text,
 * plain Text, or a standings header row.
 */
package app.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.presentation.shared.standings.StandingsHeaderRow

class ScreenComposable(val kind: Int, val text: String) {
    @Composable
    operator fun invoke(scope: Any) {
        // Any other kind, negatives included, renders the standings header with text passed as
        // pointsLabel.
        when (kind) {
            // Kind 0 uses the design-system theme: 16 dp padding on every side, blazeOrange colour
            // and body typography.
            0 -> Text(
                text,
                Modifier.padding(16.dp),
                DSTheme.colors.blazeOrange,
                style = DSTheme.typography.body
            )

            // Kind 1 shows the text with Text's defaults and no padding.
            1 -> Text(text)
            else -> StandingsHeaderRow(
                middleLabel = stringResource(R.string.standings_driver),
                pointsLabel = text,
            )
        }
    }
}
