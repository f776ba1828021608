/*
 * Renders one of two pager composables, chosen by kind: standings page content for kind 0, or a
 * styled text label otherwise. The untyped fields change meaning with kind: for 0, primary is a
 * Density and standings the standings item; otherwise primary is a Modifier and standings a State
 * holding the background colour. Every value is cast at call time, so a mismatched argument fails
 * with a ClassCastException.
 */
package composable.wrappers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import callbacks.SizeChangedCallback
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.feed.standings.snapshot.home.DriversContent
import com.alviren.mclaren.presentation.feed.standings.snapshot.home.TeamsContent

class StandingsPagerContentLambda(
    val kind: Int,
    val colorState: State<*>,
    val primary: Any,
    val standings: Any,
) : @Composable (Any, Any) -> Unit {

    @Composable
    override fun invoke(scope: Any, page: Any) {
        when (kind) {
            0 -> {
                val density = primary as Density
                // The box reports size changes to a SizeChangedCallback built from the density,
                // colorState cast to MutableState, and the constant 4; remember keyed on density
                // rebuilds it only when density changes.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onSizeChanged(
                            remember(density) { SizeChangedCallback(density, colorState as MutableState<*>, 4) }
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Page 0 shows drivers, page 1 teams; any other index leaves the box empty.
                    when (page as Int) {
                        0 ->
                            DriversContent(
                                standings as FeedItem.Standings,
                                modifier = Modifier.fillMaxWidth(),
                            )

                        1 ->
                            TeamsContent(
                                standings as FeedItem.Standings,
                                modifier = Modifier.fillMaxWidth(),
                            )
                    }
                }
            }
            else -> {
                val modifier = primary as Modifier
                val label = page as String
                val backgroundColor = (standings as State<*>).value as Color
                // Text colour comes from colorState, background from the standings state, padding
                // from theme dimensions.
                Text(
                    text = label,
                    modifier = modifier
                        .background(backgroundColor)
                        .padding(
                            horizontal = DSTheme.dimensions.contentSpacingSmall,
                            vertical = DSTheme.dimensions.contentSpacingSmaller,
                        ),
                    color = colorState.value as Color,
                    style = DSTheme.typography.bodySmall,
                )
            }
        }
    }
}
