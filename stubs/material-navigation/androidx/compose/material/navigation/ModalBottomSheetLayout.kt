// Stand-in for androidx.compose.material:material-navigation, which isn't served here.
package androidx.compose.material.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Draws [content] and, while [bottomSheetNavigator] has an entry on top of its back stack, shows
 * that entry's content in a modal bottom sheet. Dismissing the sheet pops the entry.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheetLayout(
    bottomSheetNavigator: BottomSheetNavigator,
    modifier: Modifier = Modifier,
    sheetShape: Shape = BottomSheetDefaults.ExpandedShape,
    sheetBackgroundColor: Color = BottomSheetDefaults.ContainerColor,
    content: @Composable () -> Unit,
) {
    Box(modifier) { content() }

    val noEntries = remember { MutableStateFlow(emptyList<NavBackStackEntry>()) }
    val backStack by (bottomSheetNavigator.navigatorState?.backStack ?: noEntries).collectAsState()
    val entry = backStack.lastOrNull() ?: return
    val destination = entry.destination as? BottomSheetNavigator.Destination ?: return
    val saveableStateHolder = rememberSaveableStateHolder()

    key(entry.id) {
        // The sheet here is Material 3's ModalBottomSheet with its own remembered state, opened
        // fully expanded, while the real layout is built on Material's ModalBottomSheetLayout, not
        // Material 3's.
        ModalBottomSheet(
            onDismissRequest = { bottomSheetNavigator.dismiss(entry) },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            shape = sheetShape,
            containerColor = sheetBackgroundColor,
        ) {
            entry.LocalOwnersProvider(saveableStateHolder) { destination.content(this, entry) }
        }
    }
}
