/*
 * Renders one of two composable pieces, picked by a mode number, and both use the same click
 * handler. Content is the entry point: mode 0 draws the guest-user confirmation header inside a
 * lazy list item, and any other mode draws the top-bar actions in a row. Content casts its untyped
 * scope to the receiver that the chosen piece needs, so callers must pass a LazyItemScope with
 * mode 0 and a RowScope with every other mode.
 */
package app.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.header.HeaderView
import com.alviren.mclaren.toolkit.scaffold.app_bars.top.ScheduleTopBarButton

class ScreenComposableFunction(
    private val mode: Int,
    private val onClick: () -> Unit,
) {
    /**
     * Renders the content selected by [mode] in the given scope.
     */
    @Composable
    fun Content(scope: Any) {
        // A scope of the wrong type throws ClassCastException during composition, for example mode
        // 1 given a LazyItemScope.
        when (mode) {
            0 -> with(scope as LazyItemScope) { GuestUserConfirmationHeader() }
            else -> with(scope as RowScope) { LogoTopBarActions() }
        }
    }

    /**
     * The title, subtitle and both images come from resources, and the header fills the item's
     * width.
     */
    @Composable
    fun androidx.compose.foundation.lazy.LazyItemScope.GuestUserConfirmationHeader() {
        // The header's back button runs the same handler as the top-bar button.
        HeaderView(
            title = stringResource(R.string.onboarding_guest_user_confirmation_title),
            subtitle = stringResource(R.string.onboarding_guest_user_confirmation_description),
            modifier = Modifier.fillMaxWidth(),
            backgroundPainter = painterResource(R.drawable.header_bg_guest_user_confirmation_onboarding),
            logoPainter = painterResource(R.drawable.header_logo_racing_club),
            onBackClick = onClick,
        )
    }

    /**
     * Actions slot for the logo top app bar.
     */
    @Composable
    private fun androidx.compose.foundation.layout.RowScope.LogoTopBarActions() {
        ScheduleTopBarButton(
            modifier = Modifier.testTag("top_header_calendar_button"),
            onClick = onClick,
        )
        // Leaves a gap of the theme's larger spacing after the button, so the button does not sit
        // at the row's end.
        Spacer(modifier = Modifier.width(DSTheme.dimensions.contentSpacingLarger))
    }
}
