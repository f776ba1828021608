package com.alviren.mclaren.data.networking.config

/**
 * Constants related to API client configurations.
 */
const val CLIENT_CONNECT_TIMEOUT_MS = 30_000L
