/*
 * Runs the app's sign-up, sign-in, sign-out, session refresh and account deletion use cases
 * through the real Koin graph. They run against a local API server and Auth0's
 * LocalAuthorizationServer, then assert on the profile flow, the stored credentials and the
 * requests the server recorded. AuthAppTest resets every piece of process-wide state the tests
 * touch, both before and after each test, and subclasses only choose which StandInApiServer the
 * app talks to. The helpers read results from three places: profile() reads the profile flow,
 * storedCredentials() reads the SecureCredentialsManager, and profileRequests() reads the server's
 * request log. AuthRefusedApiKeyTest swaps the host property for its whole class, pointing it at a
 * server started with a different key.
 */
package com.alviren.mclaren.auth

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alviren.mclaren.data.apis.auth.token.AuthTokenManager
import com.alviren.mclaren.data.apis.auth.usecase.GetUserProfileUseCase
import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.domain.auth.usecase.DeleteAccountUseCase
import com.alviren.mclaren.domain.auth.usecase.LoginUseCase
import com.alviren.mclaren.domain.auth.usecase.RefreshSessionUseCase
import com.alviren.mclaren.domain.auth.usecase.SignOutUseCase
import com.alviren.mclaren.domain.auth.usecase.SignupUseCase
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.user.model.UserProfile
import com.alviren.mclaren.domain.user.model.isLoggedIn
import com.alviren.mclaren.domain.user.usecase.HasResettablePasswordUseCase
import com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase
import com.alviren.mclaren.lifecycle.provider.CurrentActivityProvider
import com.alviren.mclaren.main.MainActivity
import com.alviren.mclaren.testing.AppTestRunner
import com.alviren.mclaren.testing.StandIns
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.LocalAuthorizationServer
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import stubs.api.StandInApiServer

/**
 * The app as the sign-in / profile tests use it: the Koin graph the real MclarenApplication starts, the Auth0
 * stand-in and a stand-in API server ([api]).
 *
 * CurrentActivityProvider and ProcessLifecycleOwner are process-wide while Robolectric makes a new Application for
 * every test: the provider is pointed at this test's Application, a refresh the app's observer launched on
 * registration is waited for, and the observer is taken off the process lifecycle afterwards (it would refresh a
 * stale session whenever a later test comes to the foreground).
 */
@RunWith(AppTestRunner::class)
abstract class AuthAppTest {

    /**
     * Each subclass picks its own server. setUp and tearDown both reset it, so requests and
     * deletions recorded by one test never show up in another.
     */
    protected abstract val api: StandInApiServer

    /**
     * Holds every scenario that launchMain opens, so tearDown can close them all and no
     * MainActivity stays resumed into the next test.
     */
    private val scenarios = mutableListOf<ActivityScenario<MainActivity>>()

    @Before
    fun setUp() {
        api.reset()
        CurrentActivityProvider.stop()
        // Clearing the private static application field through reflection lets initialize bind
        // the provider to this test's Application. Otherwise it would keep the Application it was
        // first given in an earlier test.
        CurrentActivityProvider::class.java.getDeclaredField("application").apply { isAccessible = true }.set(null, null)
        CurrentActivityProvider.initialize(ApplicationProvider.getApplicationContext())
        // the process may already be started, so registering the observer may have launched a refresh
        runBlocking { refreshLaunchedOnStart()?.join() }
    }

    @After
    fun tearDown() {
        scenarios.forEach { it.close() }
        // Runs before stopKoin, because koin() resolves the observer from the running graph and
        // cannot do so once the graph is stopped.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(koin<AuthRefreshLifecycleObserver>())
        CurrentActivityProvider.stop()
        // Tests raise the tier that the authorization server writes into new tokens. Putting it
        // back to the lowest tier means later sign-ins start free again.
        LocalAuthorizationServer.memberTier = LocalAuthorizationServer.LOWEST_TIER
        api.reset()
        stopKoin()
    }

    /**
     * Resolves from the global context that the app's own startup fills. It is inline and reified,
     * so callers only name the type.
     */
    protected inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** The refresh the app's [AuthRefreshLifecycleObserver] launched on the last ON_START of the process, if any. */
    protected fun refreshLaunchedOnStart(): Job? = AuthRefreshLifecycleObserver::class.java.getDeclaredField("refreshJob")
        .apply { isAccessible = true }.get(koin<AuthRefreshLifecycleObserver>()) as Job?

