/*
 * Lays out a row of equally weighted tab buttons and draws a sliding pill-shaped indicator behind
 * them. The indicator is drawn by a HazeBackgroundDrawer built in mode 0, fed the per-tab width
 * and the indicator's State<Float>. Because that state is read inside drawBehind, offset changes
 * redraw the indicator without recomposing the row. Tapping a tab reports its index through
 * onTabSelected.
 */
package ui.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.tabs.TabButton

class TabRowContent(
    private val tabs: List<String>,
    private val indicatorOffset: State<Float>,
    private val tabPadding: Float,
    private val onTabSelected: (Int) -> Unit,
) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        // Example: a maxWidth of 360dp across 3 tabs gives 120dp per tab, which matches the width
        // each weight(1f) button receives.
        val tabWidth = maxWidth / tabs.size

        val onSecondary = DSTheme.colors.onSecondary

        // The Color's ULong bits are passed through toLong and decoded back with toULong in the
        // drawer. The drawer is recreated only when the tab width, the state object, or the colour
        // changes.
        val backgroundDrawer = remember(tabWidth, indicatorOffset, onSecondary) {
            HazeBackgroundDrawer(
                radius = tabWidth.value,
                color = onSecondary.value.toLong(),
                source = indicatorOffset
            )
        }

        // The row is at least 48dp tall, and its height is derived from the intrinsic maximum of
        // its children. The indicator pill takes that height.
        val modifier = Modifier
            .fillMaxSize()
            .heightIn(min = 48.dp)
            .height(IntrinsicSize.Max)
            .drawBehind(backgroundDrawer)

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each button captures its own index, so a tap reports the position in tabs rather
            // than the title.
            tabs.forEachIndexed { index, title ->
                TabButton(
                    title,
                    index,
                    tabPadding,
                    Modifier.weight(1f),
                    { onTabSelected(index) }
                )
            }
        }
    }
}
