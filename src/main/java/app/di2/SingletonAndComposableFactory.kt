/*
 * Builds an object chosen by a numeric kind that is fixed when the instance is created, all
 * through one two-argument function whose arguments mean different things per kind. Kinds 0 to 3
 * read the first argument as a Koin Scope, resolve each constructor dependency from it, and return
 * a new use case, repository or tab launcher. Kind 15 compares its two arguments. Every other kind
 * reads the first argument as a Composer and the second as the Int of changed flags, runs a
 * composable block on that composer and returns the block's result. Callers must pass argument
 * types that match the kind, or the casts throw ClassCastException.
 */
package app.di2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.domain.auth.usecase.BuildAuthenticatedUrlUseCase
import com.alviren.mclaren.domain.auth.usecase.GetSessionExchangeTokenUseCase
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.domain.standings.SetStandingsIndexUseCase
import com.alviren.mclaren.domain.standings.StandingsIndexRepository
import com.alviren.mclaren.domain.web.model.WebAppBaseUrl
import com.alviren.mclaren.domain.web.model.WebAppBasicAuthCredentials
import com.alviren.mclaren.domain.web.usecase.BuildAuthenticatedWebAppUrlUseCase
import com.alviren.mclaren.lifecycle.provider.CurrentActivityProvider
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.commentary.CommentaryCardUiConfig
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.commentary.getDefaultBg
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.commentary.getSafetyCarConfig
import com.alviren.mclaren.presentation.shared.carousel.BreadcrumbIndicator
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.button.DSButtonDefaults
import com.alviren.mclaren.toolkit.error.AppErrorScreen
import com.alviren.mclaren.toolkit.error.ErrorLayout
import com.alviren.mclaren.toolkit.image.TCIcon
import com.alviren.mclaren.toolkit.image.asIconResource
import com.alviren.mclaren.web.launcher.tablauncher.DefaultChromeTabsLauncher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Runs a composable block against this composer; a composable lambda compiles to a (Composer, Int) function. */
@Suppress("UNCHECKED_CAST")
private fun <T> Composer.runComposable(changed: Int, block: @Composable () -> T): T =
    (block as (Composer, Int) -> T)(this, changed)

/**
 * kind picks which branch of invoke runs for the life of the instance; any value outside 0 to 28
 * falls to the else branch rather than failing.
 */
