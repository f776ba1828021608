/*
 * Resolves a project's embed URL. getEmbedUrl chooses the options on an IO coroutine, builds the
 * project's listings.json URL from the host and project id, then downloads and parses that file.
 * It passes the project.embed value to the completion callback. Errors raised while reading or
 * parsing the response come back as a failed Result, and the callback runs on the IO coroutine
 * rather than on the caller's thread.
 */
package co.evrato.sdk.launcherkit.data

import co.evrato.sdk.common.extensions.StringExtensions.toURL
import co.evrato.sdk.common.interfaces.ConfigurationProvider
import co.evrato.sdk.common.models.Options
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

internal object FetchServiceImpl : FetchService {
  private const val DEFAULT_REQUEST_TIMEOUT = 15000

  private suspend fun getProjectConfiguration(configurationProvider: ConfigurationProvider): Options {
    // Valid local options are used directly; otherwise they are requested remotely, which may
    // suspend.
    return if (configurationProvider.configuration.areValid) {
      configurationProvider.configuration
    } else {
      configurationProvider.requestRemoteOptions()
    }
  }

  private fun listingsRequest(host: String, projectId: String): URL {
    return URL("${projectPath(host, projectId)}/listings.json")
  }

  private fun projectPath(host: String, projectId: String): String {
    val partition = projectId.substring(0, 2)
    return "https://$host/projects/$partition/$projectId"
  }

  private fun requestEmbedUrl(host: String, projectId: String) : Result<java.net.URL> {
    val connection: HttpURLConnection = listingsRequest(host, projectId)
      .openConnection() as HttpURLConnection

    try {
      connection.connectTimeout = DEFAULT_REQUEST_TIMEOUT
      val reader = BufferedReader(InputStreamReader(connection.inputStream))
      var inputLine: String?
      val content = StringBuffer()
      while (reader.readLine().also { inputLine = it } != null) {
        content.append(inputLine)
      }
      reader.close()

      val jObject = JSONObject(content.toString())
      // Expects a body shaped like {"project": {"embed": ...}}; a missing key throws and is
      // returned as a failed Result.
      val embedUrl = jObject.getJSONObject("project").getString("embed")

      return Result.success(embedUrl.toURL())

    } catch (e: Exception) {
      return Result.failure(e)
    }
  }

  override fun getEmbedUrl(configurationProvider: ConfigurationProvider, completion: (Result<java.net.URL>) -> Unit) {
    GlobalScope.launch(Dispatchers.IO) {
      val options = getProjectConfiguration(configurationProvider)
      completion(requestEmbedUrl(options.host, options.projectUUID))
    }
  }
}
