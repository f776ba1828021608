/*
 * Contract for starting the Evrato SDK and reporting whether it has started.
 */
package com.alviren.mclaren.dependencies.evrato

interface EvratoSdkInitializer {
  fun initialize()
  fun isInitialized(): Boolean
}
