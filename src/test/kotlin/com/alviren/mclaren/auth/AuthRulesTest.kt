/*
 * Checks the auth rules the sign-in and profile code rests on, using plain JVM code with no
 * Android runtime. UserProfileMapper, built on a UTC date formatter, turns profile DTOs into
 * UserProfile values or null. Tier.fromString and the nullable isLoggedIn extension decide the
 * session's tier and whether it is signed in. The extractor tests read namespaced claims from
 * tokens that the jwt helper encodes the way Auth0 does. BuildAuthenticatedUrlUseCase is called as
 * a function with a base URL, a path, optional query parameters and optional basic-auth
 * credentials.
 */
package com.alviren.mclaren.auth

import com.alviren.mclaren.data.apis.auth.helper.Auth0ClaimExtractor
import com.alviren.mclaren.data.apis.auth.mapper.UserProfileMapper
import com.alviren.mclaren.data.apis.auth.model.UserMetadataDto
import com.alviren.mclaren.data.apis.auth.model.UserProfileDataDto
import com.alviren.mclaren.data.common.model.TierDto
import com.alviren.mclaren.datetime.Iso8601TimestampParserImpl
import com.alviren.mclaren.datetime.UiDateTimeFormatterImpl
import com.alviren.mclaren.domain.auth.usecase.BuildAuthenticatedUrlUseCase
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.user.model.UserProfile
import com.alviren.mclaren.domain.user.model.isLoggedIn
import java.net.URI
import java.util.Base64
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.TimeZone
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the sign-in / profile jobs rest on: profile mapping, the session's tier, access-token claims, authenticated URLs. */
class AuthRulesTest {

    /**
     * The formatter uses UTC, so the instant 2024-03-15T10:00:00Z falls in March on any test
     * machine and renders as "Mar 2024" below.
     */
    private val mapper = UserProfileMapper(UiDateTimeFormatterImpl(Iso8601TimestampParserImpl(), TimeZone.UTC))

    @Test
    fun `the profile mapper maps the tier and member-since text, fills missing fields and needs metadata`() = runBlocking {
        val dto = UserProfileDataDto(
            id = "auth0|1", email = "jo@example.com", givenName = "Jo", createdAt = "2024-03-15T10:00:00Z",
            metadata = UserMetadataDto(country = "GB", marketingOptIn = true, tier = TierDto.PAID),
        )
        // map is called inside runBlocking, and the !! fails the test if a DTO that has metadata
        // maps to null.
        val profile = mapper.map(dto)!!
        assertEquals(UserProfile(id = "auth0|1", email = "jo@example.com", givenName = "Jo", createdAt = "Mar 2024",
            country = "GB", marketingOptIn = true, tier = Tier.PAID), profile)
        // Only the metadata's tier is set here, so TierDto.FREE gives Tier.FREE even with no
        // country or opt-in.
        assertEquals(Tier.FREE, mapper.map(dto.copy(metadata = UserMetadataDto(tier = TierDto.FREE)))!!.tier)
        // an unreadable date gives no member-since text rather than an error
        assertEquals("", mapper.map(dto.copy(createdAt = "15/03/2024"))!!.createdAt)
        // metadata without a tier is an anonymous (signed-out) profile; no metadata at all is no profile
        assertEquals(UserProfile.ANONYMOUS, mapper.map(UserProfileDataDto(metadata = UserMetadataDto())))
        assertNull(mapper.map(dto.copy(metadata = null)))
    }

    @Test
    fun `the session's tier comes from the tier claim, and only a known paying or free tier is signed in`() {
        assertEquals(Tier.FREE, Tier.fromString("free"))
        // Parsing ignores case: "free" and "PAID" both give their tier.
        assertEquals(Tier.PAID, Tier.fromString("PAID"))
        // a missing claim reaches the parser as the text "null"
        listOf(null, "null", "", "gold").forEach { assertEquals(Tier.ANONYMOUS, Tier.fromString(it)) }

        // isLoggedIn is an extension on the nullable type, so a null profile can be asked and
        // counts as signed out.
        assertFalse((null as UserProfile?).isLoggedIn())
        assertFalse(UserProfile.ANONYMOUS.isLoggedIn())
        // Any profile whose tier is FREE or PAID counts as signed in, whatever its other fields
        // hold.
        assertTrue(UserProfile(tier = Tier.FREE).isLoggedIn())
        assertTrue(UserProfile(tier = Tier.PAID).isLoggedIn())
    }

    /** A JWT as Auth0 issues it: base64url segments without padding. */
    private fun jwt(claims: String): String {
        // The URL-safe alphabet uses '-' and '_' in place of '+' and '/', and withoutPadding drops
        // the trailing '=' characters, so the extractor must accept unpadded segments.
        val encoder = Base64.getUrlEncoder().withoutPadding()
        // Each of the three parts is encoded on its own and the results are joined by dots; the
        // third part is plain text, because these tests only read claims.
        return listOf("""{"alg":"RS256","typ":"JWT"}""", claims, "signature")
            .joinToString(".") { encoder.encodeToString(it.toByteArray()) }
    }

    @Test
    fun `access-token claims are read from the domain's namespace of an Auth0 token`() {
        val extractor = Auth0ClaimExtractor("tenant.example.com", Json)
        // 95 bytes of claims: their base64url text would need padding, which Auth0 leaves out
        val claims = """{"sub":"auth0|1","https://tenant.example.com/user/hasResettablePassword":false,"tier":"free"}  """
        // Guards the padding case. 95 = 3·31 + 2, so padded base64 would be 128 characters ending
        // in one '=', and the unpadded form is 127. If the text were edited to a multiple of 3,
        // the token would need no padding and the test would no longer cover it.
        check(claims.length % 3 != 0)
        val token = jwt(claims)

        // The short name resolves to the claim under the extractor's domain namespace, whose value
        // in this token is false.
        assertEquals(false, extractor.extractClaim<Boolean>("hasResettablePassword", token).getOrThrow())
        // only the namespaced claim counts, and a missing one is no value rather than an error
        assertNull(extractor.extractClaim<String>("tier", token).getOrThrow())
        // Text without dot-separated segments gives a failed Result rather than a thrown
        // exception.
        assertTrue(extractor.extractClaim<Boolean>("hasResettablePassword", "not-a-jwt").isFailure)
    }

    private val buildUrl = BuildAuthenticatedUrlUseCase()

    @Test
    fun `basic auth credentials with reserved characters stay the url's user info`() {
        // Left raw, the password's '@', ':' and '/' would end the user info or the authority
        // early. The expected host and path show they were escaped, and URI.userInfo returns them
        // decoded.
        val url = URI(buildUrl("https://shop.example/shop", "home", username = "shop", password = "p@ss:w/rd"))
        assertEquals("shop.example", url.host)
        assertEquals("/shop/home", url.path)
        assertEquals("shop:p@ss:w/rd", url.userInfo)
    }

    @Test
    fun `a query parameter without a value is sent empty`() {
        // A null value still writes the key with an empty value, so the result is "ref=" and the
        // parameter is not dropped.
        assertEquals("https://shop.example/shop/home?ref=", buildUrl("https://shop.example/shop", "home", mapOf("ref" to null)))
    }

    @Test
    fun `query values are encoded, so their reserved characters stay in the value`() {
        // Form encoding turns spaces into '+' and '&' into %26, so "tee & cap" stays one value;
        // the parameters appear in map order, q before channel.
        assertEquals(
            "https://shop.example/shop/search?q=tee+%26+cap&channel=app",
            buildUrl("https://shop.example/shop", "search", mapOf("q" to "tee & cap", "channel" to "app")),
        )
    }
}
