/*
 * Builds no-argument callbacks whose behaviour depends on kind and on the two untyped objects they
 * hold. Kinds 0 to 2 close a backdrop, bottom drawer or modal drawer by launching its animation in
 * the held scope, kind 3 reports a partner cell click, and every other kind forwards to
 * NavController.NavControllerNavigatorState.b. owner and target must match the types each kind
 * casts them to.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.composables

import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.alviren.mclaren.domain.feed.model.Partner
import com.alviren.mclaren.domain.navigation.interaction.PartnerGridActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class ConfirmActionLambda(
    private val kind: Int,
    private val owner: Any?,
    private val target: Any?,
    private val enabled: Boolean,
) : () -> Any? {

    /**
     * Fixes kind to 4, which falls to the else branch.
     */
    public constructor(
        navigatorState: NavController.NavControllerNavigatorState,
        entry: NavBackStackEntry,
        enabled: Boolean,
    ) : this(4, navigatorState, entry, enabled)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val state = owner as BackdropScaffoldState
                val scope = target as CoroutineScope
                // Because of && the state's confirm callback is never asked when enabled is false,
                // and the animation only starts if that callback accepts the target value.
                if (enabled && state.confirmValueChange(BackdropValue.Concealed)) {
                    scope.launch { state.conceal() }
                }
            }
            1 -> {
                val state = owner as BottomDrawerState
                val scope = target as CoroutineScope
                if (enabled && state.confirmStateChange(BottomDrawerValue.Closed)) {
                    scope.launch { state.close() }
                }
            }
            2 -> {
                val state = owner as DrawerState
                val scope = target as CoroutineScope
                if (enabled && state.anchoredDraggableState.confirmValueChange(DrawerValue.Closed)) {
                    scope.launch { state.close() }
                }
            }
            3 -> {
                val onAction = owner as (Any?) -> Any?
                val partner = target as Partner
                if (enabled) {
                    // The click carries only the partner's linkUrl.
                    onAction(PartnerGridActions.PartnerGridCellClicked(partner.linkUrl))
                }
            }
            else -> {
                val controller = owner as NavController.NavControllerNavigatorState
                val entry = target as NavBackStackEntry
                // Only this branch returns a value other than Unit.
                return NavController.NavControllerNavigatorState.b(controller, entry, enabled)
            }
        }
        return Unit
    }
}
