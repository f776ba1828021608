/*
 * Maps a fixed integer kind to one small behaviour behind a single three-argument function type.
 * Most kinds draw a composable piece of UI, and kinds 1 to 3 answer a yes-or-no retry question
 * instead. Each call to invoke switches on kind. UI cases hand p2 and p3 to the private compose
 * helper, which casts them to the Composer and change flags and runs the content directly. Only
 * kinds 14 and 15 read p1, as a navigation back-stack entry, and kind 3 reads p3 as an HTTP
 * response.
 */
package app.compose.lambdas5

import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.feed.FeedShimmerLoader
import com.alviren.mclaren.presentation.feed.LoaderMode
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageRoute
import com.alviren.mclaren.presentation.features.home.HomeRoute
import com.alviren.mclaren.presentation.features.race_centre.nav.ZalbeTecFeatureGate
import com.alviren.mclaren.presentation.features.racing.RacingRoute
import com.alviren.mclaren.presentation.features.settings.SettingsRoute
import com.alviren.mclaren.presentation.features.settings.components.GuestSignInCard
import com.alviren.mclaren.presentation.features.settings.components.SettingsFooterLabel
import com.alviren.mclaren.presentation.features.settings.components.SettingsLinkItem
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.indicator.CircularIndicator
import com.alviren.mclaren.toolkit.toast.AppSnackBar
import com.alviren.mclaren.toolkit.toast.AppSnackBarDefaults
import io.ktor.client.statement.HttpResponse
import app.factories.LazyValueFactory
import app.network.engine.DefaultCallbackLambda

/**
 * Needed for the cast of the content lambda to a generic function type, which the runtime cannot
 * check; a wrong argument type only fails when the lambda runs.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(@JvmField val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * Returns Unit for the UI kinds and a Boolean for kinds 1 to 3, so a caller must know which
     * kind it holds before using the result.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        return when (kind) {
            // Commentary tab retry button label
            0 -> compose(p2, p3) {
                Text(
                    text = stringResource(R.string.race_centre_commentary_retry),
                    color = DSTheme.colors.yellow,
                    style = DSTheme.typography.body,
                )
            }
            // Retry policies that never retry
            1 -> false
            2 -> false
            // Retries only on server errors (5xx)
            3 -> (p3 as HttpResponse).status.value in 500..599
            4 -> compose(p2, p3) {
                // remember has no keys, so the callback object is built on first composition and
                // the same instance is passed on every recomposition.
                ZalbeTecFeatureGate(remember { DefaultCallbackLambda(26) })
            }
            // Auth error dialog confirm button label
            5 -> compose(p2, p3) {
                Text(
                    text = stringResource(R.string.generic_error_dialog_button_ok),
                )
            }
            // Race centre coming soon dialog button label
            6 -> compose(p2, p3) {
                Text(
                    text = stringResource(R.string.race_centre_coming_soon_button),
                )
            }
            // FAQ accordion divider
            7 -> compose(p2, p3) {
                HorizontalDivider(
                    color = DSTheme.colors.lightGray,
                )
            }
            // Circular indicator preview
            8 -> compose(p2, p3) {
                // Three indicators are emitted in sequence; only the third overrides size, padding
                // and track thickness, and the first two differ only in colour.
                CircularIndicator(
                    color = DSTheme.colors.papaya,
                )
                CircularIndicator(
                    color = DSTheme.colors.onPrimary,
                )
                CircularIndicator(
                    color = DSTheme.colors.papaya,
                    size = 16.dp,
                    padding = 8.dp,
                    trackThickness = 2.dp,
                )
            }
            9 -> compose(p2, p3) {
                RacingRoute()
            }
            10 -> compose(p2, p3) {
                RacingRoute()
            }
            // Delete account confirm button label
            11 -> compose(p2, p3) {
                Text(
                    text = stringResource(R.string.delete_account_confirm_button),
                )
            }
            // Delete account cancel button label
            12 -> compose(p2, p3) {
                Text(
                    text = stringResource(R.string.delete_account_cancel_button),
                )
            }
            // Security error dialog confirm button label
            13 -> compose(p2, p3) {
                Text(
                    text = stringResource(R.string.generic_error_dialog_button_ok),
                )
            }
            14 -> {
                // The cast happens before composing, so the content lambda captures a typed entry,
                // and a p1 of any other type throws before anything is drawn.
                val entry = p1 as NavBackStackEntry
                compose(p2, p3) {
                    HomeRoute(
                        navBackStackEntry = entry,
                    )
                }
            }
            15 -> {
                val entry = p1 as NavBackStackEntry
                compose(p2, p3) {
                    DynamicPageRoute(
                        url = entry.arguments?.getString("url").orEmpty(),
                        navBackStackEntry = entry,
                    )
                }
            }
            // Home screen refresh failure snackbar
            16 -> compose(p2, p3) {
                AppSnackBar(
                    message = stringResource(R.string.home_screen_error_refresh_failed),
                    style = AppSnackBarDefaults.error(),
                )
            }
            // Pagination loader at the end of the feed
            17 -> compose(p2, p3) {
                FeedShimmerLoader(
                    loaderMode = LoaderMode.PAGINATION,
                )
            }
            // Promo banner placeholder content
            18 -> compose(p2, p3) {
            }
            19 -> compose(p2, p3) {
                GuestSignInCard(
                    title = "Sign in or join to unlock benefits",
                    description = "Get access to exclusive content and features",
                    onSignInClick = remember { LazyValueFactory(2) },
                    onRegisterClick = remember { LazyValueFactory(3) },
                )
            }
            // Settings error dialog confirm button label
            20 -> compose(p2, p3) {
                Text(
                    text = stringResource(R.string.generic_error_dialog_button_ok),
                )
            }
            21 -> compose(p2, p3) {
                SettingsFooterLabel("App Version 1.0.0")
            }
            22 -> compose(p2, p3) {
                SettingsLinkItem("Notifications", remember { LazyValueFactory(4) })
            }
            else -> compose(p2, p3) {
                // Catches every kind not listed above, including negatives and values above 22;
                // safeDrawingPadding insets the settings screen away from system bars and cutouts.
                SettingsRoute(Modifier.safeDrawingPadding())
            }
        }
    }

    /** Runs [content] with the composer and change flags this lambda was invoked with. */
    private fun compose(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
    }
}
