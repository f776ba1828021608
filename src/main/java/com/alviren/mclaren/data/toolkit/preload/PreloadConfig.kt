package com.alviren.mclaren.data.toolkit.preload

/**
 * Configuration for preloading operations.
 *
 * @property maxConcurrentPreloads Maximum number of images to preload in parallel
 * @property timeoutMillis Timeout for each preload request in milliseconds
 * @property skipIfCached Whether to skip preloading if image is already cached
 */
data class PreloadConfig(
    val maxConcurrentPreloads: Int = 5,
    val timeoutMillis: Long = 500,
    val skipIfCached: Boolean = true,
)
