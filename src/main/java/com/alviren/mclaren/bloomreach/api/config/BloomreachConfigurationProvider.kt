/*
 * Lets callers read the configuration without knowing where its values come from.
 */
package com.alviren.mclaren.bloomreach.api.config

interface BloomreachConfigurationProvider {
    val configuration: BloomreachConfiguration
}