    /** MainActivity resumed, and the session refresh its start may have launched finished. */
    protected fun launchMain(): ActivityScenario<MainActivity> =
        ActivityScenario.launch<MainActivity>(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java))
            .also { scenarios += it; shadowOf(Looper.getMainLooper()).idle() }
            .also { runBlocking { refreshLaunchedOnStart()?.join() } }

    /**
     * first() takes the value the profile flow holds now. When no one is signed in, that value is
     * UserProfile.ANONYMOUS, as the sign-out test asserts.
     */
    protected fun profile(): UserProfile = runBlocking { koin<UserProfileFlowUseCase>().execute(Unit).first() }

    /**
     * Fails the test right away if login does not succeed, for example when there is no resumed
     * activity.
     */
    protected fun signIn() = assertTrue(runBlocking { koin<LoginUseCase>().execute(Unit) }.isSuccess)

    /** The stored session as the app's credentials manager hands it out (renewed first when expired). */
    protected fun storedCredentials(): Credentials? {
        // The value is read as soon as getCredentials returns, so this helper relies on the
        // callback having already run by then. Any failure, including having nothing stored, reads
        // as null.
        var stored: Credentials? = null
        // No scope and a minTtl of 0, so stored credentials are renewed only when they have
        // already expired.
        koin<SecureCredentialsManager>().getCredentials(null, 0, object : Callback<Credentials, CredentialsManagerException> {
            override fun onSuccess(result: Credentials) { stored = result }
            override fun onFailure(error: CredentialsManagerException) { stored = null }
        })
        return stored
    }

    /**
     * Replaces the session the credentials manager holds. Tests use it to plant credentials that
     * are expired or have been altered.
     */
    protected fun store(credentials: Credentials) = koin<SecureCredentialsManager>().saveCredentials(credentials)

    /**
     * Only the profile-details calls count. Delete requests and other calls are left out, so the
     * size comparisons below measure profile fetches alone.
     */
    protected fun profileRequests() = api.requests.filter { it.path == "users/profile/details" }
}

/** The sign-in / profile jobs and their error paths. */
class AuthJobsTest : AuthAppTest() {

    /**
     * StandIns.api is one server shared by every test class that uses it, which is why AuthAppTest
     * resets it around each test.
     */
    override val api get() = StandIns.api

    @Test
    fun `sign-up, sign-out and sign-in leave the session and tier they should`() {
        // A resumed MainActivity is required, because LoginUseCase and SignOutUseCase both fail
        // without one, as the next test shows.
        launchMain()
        assertFalse(profile().isLoggedIn())

        assertTrue(runBlocking { koin<SignupUseCase>().execute(Unit) }.isSuccess)
        val signedUp = profile()
        assertTrue(signedUp.isLoggedIn())
        assertEquals(Tier.FREE, signedUp.tier)
        // The local authorization server signs users up under the machine's user name at
        // localhost.
        assertEquals("${System.getProperty("user.name")}@localhost", signedUp.email)
        // the access token's hasResettablePassword claim is recorded on sign-in
        assertTrue(koin<HasResettablePasswordUseCase>().execute(Unit))
        assertNotNull(runBlocking { koin<AuthTokenManager>().getBearerTokens() })

        assertTrue(runBlocking { koin<SignOutUseCase>().execute(Unit) }.isSuccess)
        // Sign-out resets the profile to exactly ANONYMOUS and clears both the stored credentials
        // and the bearer tokens.
        assertEquals(UserProfile.ANONYMOUS, profile())
        assertNull(storedCredentials())
        assertNull(runBlocking { koin<AuthTokenManager>().getBearerTokens() })

        // a new sign-in is a new session: its tier, and its own token on the profile call
        LocalAuthorizationServer.memberTier = "paid"
        signIn()
        assertEquals(Tier.PAID, profile().tier)
        // The last profile request must carry the new session's access token, not one cached from
        // before the sign-out.
        assertEquals("Bearer ${storedCredentials()!!.accessToken}", profileRequests().last().headers["authorization"])
    }

    @Test
    fun `sign-in and sign-out fail without a resumed activity and leave the session as it was`() {
        // No activity has been launched yet in this test, so login has nothing to start from.
        val login = runBlocking { koin<LoginUseCase>().execute(Unit) }
        assertEquals("No current activity available for authentication", login.exceptionOrNull()?.message)
        assertFalse(profile().isLoggedIn())
        assertNull(storedCredentials())

        val scenario = launchMain()
        signIn()
        scenario.close() // no resumed activity from here on
        val signOut = runBlocking { koin<SignOutUseCase>().execute(Unit) }
        assertEquals("No current activity available for signOut", signOut.exceptionOrNull()?.message)
        // A failed sign-out changes nothing: the user stays signed in and the credentials stay
        // stored.
        assertTrue(profile().isLoggedIn())
        assertNotNull(storedCredentials())
    }

