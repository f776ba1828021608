/*
 * Contract for fetching an ExperienceView by event and project IDs, getting or creating keyed
 * ExperienceViewHolder instances, and clearing the cache.
 */
package com.alviren.mclaren.presentation.evrato.api

import co.evrato.sdk.launcherkit.ExperienceView
import com.alviren.mclaren.presentation.evrato.enviroment.ExperienceViewHolder

interface EvratoLauncher {
    fun fetchExperience(eventId: String, projectId: String): ExperienceView
    fun getOrCreateHolder(key: String, eventId: String, projectId: String, screenWidth: Float? = null): ExperienceViewHolder
    fun clearCache()
}
