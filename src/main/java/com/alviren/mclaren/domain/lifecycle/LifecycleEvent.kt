/*
 * Only start and stop are modelled; other lifecycle events have no constant.
 */
package com.alviren.mclaren.domain.lifecycle

/**
 * Process lifecycle changes forwarded by [LifecycleObserver].
 */
enum class LifecycleEvent {
    OnStart,
    OnStop,
}