    @Test
    fun `coming back to the foreground renews an expired session through the app's refresh observer`() {
        launchMain()
        signIn()
        // Storing the session as expired one second ago makes the next getCredentials renew it
        // with the refresh token.
        store(storedCredentials()!!.copy(expiresAt = Date(System.currentTimeMillis() - 1_000)))
        LocalAuthorizationServer.memberTier = "paid" // upgraded meanwhile: tokens issued from now on say paid
        val fetchedBefore = profileRequests().size
        // The cast lets the test drive the process lifecycle states directly.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry

        process.currentState = Lifecycle.State.CREATED // to the background
        // Going to the background launches no refresh, so the profile still shows the free tier
        // from sign-in.
        assertEquals(Tier.FREE, profile().tier)
        // Kept so the test can prove that the ON_START below launches a new job rather than
        // leaving the earlier one in place.
        val before = refreshLaunchedOnStart()
        process.currentState = Lifecycle.State.RESUMED // and back: ON_START reaches the observer the app registered
        val refresh = refreshLaunchedOnStart()
        assertNotSame(before, refresh)
        runBlocking { refresh!!.join() }

        // the refresh renewed the expired credentials and fetched the profile again with the new token
        assertEquals(fetchedBefore + 1, profileRequests().size)
        // The renewed token carries the paid tier that the authorization server now issues.
        assertEquals(Tier.PAID, profile().tier)
    }

    @Test
    fun `the profile is fetched with the bearer token and API key and mapped`() {
        launchMain()
        // setTier changes only the API server's profile, while the token's tier claim stays free.
        // PAID below therefore proves the profile came from the server.
        api.setTier("paid") // the server's tier, while the tokens still say free
        signIn()

        val profile = profile()
        assertEquals(Tier.PAID, profile.tier)
        // The expected member-since text is the server's creation instant formatted as month and
        // year in the system time zone, so the assertion holds in any zone.
        val memberSince = DateTimeFormatter.ofPattern("MMM yyyy", Locale.ENGLISH)
            .format(Instant.parse("2024-01-01T00:00:00.000Z").atZone(ZoneId.systemDefault()))
        assertEquals(memberSince, profile.createdAt)
        assertEquals("GB", profile.country)
        assertEquals("1990-01-01", profile.dob)
        assertTrue(profile.emailVerified && profile.acceptsLegal && !profile.marketingOptIn)
        assertEquals("${System.getProperty("user.name")}@localhost", profile.email)
        assertTrue(profile.id.startsWith("auth0|"))

        // single() asserts that sign-in caused exactly one profile fetch.
        val request = profileRequests().single()
        assertEquals("GET", request.method)
        assertEquals("Bearer ${storedCredentials()!!.accessToken}", request.headers["authorization"])
        assertEquals(api.apiKey, request.headers["api-token"])
        // A direct fetch through GetUserProfileUseCase must give the same mapped profile that the
        // flow holds.
        assertEquals(profile, (runBlocking { koin<GetUserProfileUseCase>().execute(Unit) } as ApiResponse.Success).data)
    }

    @Test
    fun `deleting the account deletes the server profile and signs out`() {
        launchMain()
        signIn()
        // The profile id is the subject that the server uses to record the deletion.
        val sub = profile().id

        assertTrue(runBlocking { koin<DeleteAccountUseCase>().execute(Unit) }.isSuccess)
        assertTrue(api.isDeleted(sub))
        // single() asserts that exactly one delete call was made.
        val delete = api.requests.single { it.path == "users/profile/delete" }
        assertEquals("POST", delete.method)
        assertTrue(delete.headers["authorization"].orEmpty().startsWith("Bearer "))
        assertEquals(UserProfile.ANONYMOUS, profile())
        assertNull(storedCredentials())

        // with no session left, a second delete fails and changes nothing
        assertTrue(runBlocking { koin<DeleteAccountUseCase>().execute(Unit) }.isFailure)
        // The failed second delete leaves the profile anonymous.
        assertEquals(UserProfile.ANONYMOUS, profile())
    }

    /** A session left from an earlier run, as the Auth0 SDK signed it in. */
    private fun earlierSession(): Credentials {
        // Expects start to deliver its result before returning. A failure is rethrown, and a
        // result that never arrives fails on session!!.
        var session: Credentials? = null
        // The offline_access scope asks for a refresh token, which the refresh test below needs.
        WebAuthProvider.login(koin<Auth0>()).withScope("openid profile email offline_access")
            .start(ApplicationProvider.getApplicationContext(), object : Callback<Credentials, AuthenticationException> {
                override fun onSuccess(result: Credentials) { session = result }
                override fun onFailure(error: AuthenticationException) = throw error
            })
        return session!!
    }

