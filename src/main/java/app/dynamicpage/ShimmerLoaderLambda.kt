/*
 * Shows the feed shimmer placeholder in initial-load mode, adding the theme's larger content
 * spacing as vertical padding to the caller's modifier. DynamicContentLambda passes it to
 * RenderContent as the first renderer.
 */
package app.dynamicpage

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.feed.FeedShimmerLoader
import com.alviren.mclaren.presentation.feed.LoaderMode

class ShimmerLoaderLambda(private val modifier: Modifier) {
    @Composable
    operator fun invoke() {
        FeedShimmerLoader(
            modifier.padding(vertical = DSTheme.dimensions.contentSpacingLarger),
            LoaderMode.INITIAL_LOAD
        )
    }
}
