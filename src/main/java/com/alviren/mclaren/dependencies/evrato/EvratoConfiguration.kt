/*
 * Value pair of static host and project id for the Evrato configuration.
 */
package com.alviren.mclaren.dependencies.evrato

data class EvratoConfiguration(val staticHost: String, val projectId: String)
