package co.evrato.sdk.interactkit.util

import co.evrato.sdk.interactkit.models.Project
import java.util.Locale

/**
 * Picks the project language for a wanted locale.
 */
internal object ProjectLocalisation {
    /**
     * The available locale with the same language as [locale]; else the first available one (the
     * project's default comes first); else the "all" locale.
     */
    fun selectPreferredForLocale(available: List<Locale>, locale: Locale): Locale =
        available.firstOrNull { it.language == locale.language }
            ?: available.firstOrNull()
            ?: Project.localeAll
}
