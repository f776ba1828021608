/*
 * The private constructor means a Launcher comes only from from, which reuses the Launcher
 * registered under the identifier or creates and registers a new one. Each getter builds a new
 * view or fragment bound to that same core.
 */
package co.evrato.sdk.launcherkit

import android.content.Context
import co.evrato.sdk.common.interfaces.EvratoKit
import co.evrato.sdk.core.Core
import java.net.URL

/**
 * The launcher kit of a [Core]: makes the views and fragments that show the core's project
 * experiences.
 */
class Launcher private constructor(private val core: Core, override var identifier: String) : EvratoKit {

    /** A view of the experience that starts loading at once, so it is ready when it is shown. */
    fun getExperience(context: Context, configuration: ExperienceConfiguration): ExperienceView =
        ExperienceView(context, core, configuration).apply { loadRequest() }

    /**
     * With a request URL it uses the factory overload that takes that URL; without one it passes
     * only the configuration.
     */
    fun getExperienceFragment(configuration: ExperienceConfiguration, request: URL? = null): ExperienceFragment =
        if (request != null) {
            ExperienceFragment.newInstance(core, request, configuration)
        } else {
            ExperienceFragment.newInstance(core, configuration)
        }

    companion object {
        /**
         * The identifier used when none is given, so calls to from without one share a single
         * launcher per core.
         */
        const val defaultIdentifier = "evrato.sdk.launcherkit.default"

        /** The launcher registered on [core] under [identifier], registered now if there is none. */
        fun from(core: Core, identifier: String = defaultIdentifier): Launcher =
            core.kit(identifier) as? Launcher ?: Launcher(core, identifier).also { core.register(it) }
    }
}
