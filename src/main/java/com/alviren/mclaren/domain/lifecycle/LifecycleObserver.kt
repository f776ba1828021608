/*
 * Exposes lifecycle events as a Flow for callers to collect.
 */
package com.alviren.mclaren.domain.lifecycle

import kotlinx.coroutines.flow.Flow

interface LifecycleObserver {
    val events: Flow<LifecycleEvent>
}
