/*
 * Gives composables a function that returns keyed ExperienceViewHolder instances.
 * ProvideEvratoEnvironment resolves an EvratoLauncher from the current Koin scope. It then
 * installs a lambda that forwards to getOrCreateHolder into LocalEvratoHolderProvider. Content
 * that reads the local must be wrapped in ProvideEvratoEnvironment.
 */
package com.alviren.mclaren.presentation.evrato.enviroment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import com.alviren.mclaren.presentation.evrato.api.EvratoLauncher
import org.koin.compose.currentKoinScope

/**
 * Reading this outside ProvideEvratoEnvironment throws, because the default value calls
 * error().
 */
val LocalEvratoHolderProvider = compositionLocalOf<(key: String, eventId: String, projectId: String, screenWidth: Float?) -> ExperienceViewHolder> {
    error("No holder provider found!")
}

@Composable
fun ProvideEvratoEnvironment(
    content: @Composable () -> Unit
) {
    val scope = currentKoinScope()
    // The launcher is looked up again only when the Koin scope instance changes.
    val launcher = remember(null, scope) { scope.get<EvratoLauncher>() }
    // Remembered without keys, so the lambda keeps the launcher captured during the first
    // composition.
    val getHolder = remember {
        { key: String, eventId: String, projectId: String, screenWidth: Float? ->
            launcher.getOrCreateHolder(key, eventId, projectId, screenWidth)
        }
    }

    CompositionLocalProvider(
        LocalEvratoHolderProvider provides getHolder,
        content = content
    )
}
