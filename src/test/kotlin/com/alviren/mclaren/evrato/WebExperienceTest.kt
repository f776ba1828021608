/*
 * Checks, through AuthAppTest's launch and sign-in helpers, that a web experience is preloaded
 * into an EvratoLauncher holder before any view shows it, then shown from that same holder. It
 * also checks that a session-signature request from the page is answered using the signed-in
 * token. The test plays the web page's part by posting bridge messages to the WebView's evratoSdk
 * JavaScript interface. It watches StandIns.evrato's recorded requests and the WebView's shadow to
 * see what the SDK did. Waits use this package's waitUntil, which runs the main looper.
 */
package com.alviren.mclaren.evrato

import android.net.Uri
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebView
import co.evrato.sdk.launcherkit.comm.CommunicationBridge
import com.alviren.mclaren.auth.AuthAppTest
import com.alviren.mclaren.data.toolkit.preload.WebExperiencePreloadRequestSender
import com.alviren.mclaren.domain.web_experience.PreloadWebExperienceEvent
import com.alviren.mclaren.presentation.evrato.api.EvratoIdentityProvider
import com.alviren.mclaren.presentation.evrato.api.EvratoIdentityState
import com.alviren.mclaren.presentation.evrato.api.EvratoLauncher
import com.alviren.mclaren.presentation.evrato.enviroment.ExperienceState
import com.alviren.mclaren.testing.StandIns
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Web experiences in cards and articles: preloaded from the Evrato host, shown with the signed-in identity. */
class WebExperienceTest : AuthAppTest() {

    /**
     * Points the base class's api at StandIns.api.
     */
    override val api get() = StandIns.api

    private val host get() = StandIns.evrato

    @Test
    fun `a web experience is preloaded from the host and carries the signed-in identity`() {
        val scenario = launchMain()
        signIn()
        val launcher = koin<EvratoLauncher>()
        val identity = koin<EvratoIdentityProvider>()
        // The identity provider turns Authenticated asynchronously after sign-in, so the token is
        // read only once that state appears.
        waitUntil { identity.identityState.value is EvratoIdentityState.Authenticated }
        val token = (identity.identityState.value as EvratoIdentityState.Authenticated).token
        val listings = "/projects/mc/mclaren-play/listings.json"
        // Counts listings fetches made before the preload, so the checks below measure only the
        // preload's own request.
        val fetchedBefore = host.requests.count { it.path == listings }

        // a card's mapper asks for the preload; the experience loads before any view shows it
        runBlocking { koin<WebExperiencePreloadRequestSender>().preload(PreloadWebExperienceEvent("monza-2025-quiz", "mclaren-play")) }
        // Exactly one more fetch shows the preload reached the host.
        waitUntil { host.requests.count { it.path == listings } == fetchedBefore + 1 }
        // Asks for the holder under the same key as the preload. The WebView inside therefore
        // already has, or soon gets, a URL.
        val holder = launcher.getOrCreateHolder("evrato-monza-2025-quiz", "monza-2025-quiz", "mclaren-play")
        val webView = holder.experienceView.getChildAt(0) as WebView
        waitUntil { shadowOf(webView).lastLoadedUrl != null }
        val url = Uri.parse(shadowOf(webView).lastLoadedUrl)
        // Only the part before the query is compared, because the query carries a bridge id the
        // test does not fix.
        assertEquals("https://${host.hostPort}/embed/mclaren-play", url.toString().substringBefore('?'))
        assertEquals("monza-2025-quiz", url.getQueryParameter("e"))

        // the page loads while nothing shows it yet
        val page = shadowOf(webView).getJavascriptInterface("evratoSdk") as CommunicationBridge
        val bridgeId = url.getQueryParameter("micBridgeId")
        // Each message carries the bridgeId read from the loaded URL, and an id made of the action
        // plus -1.
        fun post(action: String) =
            page.postMessage("""{"id":"$action-1","action":"$action","bridgeId":"$bridgeId","payload":{},"source":"sdk"}""")
        // onBridgeReady followed by onUILoaded brings the holder to LOADED while it is still not
        // shown.
        post("onBridgeReady")
        post("onUILoaded")
        waitUntil { holder.state.value == ExperienceState.LOADED }

        // the view takes the preloaded holder and shows its container, as a card's web experience view does
        assertSame(holder, launcher.getOrCreateHolder("evrato-monza-2025-quiz", "monza-2025-quiz", "mclaren-play", 360f))
        holder.ensureViewIsInContainer()
        scenario.onActivity { it.addContentView(holder.container, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)) }
        waitUntil { holder.experienceView.isAttachedToWindow }
        // Showing the view did not fetch the listings again: the count is still one above the
        // starting point.
        assertEquals(fetchedBefore + 1, host.requests.count { it.path == listings })

        // the page asks for the session signature: fetched with the signed-in user's token, handed to the page
        post("identifyGetSessionSignature")
        waitUntil { host.requests.any { it.path.startsWith("/identify/v1/user/check?") } }
        // The latest signature check carries the signed-in token as a Bearer authorization header.
        assertEquals("Bearer $token", host.requests.last { it.path.startsWith("/identify/v1/user/check?") }.authorization)
        // The answer goes back as evaluated JavaScript. The wait ends once the script holds a
        // quoted string starting with evrato-, and the next line checks it is a receiveMessage
        // call.
        waitUntil { shadowOf(webView).lastEvaluatedJavascript.orEmpty().contains("\"evrato-") }
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.startsWith("window.evratoSdk.receiveMessage("))
    }
}
