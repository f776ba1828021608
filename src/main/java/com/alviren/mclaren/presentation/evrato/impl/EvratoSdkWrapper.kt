/*
 * Creates, caches and hands out SDK experience views and the holders that put them in containers.
 * fetchExperience configures a core for the project, gets a view from that core's launcher, makes
 * the view's storage persistent, attaches the current IdentifyKit and caches the view by event id.
 * getOrCreateHolder wraps such a view in a FrameLayout-backed holder and caches the holder by its
 * key. Two collectors start at construction. Preload events create holders before the views are
 * shown, and every identity state emission reassigns IdentifyKit to each cached holder's view on
 * the main dispatcher.
 */
package com.alviren.mclaren.presentation.evrato.impl

import android.content.Context
import android.widget.FrameLayout
import co.evrato.sdk.core.Core
import co.evrato.sdk.launcherkit.ExperienceConfiguration
import co.evrato.sdk.launcherkit.ExperienceView
import co.evrato.sdk.launcherkit.Launcher
import com.alviren.mclaren.di.ApplicationScope
import com.alviren.mclaren.dependencies.evrato.GetEvratoConfigurationUseCase
import com.alviren.mclaren.di.MainImmediateDispatcher
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.domain.web_experience.WebExperiencePreloadRequestFlow
import com.alviren.mclaren.presentation.evrato.api.EvratoIdentityProvider
import com.alviren.mclaren.presentation.evrato.api.EvratoLauncher
import com.alviren.mclaren.presentation.evrato.enviroment.ExperienceViewHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.annotation.Single

@Single(binds = [EvratoLauncher::class])
class EvratoSdkWrapper(
    private val context: Context,
    private val identityProvider: EvratoIdentityProvider,
    private val preLoader: WebExperiencePreloadRequestFlow,
    private val evratoConfig: GetEvratoConfigurationUseCase,
    private val logger: Logger,
    @ApplicationScope private val scope: CoroutineScope,
    @MainImmediateDispatcher private val mainDispatcher: CoroutineDispatcher,
) : EvratoLauncher {
    /**
     * Keyed by the caller's key, not the event id, so one event's view can sit in several holders
     * under different keys.
     */
    private val holderCache = mutableMapOf<String, ExperienceViewHolder>()
    /**
     * Keyed by event id. clearCache does not empty it, so a holder rebuilt after clearCache gets
     * the same cached view again.
     */
    private val experienceCache = mutableMapOf<String, ExperienceView>()

    init {
        logger.d("EvratoSdkWrapper initialised")

        scope.launch {
            // Reacts to every emission, including the first Loading value, without reading it;
            // only the holders' views are updated.
            identityProvider.identityState.collect {
                updateAllExperiencesIdentity()
            }
        }

        scope.launch(mainDispatcher) {
            // Each preload request builds the holder that the experience's view will take, under
            // the same key, so the experience is loading before it is shown.
            preLoader.preloadEventsFlow.collect { event ->
                getOrCreateHolder(
                    "evrato-${event.eventId}",
                    event.eventId,
                    event.projectId,
                    context.resources.configuration.screenWidthDp.toFloat(),
                )
            }
        }
    }

    // Pushes the current IdentifyKit to every cached experience on the main dispatcher
    private fun updateAllExperiencesIdentity() {
        val identifyKit = identityProvider.identifyKit
        // toList takes a snapshot, so holders added or removed during the loop do not change which
        // views get updated.
        holderCache.values.toList().forEach { holder ->
            scope.launch(mainDispatcher) {
                // Only views inside a holder are updated; a view that fetchExperience cached
                // without a holder keeps the IdentifyKit it was given.
                holder.experienceView.identify = identifyKit
            }
        }
    }

    override fun clearCache() {
        // Each holder is destroyed before the map is cleared, so no destroyed holder stays
        // reachable through the cache.
        holderCache.values.forEach(ExperienceViewHolder::destroy)
        holderCache.clear()
    }

    override fun fetchExperience(
        eventId: String,
        projectId: String,
    ): ExperienceView {
        val existing = experienceCache[eventId]
        if (existing != null) {
            return existing
        }

        // Runs only on a cache miss. It uses the project id as the core's name, so that name can
        // look up the core on the next line.
        Core.configure(
            context,
            host = evratoConfig.execute(Unit).staticHost,
            projectId = projectId,
            name = projectId
        )

        val core = Core.core(projectId)

        val launcher = Launcher.from(core)

        val config = ExperienceConfiguration(eventId, false, true)

        // Same event id, same view. For example, a second call with eventId "42" returns the
        // cached view even when projectId differs.
        val view = launcher.getExperience(context, config)

        // Persistent storage and IdentifyKit are set before caching, so every later cache hit
        // returns a fully set up view.
        view.setStoragePersistent(true)

        view.identify = identityProvider.identifyKit

        experienceCache[eventId] = view

        return view
    }

    override fun getOrCreateHolder(
        key: String,
        eventId: String,
        projectId: String,
        screenWidth: Float?,
    ): ExperienceViewHolder {
        val existing = holderCache[key]
        if (existing != null) return existing

        // A new holder can still reuse an existing view; for preload event "42" the key is
        // "evrato-42" and the view is cached under "42".
        val view = fetchExperience(eventId, projectId)

        return ExperienceViewHolder(
            key = key,
            experienceView = view,
            container = FrameLayout(context),
            screenWidth = screenWidth
        ).also { holder ->
            holder.ensureViewIsInContainer()
            // The holder is cached only after its view has been put in the container, so a cache
            // hit always returns a placed view.
            holderCache[key] = holder
        }
    }
}
