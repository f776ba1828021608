/*
 * Lays out content in a Box and shows the provider's context menu, with a positioning callback and
 * the menu's toggle action sharing positionState. The menu is composed after content, so Box draws
 * it on top.
 */
package app.contextmenu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import app.compose.bridge.ContextMenuPositionLambda
import app.ui.composables2.StateToggleAction

@Composable
fun ContextMenuProviderContent(
    modifier: Modifier,
    positionState: MutableState<Any?>,
    content: @Composable (() -> Unit),
    provider: BasicTextContextMenuProvider,
) {
    // Both remember calls have no keys, so each object is built once around the first
    // positionState passed in.
    Box(
        modifier = modifier.onGloballyPositioned(remember { ContextMenuPositionLambda(positionState, 12) }),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = true,
    ) {
        content()
        provider.ContextMenu(remember { StateToggleAction(positionState, 12) })
    }
}
