/*
 * Supplies the OneTrust configuration; ConsentInitializer reads its app id.
 */
package com.alviren.mclaren.consent.api.config

interface OneTrustConfigurationProvider {
    val configuration: OneTrustConfiguration
}
