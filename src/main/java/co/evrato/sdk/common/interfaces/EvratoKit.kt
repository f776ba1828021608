/*
 * The base kit contract; load and close do nothing by default, so a kit overrides only the hooks
 * it needs.
 */
package co.evrato.sdk.common.interfaces

/**
 * A kit that a [co.evrato.sdk.core.Core] holds under its [identifier]: the core loads it when it
 * is registered and closes it when the core is purged.
 */
interface EvratoKit {
    var identifier: String

    fun load() {}

    fun close() {}
}