    /** [token] with its exp claim moved into the past: a token the server refuses. */
    private fun expired(token: String): String {
        // The destructuring needs at least three dot-separated segments, and any segments past the
        // third are dropped.
        val (header, payload, signature) = token.split('.')
        val claims = String(Base64.getUrlDecoder().decode(payload)).trim()
        // Only a numeric exp with no space after the colon is replaced. For example, at
        // 1,700,000,000,000 ms the new exp is 1,700,000,000 − 60 = 1,699,999,940 seconds, a minute
        // in the past.
        val expired = claims.replace(Regex("\"exp\":\\d+"), "\"exp\":${System.currentTimeMillis() / 1000 - 60}")
        // The header and signature are reused unchanged. Only the payload is re-encoded, without
        // padding, to keep the JWT form.
        return "$header.${Base64.getUrlEncoder().withoutPadding().encodeToString(expired.toByteArray())}.$signature"
    }

    @Test
    fun `a refused access token is refreshed and the call retried, a refused refresh token signs out`() {
        // No activity is launched and LoginUseCase is not used: the session comes straight from
        // the SDK and is planted with store.
        val session = earlierSession()
        val refused = expired(session.accessToken)
        store(session.copy(accessToken = refused))

        // invoke fetches the profile with the refused token. It is rejected, so the session is
        // renewed and the call is retried, which gives exactly two profile requests.
        runBlocking { koin<RefreshSessionUseCase>().invoke() }
        // The size is asserted inside also, before the destructuring, so an extra request fails
        // the test instead of going unnoticed.
        val (first, retry) = profileRequests().also { assertEquals(2, it.size) }
        assertEquals("Bearer $refused", first.headers["authorization"])
        val renewed = storedCredentials()!!.accessToken
        assertNotEquals(refused, renewed)
        assertEquals("Bearer $renewed", retry.headers["authorization"])
        assertEquals(Tier.FREE, profile().tier)

        // expired credentials whose refresh token the authorization server refuses
        store(storedCredentials()!!.copy(refreshToken = "revoked", expiresAt = Date(System.currentTimeMillis() - 1_000)))
        // Renewing with the refresh token "revoked" fails, so this refresh signs the user out.
        runBlocking { koin<RefreshSessionUseCase>().invoke() }
        assertEquals(UserProfile.ANONYMOUS, profile())
        val tokens = koin<AuthTokenManager>()
        assertNull(runBlocking { tokens.getBearerTokens() })
        // Once signed out, even an explicit refresh gives no tokens.
        assertNull(runBlocking { tokens.refreshBearerTokens() })
        assertTrue(runBlocking { koin<GetUserProfileUseCase>().execute(Unit) } is ApiResponse.Failure)
    }

}

/** The app's API key refused: a server that expects another key answers every request with 403. */
class AuthRefusedApiKeyTest : AuthAppTest() {

    /**
     * Returns the class-wide server from the companion, which is started before any test reads it.
     */
    override val api get() = server

    @Test
    fun `a refused API key leaves the profile to the session's token and fails the delete`() {
        launchMain()
        api.setTier("paid")
        signIn()

        val refused = profileRequests().single()
        // The app sent its own key rather than the one this server expects, so the server answered
        // 403.
        assertNotEquals(api.apiKey, refused.headers["api-token"])
        // the server's profile (paid) never arrived: the session's own ID token gave this one
        val profile = profile()
        assertTrue(profile.isLoggedIn())
        assertEquals(Tier.FREE, profile.tier)

        // The delete fails while the session stays signed in and stored.
        assertTrue(runBlocking { koin<DeleteAccountUseCase>().execute(Unit) }.isFailure)
        assertFalse(api.isDeleted(profile.id))
        assertTrue(profile().isLoggedIn())
        assertNotNull(storedCredentials())
    }

    companion object {
        private lateinit var server: StandInApiServer

        @JvmStatic
        @BeforeClass
        fun startServerWithAnotherKey() {
            server = StandInApiServer(apiKey = "another-api-key").start()
            // Points the app's API host at this server for every test in the class.
            System.setProperty(StandInApiServer.HOST_PROPERTY, server.hostPort)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            // Puts back the shared server's address so that later test classes reach StandIns.api
            // again.
            System.setProperty(StandInApiServer.HOST_PROPERTY, StandIns.api.hostPort)
        }
    }
}
