package com.alviren.mclaren.data.validation.socials.validation

import com.alviren.mclaren.di.ApplicationScope
import io.ktor.client.HttpClient
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import java.net.URI
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.annotation.Single
import kotlin.text.Regex
import kotlin.text.RegexOption

/**
 * Resolves Twitter short URLs (t.co) to get the full destination URL.
 *
 * ## Resource Optimization
 * When multiple callers reference the same short URL simultaneously, duplicate
 * network requests are coalesced into a single request. Resolved URLs are cached
 * for the lifetime of this instance.
 */
@Single
class TwitterShortUrlResolver(
    @ShortUrlHttpClient private val httpClient: HttpClient,
    @ApplicationScope private val scope: CoroutineScope,
) {
    // Cache of resolved short URLs for the session
    private val resolvedCache = ConcurrentHashMap<String, String>()

    // Mutex to ensure thread-safe access to pending requests
    private val mutex = Mutex()

    // Track in-flight requests to coalesce duplicates
    // Key: normalized short URL, Value: Deferred result
    // Access is protected by mutex
    private val pendingRequests = mutableMapOf<String, Deferred<String>>()

    /**
     * Resolves a short URL to its destination.
     *
     * When multiple callers request the same URL simultaneously, only one
     * network request is made and the result is shared across all callers.
     *
     * @param url The short URL to resolve (e.g., https://t.co/xxx)
     * @return The resolved URL, or the normalized short URL if resolution fails
     */
    suspend fun resolve(url: String): String {
        // Normalizing first makes the cache and pendingRequests share one key for different
        // spellings of the same short URL.
        val normalizedUrl = SocialUrlValidator.normalizeShortUrl(url)

        // Check cache first (fast path, no mutex needed for ConcurrentHashMap read)
        resolvedCache[normalizedUrl]?.let { cachedResult ->
            return cachedResult
        }

        // Coalesce duplicate requests - wait for existing request or create new one
        return resolveCoalesced(normalizedUrl)
    }

    /**
     * Resolves a short URL and converts an x.com host in the result to twitter.com.
     *
     * @param url The short URL to resolve
     * @return The resolved URL
     */
    suspend fun resolveTwitterUrl(url: String): String {
        val resolved = resolve(url)
        // The cache stores the x.com form; the host is rewritten on every call.
        return tryConvertXToTwitter(resolved)
    }

    /**
     * Coalesces duplicate requests for the same URL.
     * If a request for this URL is already in-flight, waits for it.
     * Otherwise, starts a new request and tracks it.
     *
     * @param normalizedUrl The normalized short URL to resolve
     * @return The resolved URL
     */
    private suspend fun resolveCoalesced(normalizedUrl: String): String {
        // Check if there's already a pending request for this URL
        val existingRequest = mutex.withLock {
            // This lookup and the creation in resolveAndCache take the lock separately, so
            // resolveAndCache checks pendingRequests again before starting a request.
            pendingRequests[normalizedUrl]
        }

        // Wait for an in-flight request if there is one, otherwise start the resolution and track it
        return existingRequest?.await() ?: resolveAndCache(normalizedUrl)
    }

    /**
     * Starts a new resolution request and tracks it in pendingRequests.
     * Cleans up the pending request and caches the result when done.
     *
     * @param normalizedUrl The normalized short URL to resolve
     * @return The resolved URL
     */
    private suspend fun resolveAndCache(normalizedUrl: String): String {
        // Create deferred request while holding mutex to ensure atomicity
        val deferred = mutex.withLock {
            // Double-check pattern: another coroutine might have created the request
            // while we were waiting for the mutex
            pendingRequests[normalizedUrl] ?: scope.async {
                // Runs in the application scope, so the request keeps going if the first caller is
                // cancelled and other waiters still get its result. performResolution returns the
                // short URL on any failure, so awaiting this normally yields a string rather than
                // a network error.
                performResolution(normalizedUrl)
            }.also { deferred ->
                pendingRequests[normalizedUrl] = deferred
            }
        }

        // Await the result (outside the mutex to allow other coroutines to check pendingRequests)
        val result = deferred.await()

        // Cleanup - remove from pending, cache result
        mutex.withLock {
            // Removing the entry keeps pendingRequests from growing; after the next line, later
            // calls are answered from resolvedCache.
            pendingRequests.remove(normalizedUrl)
        }

        // A failed resolution returns the short URL, and that value is cached too, so the same URL
        // is not requested again by this instance.
        resolvedCache[normalizedUrl] = result

        return result
    }

    /**
     * Performs the actual resolution with a GET request and parsing of meta-refresh.
     * If the final URL still points at t.co, parses the page body to extract the
     * meta-refresh URL which points to the real destination.
     */
    private suspend fun performResolution(shortUrl: String): String {
        return try {
            val statement = httpClient.prepareRequest {
                url(shortUrl)
                method = HttpMethod.Get
            }
            val response = statement.execute()

            // Check if we ended up at t.co
            val finalUrl = response.call.request.url.toString()
            // If the client stopped at t.co instead of following a redirect, the destination is
            // only in the page's meta-refresh tag.
            if (finalUrl.contains("t.co")) {
                // Parse the response body to find the real destination from meta-refresh
                val body = response.bodyAsText()
                val metaRefreshUrl = extractMetaRefreshUrl(body)
                if (metaRefreshUrl != null) {
                    return metaRefreshUrl
                }
            }

            // This is the URL of the last request made, so any redirects the client followed are
            // already applied.
            finalUrl
        } catch (e: Throwable) {
            // Return original URL if resolution fails
            shortUrl
        }
    }

    /**
     * Extract URL from HTML meta-refresh tag.
     * Pattern: <meta http-equiv="refresh" content="0; url=https://..." />
     */
    private fun extractMetaRefreshUrl(html: String): String? {
        val match = META_REFRESH_PATTERN.find(html)
        if (match != null) {
            val url = match.groupValues.getOrNull(1)?.trim()
            if (url != null) {
                return url
            }
        }

        return null
    }

    /**
     * Try to convert an x.com URL to twitter.com.
     * Returns the given URL unchanged if it is not an x.com URL or cannot be parsed.
     */
    private fun tryConvertXToTwitter(resolvedUrl: String): String {
        return try {
            // A malformed URL throws here and the catch returns it unchanged.
            val uri = URI(resolvedUrl)
            val host = uri.host?.lowercase()

            if (host != null && (host == "x.com" || host.endsWith(".x.com"))) {
                // Convert x.com to twitter.com
                val twitterHost = host.replace("x.com", "twitter.com")
                // Rebuilding from parts keeps the scheme, user info, port, path, query and
                // fragment; a port of -1 means none is written.
                URI(
                    uri.scheme,
                    uri.userInfo,
                    twitterHost,
                    uri.port,
                    uri.path,
                    uri.query,
                    uri.fragment
                ).toString()
            } else {
                resolvedUrl
            }
        } catch (e: Throwable) {
            resolvedUrl
        }
    }

    companion object {
        // Pattern to extract URL from meta-refresh: url=<destination>
        // Avoids capturing quotes
        private val META_REFRESH_PATTERN = Regex(
            """<meta[^>]*http-equiv\s*=\s*["']refresh["'][^>]*content\s*=\s*["'][^"']*url=([^"'>\s]+)[^"']*["']""",
            RegexOption.IGNORE_CASE
        )

        /**
         * Checks if a URL is a Twitter short URL that needs resolution.
         */
        fun shouldResolve(url: String): Boolean {
            return SocialUrlValidator.isTwitterShortUrl(url)
        }
    }
}
