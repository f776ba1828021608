/*
 * Lays out a table inside a box-with-constraints scope as a bordered row holding a fixed-width
 * column of table rows. Each row is followed by a divider that uses the style's border width and
 * divider color. The cell and row-decoration composables and the column list are passed through to
 * the shared row renderer.
 */
package app.richtext

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.alviren.mclaren.domain.common.model.content.Table
import com.alviren.mclaren.presentation.design_system.theme.defaultBorder
import com.alviren.mclaren.toolkit.richtext.RenderTableRow
import com.alviren.mclaren.toolkit.richtext.TableConfigurations
import kotlinx.collections.immutable.toImmutableList

class TableRenderLambda(
  val modifier: Modifier,
  val tableWidth: Dp,
  val table: Table,
  val style: TableConfigurations.TableStyle,
  val cells: List<String>,
  val cellContent: @Composable (Any?, Any?) -> Unit,
  val rowDecoration: @Composable (Any?) -> Unit,
) {
  /**
   * Example: a tableWidth of 600.dp in a scope whose maxWidth is 360.dp gets a remembered scroll
   * state and scrolls, while a tableWidth of 300.dp gets a plain Modifier.
   */
  @Composable
  operator fun invoke(scope: BoxWithConstraintsScope) {
    // Scroll horizontally only when the table is wider than the available space
    val scrollModifier = if (tableWidth > scope.maxWidth) Modifier.horizontalScroll(rememberScrollState()) else Modifier
    Row(
      modifier = modifier
        .then(scrollModifier)
        .defaultBorder(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      // The column is fixed at tableWidth rather than the parent width, so a scrolling row has
      // content wider than its viewport to move across.
      Column(
        modifier = Modifier.width(tableWidth),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // A divider follows every row, including the last one. A table with no children draws only
        // the bordered, empty column. The cells list is converted to an immutable list again for
        // each row.
        table.children.forEach { row ->
          RenderTableRow(
            tableRow = row,
            tableStyle = style,
            columns = cells.toImmutableList(),
            cellContent = cellContent,
            rowDecoration = rowDecoration,
            modifier = Modifier.fillMaxWidth(),
          )

          HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = style.borderWidth,
            color = style.dividerColor
          )
        }
      }
    }
  }
}
