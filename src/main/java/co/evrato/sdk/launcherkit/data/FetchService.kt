/*
 * Looks up an embed URL asynchronously and reports the outcome to a completion callback as a
 * Result.
 */
package co.evrato.sdk.launcherkit.data

import co.evrato.sdk.common.interfaces.ConfigurationProvider

internal interface FetchService {
  fun getEmbedUrl(configurationProvider: ConfigurationProvider, completion: (Result<java.net.URL>) -> Unit)
}
