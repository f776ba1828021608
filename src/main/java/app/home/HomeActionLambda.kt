package app.home

import com.alviren.mclaren.presentation.features.home.HomeActions
import com.alviren.mclaren.presentation.features.home.HomeScreenState
import com.alviren.mclaren.presentation.features.home.HomeViewModel

/**
 * Mode 0 dismisses the full screen image at the given index;
 * any other mode updates the screen state with the current user tier.
 */
internal class HomeActionLambda(
    private val viewModel: HomeViewModel,
    private val mode: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any =
        when (mode) {
            0 -> {
                // The value must be an Int index, or the cast throws.
                viewModel.onAction(HomeActions.DismissFullScreenImage(value as Int))
                // Unit is returned because the shared signature returns Any.
                Unit
            }
            else -> (value as HomeScreenState).copy(
                userTier = viewModel.userProfile.tier
            )
        }
}
