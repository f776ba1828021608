/*
 * Checks how a social embed's URL is handled, using three collaborators built fresh for each test.
 * The platform resolver picks a platform from an API type or the host, and the validator accepts
 * or rejects the URL for that platform. The short-link resolver expands t.co links over an
 * HttpClient whose MockEngine stands in for the web and records every URL it is asked for. The
 * first test's request log is what proves that simultaneous callers share one fetch and that later
 * callers are served from cache.
 */
package com.alviren.mclaren.social

import com.alviren.mclaren.data.common.model.SocialPlatformDto
import com.alviren.mclaren.data.validation.socials.validation.SocialPlatformResolver
import com.alviren.mclaren.data.validation.socials.validation.SocialUrlValidationError
import com.alviren.mclaren.data.validation.socials.validation.SocialUrlValidationResult
import com.alviren.mclaren.data.validation.socials.validation.SocialUrlValidator
import com.alviren.mclaren.data.validation.socials.validation.TwitterShortUrlResolver
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.respondError
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A social embed's URL: the platform it names, whether it is valid, and t.co short links expanded. */
class SocialUrlTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own resolver, validator, request
     * log and short-link cache.
     */
    private val platformResolver = SocialPlatformResolver()
    private val validator = SocialUrlValidator()

    /** t.co as the web has it: a meta-refresh page, a redirect, or no answer. */
    private val requests = CopyOnWriteArrayList<String>()
    /**
     * Routes on the encoded path alone, so the host and any query string play no part in which
     * answer comes back.
     */
    private val shortLinkHost = HttpClient(MockEngine { request ->
        requests += request.url.toString()
        // The pause keeps the first request in flight while the other callers ask, so sharing one
        // request is actually exercised rather than happening by timing luck.
        delay(50)
        // Any path not listed falls to the IOException branch, which is how "/gone" simulates an
        // unreachable host.
        when (request.url.encodedPath) {
            "/meta" -> respond(
                """<html><head><meta http-equiv="refresh" content="0; url=https://x.com/TeamPapaya/status/1"></head></html>""",
                HttpStatusCode.OK, headersOf(HttpHeaders.ContentType, "text/html"),
            )
            "/moved" -> respond("", HttpStatusCode.MovedPermanently, headersOf(HttpHeaders.Location, "https://mobile.x.com/TeamPapaya/status/2"))
            "/TeamPapaya/status/2" -> respond("<html></html>", HttpStatusCode.OK)
            "/busy" -> respondError(HttpStatusCode.ServiceUnavailable)
            else -> throw IOException("no route to host")
        }
    })
    /**
     * The resolver gets its own Default-dispatcher scope, so its work does not depend on the
     * runBlocking of the test calling it.
     */
    private val shortUrlResolver = TwitterShortUrlResolver(shortLinkHost, CoroutineScope(Dispatchers.Default))

    @Test
    fun `a t_co link resolves to the Twitter post it points at`() = runBlocking {
        // The amp query parameter is what the resolver must drop before fetching and caching.
        val link = "https://t.co/meta?amp=1"
        val platform = platformResolver.resolve(null, link)
        assertEquals(SocialPlatformDto.TWITTER, platform)
        // The cast throws ClassCastException if the link is judged Invalid, failing the test
        // there.
        val valid = validator.validate(link, platform) as SocialUrlValidationResult.Valid
        assertEquals(true, valid.requiresResolution)

        // callers asking at once share one request, without the amp parameter; later ones are answered from cache
        val resolved = List(3) { async { shortUrlResolver.resolveTwitterUrl(valid.normalizedUrl) } }.awaitAll()
        // The meta-refresh target on x.com comes back rewritten to twitter.com.
        assertEquals(List(3) { "https://twitter.com/TeamPapaya/status/1" }, resolved)
        assertEquals("https://twitter.com/TeamPapaya/status/1", shortUrlResolver.resolveTwitterUrl(link))
        // Exactly one entry shows the three concurrent calls and the later call all reused one
        // fetch, made without the query string.
        assertEquals(listOf("https://t.co/meta"), requests)
        assertEquals(SocialPlatformDto.TWITTER, platformResolver.resolve(null, resolved.first()))
    }

    @Test
    fun `a followed redirect gives its last URL and a failed resolution keeps the short link`() = runBlocking {
        // "/moved" answers 301 to mobile.x.com and the mock serves that path, so the last URL in
        // the chain is returned with its host rewritten.
        assertEquals("https://mobile.twitter.com/TeamPapaya/status/2", shortUrlResolver.resolveTwitterUrl("https://t.co/moved"))
        // A 503 leaves the link as it was given.
        assertEquals("https://t.co/busy", shortUrlResolver.resolveTwitterUrl("https://t.co/busy"))
        // A thrown IOException also falls back to the short link, but with amp already removed.
        assertEquals("https://t.co/gone", shortUrlResolver.resolveTwitterUrl("https://t.co/gone?amp=1"))
    }

    @Test
    fun `an invalid URL or one off its platform's hosts is rejected`() {
        // Casts to Invalid, so a URL that unexpectedly validates fails with ClassCastException.
        fun error(url: String, platform: SocialPlatformDto?) =
            (validator.validate(url, platform) as SocialUrlValidationResult.Invalid).error

        // Without a scheme the string is not taken as a URL at all.
        assertEquals(SocialUrlValidationError.InvalidUrl, error("youtube.com/watch?v=abc", SocialPlatformDto.YOUTUBE))
        assertEquals(SocialUrlValidationError.InvalidUrl, error("https://exa mple.com/p", SocialPlatformDto.INSTAGRAM))
        // "notyoutube.com" merely ends in the platform's domain; the host must match on a label
        // boundary.
        assertEquals(SocialUrlValidationError.UnsupportedHost, error("https://notyoutube.com/watch?v=abc", SocialPlatformDto.YOUTUBE))
        // A well-formed URL is still rejected when its host belongs to a different platform.
        assertEquals(SocialUrlValidationError.UnsupportedHost, error("https://youtube.com/watch?v=abc", SocialPlatformDto.INSTAGRAM))

        val unknown = "https://example.com/post/1"
        assertNull(platformResolver.resolve(null, unknown))
        // A null platform from the resolver is reported as UnsupportedPlatform, not as a host
        // error.
        assertEquals(SocialUrlValidationError.UnsupportedPlatform, error(unknown, platformResolver.resolve(null, unknown)))
        // a type the API gives wins over the host
        assertEquals(SocialPlatformDto.INSTAGRAM, platformResolver.resolve(SocialPlatformDto.INSTAGRAM, "https://m.youtube.com/x"))
    }

    @Test
    fun `valid links keep their URL and x_com becomes twitter_com`() {
        // The host is rewritten from x.com to twitter.com, while path and query stay untouched.
        assertEquals(
            SocialUrlValidationResult.Valid("https://twitter.com/TeamPapaya/status/3?s=20"),
            validator.validate("https://x.com/TeamPapaya/status/3?s=20", SocialPlatformDto.TWITTER),
        )
        // The short youtu.be host counts as YouTube.
        assertEquals(SocialPlatformDto.YOUTUBE, platformResolver.resolve(null, "https://youtu.be/abc"))
        assertEquals(
            SocialUrlValidationResult.Valid("https://www.instagram.com/p/abc/"),
            validator.validate("https://www.instagram.com/p/abc/", SocialPlatformDto.INSTAGRAM),
        )
    }
}