class SingletonAndComposableFactory(private val kind: Int) :
    (Any?, Any?) -> Any {
    // The return type is Any so that one signature can return domain objects, a Boolean or a
    // block's result; callers must cast the result to the type their kind produces.
    override fun invoke(p1: Any?, p2: Any?): Any =
        when (kind) {
            0 -> {
        // The casts run before any lookup, so a wrong argument type throws before anything is
        // resolved or built.
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder
        // The repository comes from the scope, so the use case gets whichever
        // StandingsIndexRepository the scope resolves, not one built in this branch.
        SetStandingsIndexUseCase(scope.get<StandingsIndexRepository>())
    }

            1 -> {
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder
        // Needs nothing from the scope, and each call returns a fresh instance, so any sharing
        // depends on how the caller keeps the result.
        StandingsIndexRepository()
    }

            2 -> {
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder
        // The five dependencies are resolved in argument order; if any type has no definition, get
        // throws before the constructor runs, so no partly built object is returned.
        BuildAuthenticatedWebAppUrlUseCase(scope.get<BuildAuthenticatedUrlUseCase>(), scope.get<GetSessionExchangeTokenUseCase>(), scope.get<WebAppBaseUrl>(), scope.get<WebAppBasicAuthCredentials>(), scope.get<Logger>())
    }

            3 -> {
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder
        // Resolves the Logger from the scope, as kind 2 does, so both get whichever Logger
        // definition the scope holds.
        DefaultChromeTabsLauncher(scope.get<CurrentActivityProvider>(), scope.get<Logger>())
    }

            4 -> {
        // From here on the second argument must be the Int of changed flags that Compose passes
        // with a composable call; null or any other type fails the cast.
        val composer = p1 as Composer
        // Kinds 4 to 8 run an empty block, so they return Unit.
        composer.runComposable(p2 as Int) {}
    }

            5 -> {
        val composer = p1 as Composer
        composer.runComposable(p2 as Int) {}
    }

            6 -> {
        val composer = p1 as Composer
        composer.runComposable(p2 as Int) {}
    }

            7 -> {
        val composer = p1 as Composer
        composer.runComposable(p2 as Int) {}
    }

            8 -> {
        val composer = p1 as Composer
        composer.runComposable(p2 as Int) {}
    }

            9 -> {
        val composer = p1 as Composer
        composer.runComposable(p2 as Int) {
            // Uses the platform's ok string resource as the button label, with a click handler
            // that does nothing.
            AppErrorScreen(buttonText = android.R.string.ok, onButtonClick = {})
        }
    }

            10 -> {
        val composer = p1 as Composer
        composer.runComposable(p2 as Int) {
            // Calls AppErrorScreen with all of its defaults, unlike kinds 9 and 11.
            AppErrorScreen()
        }
    }

            11 -> {
        val composer = p1 as Composer
        composer.runComposable(p2 as Int) {
            // Same as kind 9 plus 16 dp of padding on every side.
            AppErrorScreen(Modifier.padding(16.dp), buttonText = android.R.string.ok, onButtonClick = {})
        }
    }

            12 -> {
        val composer = p1 as Composer
        composer.runComposable(p2 as Int) {
            // Draws the alert-triangle drawable at 96 dp square, tinted with the theme's
            // blazeOrange.
            TCIcon(R.drawable.ic_alert_triangle.asIconResource, Modifier.size(96.dp), DSTheme.colors.blazeOrange)
        }
    }

            13 -> {
        val composer = p1 as Composer
        composer.runComposable(p2 as Int) {
            // actionButtonStyle() is called three times to read shape, colors and content padding;
            // the button has empty content and an empty click handler.
            Button(
                onClick = {},
                shape = DSButtonDefaults.actionButtonStyle().shape,
                colors = DSButtonDefaults.actionButtonStyle().colors,
                contentPadding = DSButtonDefaults.actionButtonStyle().contentPadding,
            ) {}
        }
    }

            14 -> {
        val composer = p1 as Composer
        composer.runComposable(p2 as Int) {
            // The icon and button slots repeat kinds 12 and 13 exactly, with the message passed
            // between them.
            ErrorLayout(
                {
                    TCIcon(R.drawable.ic_alert_triangle.asIconResource, Modifier.size(96.dp), DSTheme.colors.blazeOrange)
                },
                "Custom error state with different styling",
                button = {
                    Button(
                        onClick = {},
                        shape = DSButtonDefaults.actionButtonStyle().shape,
                        colors = DSButtonDefaults.actionButtonStyle().colors,
                        contentPadding = DSButtonDefaults.actionButtonStyle().contentPadding,
                    ) {}
                },
            )
        }
    }

            // Kotlin's == is null-safe: two nulls give true, otherwise p1's equals decides, so the
            // result follows that class's equality, not identity.
            15 -> p1 == p2
            16 -> {
        // communicationDriverToPit
        val composer = p1 as Composer
        composer.runComposable(p2 as Int) {
            // The six arguments are positional; kinds 25 to 27 pass null for the last two, which
            // requires those parameters to be nullable.
            CommentaryCardUiConfig(getDefaultBg(), DSTheme.colors.lightGray, DSTheme.colors.papaya, DSTheme.typography.heading5Bold, DSTheme.colors.black, DSTheme.typography.body)
        }
    }

            17 -> {
        // pitStop
        val composer = p1 as Composer
        composer.runComposable(p2 as Int) {
            // Same arguments as kind 20.
            CommentaryCardUiConfig(getDefaultBg(), DSTheme.colors.black, DSTheme.colors.black, DSTheme.typography.heading5Bold, DSTheme.colors.black, DSTheme.typography.body)
        }
    }

            18 -> {
        val composer = p1 as Composer
        composer.runComposable(p2 as Int) {
            // Kinds 18 and 19 make the same call.
            getSafetyCarConfig()
        }
    }

            19 -> {
        // safetyCarVirtual
        val composer = p1 as Composer
        composer.runComposable(p2 as Int) {
            getSafetyCarConfig()
        }
    }

            20 -> {
        // sessionFinished
        val composer = p1 as Composer
        composer.runComposable(p2 as Int) {
            CommentaryCardUiConfig(getDefaultBg(), DSTheme.colors.black, DSTheme.colors.black, DSTheme.typography.heading5Bold, DSTheme.colors.black, DSTheme.typography.body)
        }
    }

            21 -> {
        // sessionStarted
        val composer = p1 as Composer
        composer.runComposable(p2 as Int) {
            // The only config here that uses papaya as the first argument in place of
            // getDefaultBg().
            CommentaryCardUiConfig(DSTheme.colors.papaya, DSTheme.colors.papaya, DSTheme.colors.black, DSTheme.typography.heading5Bold, DSTheme.colors.black, DSTheme.typography.body)
        }
    }

            22 -> {
        // theFifthDriver
        val composer = p1 as Composer
        composer.runComposable(p2 as Int) {
            CommentaryCardUiConfig(getDefaultBg(), DSTheme.colors.papaya, DSTheme.colors.papaya, DSTheme.typography.heading5Bold, DSTheme.colors.black, DSTheme.typography.body)
        }
    }

            23 -> {
        // communicationPitToDriver
        val composer = p1 as Composer
        composer.runComposable(p2 as Int) {
            // Same arguments as kinds 16 and 24.
            CommentaryCardUiConfig(getDefaultBg(), DSTheme.colors.lightGray, DSTheme.colors.papaya, DSTheme.typography.heading5Bold, DSTheme.colors.black, DSTheme.typography.body)
        }
    }

            24 -> {
        // communicationOperationsToCrew
        val composer = p1 as Composer
        composer.runComposable(p2 as Int) {
            CommentaryCardUiConfig(getDefaultBg(), DSTheme.colors.lightGray, DSTheme.colors.papaya, DSTheme.typography.heading5Bold, DSTheme.colors.black, DSTheme.typography.body)
        }
    }

            25 -> {
        // flagGreen
        val composer = p1 as Composer
        composer.runComposable(p2 as Int) {
            // Among kinds 25, 26 and 27, only the second argument differs: green, red or yellow.
            CommentaryCardUiConfig(getDefaultBg(), DSTheme.colors.green, DSTheme.colors.black, DSTheme.typography.heading5Bold, null, null)
        }
    }

            26 -> {
        // flagRed
        val composer = p1 as Composer
        composer.runComposable(p2 as Int) {
            CommentaryCardUiConfig(getDefaultBg(), DSTheme.colors.red, DSTheme.colors.black, DSTheme.typography.heading5Bold, null, null)
        }
    }

            27 -> {
        // flagYellow
        val composer = p1 as Composer
        composer.runComposable(p2 as Int) {
            CommentaryCardUiConfig(getDefaultBg(), DSTheme.colors.yellow, DSTheme.colors.black, DSTheme.typography.heading5Bold, null, null)
        }
    }

            28 -> {
        // generalUpdate
        val composer = p1 as Composer
        composer.runComposable(p2 as Int) {
            // Like the communication kinds, except that black replaces papaya as the third
            // argument.
            CommentaryCardUiConfig(getDefaultBg(), DSTheme.colors.lightGray, DSTheme.colors.black, DSTheme.typography.heading5Bold, DSTheme.colors.black, DSTheme.typography.body)
        }
    }

            else -> {
        // Kinds that no branch above lists, including negatives and values above 28, end up here.
        val composer = p1 as Composer
        composer.runComposable(p2 as Int) {
            // Passes 4 and 0 positionally to BreadcrumbIndicator.
            BreadcrumbIndicator(4, 0)
        }
    }
        }
}
