/*
 * Source of the EvratoConfiguration, where implementations decide where its values come from.
 */
package com.alviren.mclaren.dependencies.evrato

interface EvratoConfigurationProvider {
  fun getConfiguration(): EvratoConfiguration
}
