/*
 * Builds a composable lambda that draws a full-size horizontal LazyRow of thumbnails. The row uses
 * the caller's list state and takes its padding and spacing from the theme dimensions. Its item
 * content comes from ServiceFactory and is remembered across recompositions.
 */
package app.media.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.alviren.mclaren.presentation.design_system.theme.DSTheme

import lazylist.ServiceFactory

import kotlinx.collections.immutable.ImmutableList

// Content of the bottom thumbnail strip: a full-size horizontal list of thumbnails.
fun ThumbnailStripContent(
    images: ImmutableList<*>,
    listState: LazyListState,
    selectedIndex: Int,
    onThumbnailClick: (Int) -> Unit,
): @Composable () -> Unit = {
    val contentPadding = PaddingValues(DSTheme.dimensions.contentSpacingLargest)
    val horizontalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingMedium)
    val modifier = Modifier.fillMaxSize()
    val content = remember(images, selectedIndex, onThumbnailClick) {
        // The factory is rebuilt only when the images, the selected index or the click callback
        // changes. A callback lambda that is recreated on every recomposition would rebuild the
        // content each time.
        ServiceFactory(images, selectedIndex, onThumbnailClick, 4)
    }
    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = contentPadding,
        horizontalArrangement = horizontalArrangement,
        content = content,
    )
}
