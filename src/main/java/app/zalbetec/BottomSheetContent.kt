/*
 * Provides a new-posts prompt whose number follows a mutable item count, and a bottom-sheet column
 * stacking an uppercased title, a version line and a subtitle in black theme styles. The column's
 * sides and top use the theme's larger spacing, while its bottom takes only the bottom inset from
 * the caller's PaddingValues.
 */
package app.zalbetec

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.pullrefresh.SwitchAction
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.features.race_centre.NewPostsContent
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

@Composable
fun AnimatedVisibilityScope.NewCommentaryUpdateContent(
    scope: CoroutineScope,
    flag: Boolean,
    listState: LazyListState,
    newItemCount: MutableIntState
) {
    // Reading intValue during composition subscribes to the count, so each change recomposes this
    // and passes the new number on.
    val count = newItemCount.intValue
    // The handler is rebuilt only when scope, flag or listState change. newItemCount is not a key,
    // so the handler keeps the first MutableIntState it received.
    val onClick = remember(scope, flag, listState) {
        SwitchAction(scope, flag, listState, newItemCount, 1)
    }
    NewPostsContent(onClick, count)
}

@Composable
fun BottomSheetContent(
    paddingValues: PaddingValues,
    updateTitle: String,
    version: String,
    subtitle: String,
    hideSpacer: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = DSTheme.dimensions.contentSpacingLarger,
                top = DSTheme.dimensions.contentSpacingLarger,
                end = DSTheme.dimensions.contentSpacingLarger,
                bottom = paddingValues.calculateBottomPadding()
            )
    ) {
        // Locale.ROOT keeps the uppercasing the same whatever the device language is.
        Text(
            text = updateTitle.uppercase(Locale.ROOT),
            color = DSTheme.colors.black,
            style = DSTheme.typography.heading1
        )
        Text(
            text = version,
            modifier = Modifier.padding(top = DSTheme.dimensions.contentSpacingLarger),
            color = DSTheme.colors.black,
            style = DSTheme.typography.body
        )
        Spacer(modifier = Modifier.height(DSTheme.dimensions.contentSpacingSmall))
        Text(
            text = subtitle,
            color = DSTheme.colors.black,
            style = DSTheme.typography.body
        )
        // Takes up the remaining height unless hidden.
        if (!hideSpacer) {
            // As the only weighted child of the full-size column, this spacer takes all leftover
            // height.
            Spacer(modifier = Modifier.weight(1.0f))
        }
    }
}
