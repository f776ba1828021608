/*
 * Contract for starting the Bloomreach SDK and checking whether it has started.
 */
package com.alviren.mclaren.dependencies.bloomreach

interface BloomreachSdkInitializer {
  fun initialize()
  fun isInitialized(): Boolean
}
