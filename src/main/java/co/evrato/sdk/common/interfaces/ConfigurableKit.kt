/*
 * Extends the kit contract with one call that hands over a configuration source.
 */
package co.evrato.sdk.common.interfaces

/**
 * A kit that takes its configuration from the core that registers it.
 */
interface ConfigurableKit : EvratoKit {
    fun configure(configurationProvider: ConfigurationProvider)
}
