/*
 * A fixed set of three environments, ordered from development to production.
 */
package com.alviren.mclaren.config

/**
 * Selects which environment section of the config is read.
 */
enum class EnvironmentType {
    DEVELOPMENT,
    STAGING,
    PRODUCTION,
}
