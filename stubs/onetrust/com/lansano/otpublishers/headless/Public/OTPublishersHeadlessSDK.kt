// Stand-in for the consent SDK core (not available here): consent data from the CDN named at start, choices in SharedPreferences, a plain banner, the tree's purposes screen as the preference centre.
package com.lansano.otpublishers.headless.Public

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.lansano.otpublishers.headless.Internal.Helper.UcpHandler
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperties
import com.lansano.otpublishers.headless.UI.UIProperty.UcpProperties
import com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.UcpPurposesFragment
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import com.lansano.otpublishers.headless.Internal.Event.OTEventListener
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Consent status per category ("group"): 1 given, 0 not given, -1 unknown (no consent data yet or
 * no such group). The categories and the banner's and preference centre's texts are the consent
 * data that startSDK downloads from the CDN, `http://<domainURL>/consent/<domainIdentifier>/<languageCode>`
 * (a JSON object: "banner" and "preferenceCenter" texts, "groups" in display order with "id",
 * "name", "description" and "alwaysActive"); the last data downloaded and the user's choices are
 * kept in SharedPreferences. Every saved change is broadcast to this app as [ACTION_CONSENT_UPDATED].
 * All instances share the stored data, the choices and the event listeners; the preference centre
 * is the tree's UcpPurposesFragment, which makes its own instance.
 */
class OTPublishersHeadlessSDK(context: Context) {

    private val appContext: Context = context.applicationContext ?: context
    private val prefs: SharedPreferences =
        appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** The choices made on the preference centre of this instance until saveConsent saves them. */
    val ucpHandler = UcpHandler { getConsentStatusForGroupId(it) }

    /**
     * Downloads the consent data of [domainIdentifier] in [languageCode] from the CDN at
     * [domainURL] (host[:port]) on a worker thread and then tells [callback] there. Choices made for
     * another domain identifier are dropped. When the download fails the data loaded before, if
     * any, stays in use. [params] are extra start parameters; the stand-in has none to read.
     */
    fun startSDK(
        domainURL: String,
        domainIdentifier: String,
        languageCode: String,
        params: Any?,
        callback: OTCallback,
    ) {
        worker.execute {
            val missing = when {
                domainURL.isBlank() -> "storage location"
                domainIdentifier.isBlank() -> "domain identifier"
                languageCode.isBlank() -> "language code"
                else -> null
            }
            if (missing != null) {
                callback.onFailure(OTResponse("startSDK: no $missing given"))
                return@execute
            }
            val url = "http://$domainURL/consent/$domainIdentifier/$languageCode"
            val data = try {
                download(url).also { ConsentData(it) }
            } catch (e: Exception) {
                callback.onFailure(OTResponse("startSDK: no consent data from $url: $e"))
                return@execute
            }
            val editor = prefs.edit()
            if (prefs.getString(KEY_DOMAIN_ID, null) != domainIdentifier) {
                clearChoices(editor)
            }
            editor.putString(KEY_DOMAIN_URL, domainURL)
                .putString(KEY_DOMAIN_ID, domainIdentifier)
                .putString(KEY_LANGUAGE, languageCode)
                .putString(KEY_DATA, data)
                .commit()
            cached = null
            callback.onSuccess(
                OTResponse("Consent data for $domainIdentifier loaded (${consentData().groups.size} categories)")
            )
        }
    }

    fun addEventListener(listener: OTEventListener) {
        listeners.addIfAbsent(listener)
    }

    fun getConsentStatusForGroupId(groupId: String): Int {
        if (!isDataLoaded()) return STATUS_UNKNOWN
        val group = consentData().groups.firstOrNull { it.id == groupId } ?: return STATUS_UNKNOWN
        if (group.alwaysActive) return STATUS_GIVEN
        return prefs.getInt(statusKey(groupId), STATUS_NOT_GIVEN)
    }

    /** True once consent data is loaded and the user has not yet made a choice. */
    fun shouldShowBanner(): Boolean = isDataLoaded() && !prefs.contains(KEY_INTERACTION_TIME)

    fun showBannerUI(activity: AppCompatActivity) {
        check(isDataLoaded()) { "showBannerUI: no consent data, startSDK has not succeeded" }
        activity.runOnUiThread { openBanner(activity) }
    }

    fun showPreferenceCenterUI(activity: AppCompatActivity) {
        check(isDataLoaded()) { "showPreferenceCenterUI: no consent data, startSDK has not succeeded" }
        activity.runOnUiThread { openPreferenceCenter(activity) }
    }

    /**
     * Saves the choices made on the preference centre (held by [ucpHandler]); [interactionType]
     * names the button that saved them and is reported when the views close.
     */
    fun saveConsent(interactionType: String) {
        lastInteraction = interactionType
        save(ucpHandler.takeChoices())
    }

    /** Saves one category's choice at once; an always-active category stays given. */
    fun updatePurposeConsent(groupId: String, consent: Boolean) {
        val group = consentData().groups.firstOrNull { it.id == groupId }
            ?: throw IllegalArgumentException("Unknown consent category $groupId")
        if (group.alwaysActive) return
        save(mapOf(groupId to consent))
    }

    /** Drops every choice made, so the defaults apply and the banner is due again. */
    fun resetUpdatedConsent() {
        val editor = prefs.edit()
        clearChoices(editor)
        editor.apply()
        broadcastConsentUpdated()
    }

    private fun isDataLoaded(): Boolean = prefs.contains(KEY_DATA)

    internal fun hasConsentData(): Boolean = isDataLoaded()

    /** The purposes screen (the preference centre) as the consent data describes it; empty without data. */
    internal fun ucpProperties(): UcpProperties {
        if (!isDataLoaded()) return UcpProperties(null, null, null, false, emptyList())
        val texts = consentData().preferenceCenter
        return UcpProperties(
            title = texts.optString("title"),
            mainTextProperty = TextProperties(texts.optString("text"), texts.has("text").toString()),
            mainInfoTextProperty = TextProperties(texts.optString("infoText"), texts.has("infoText").toString()),
            showPoweredByLogo = texts.optBoolean("showPoweredByLogo"),
            purposes = consentData().groups.map { UcpProperties.Purpose(it.id, it.name, it.description, it.alwaysActive) },
        )
    }

    @Volatile
    private var cached: ConsentData? = null

    /** The consent data last downloaded; call only once [isDataLoaded]. */
    private fun consentData(): ConsentData =
        cached ?: ConsentData(prefs.getString(KEY_DATA, null)!!).also { cached = it }

    private fun clearChoices(editor: SharedPreferences.Editor) {
        prefs.all.keys.filter { it.startsWith(STATUS_PREFIX) }.forEach { editor.remove(it) }
        editor.remove(KEY_INTERACTION_TIME)
    }

    private fun save(choices: Map<String, Boolean>) {
        val editor = prefs.edit()
        choices.forEach { (groupId, given) ->
            editor.putInt(statusKey(groupId), if (given) STATUS_GIVEN else STATUS_NOT_GIVEN)
        }
        editor.putLong(KEY_INTERACTION_TIME, System.currentTimeMillis()).apply()
        broadcastConsentUpdated()
    }

    private fun saveAll(given: Boolean) {
        save(consentData().groups.filterNot { it.alwaysActive }.associate { it.id to given })
    }

    private fun broadcastConsentUpdated() {
        appContext.sendBroadcast(Intent(ACTION_CONSENT_UPDATED).setPackage(appContext.packageName))
    }

    private fun viewsDismissed(interactionType: String) {
        listeners.forEach { it.allSDKViewsDismissed(interactionType) }
    }

    private fun openBanner(activity: FragmentActivity) {
        // Null means "Manage preferences": the preference centre follows and the views stay open.
        var closedBy: String? = "BANNER_CLOSE"
        val texts = consentData().banner
        AlertDialog.Builder(activity)
            .setTitle(texts.optString("title"))
            .setMessage(texts.optString("text"))
            .setPositiveButton(texts.optString("allowAllText")) { _, _ ->
                saveAll(true)
                closedBy = "BANNER_ALLOW_ALL"
            }
            .setNegativeButton(texts.optString("rejectAllText")) { _, _ ->
                saveAll(false)
                closedBy = "BANNER_REJECT_ALL"
            }
            .setNeutralButton(texts.optString("settingsText")) { _, _ -> closedBy = null }
            .setOnDismissListener {
                val reason = closedBy
                if (reason == null) openPreferenceCenter(activity) else viewsDismissed(reason)
            }
            .show()
    }

    /** Shows the purposes screen; once it is gone the listeners hear how it was closed. */
    private fun openPreferenceCenter(activity: FragmentActivity) {
        val fragments = activity.supportFragmentManager
        val centre = UcpPurposesFragment()
        lastInteraction = null
        fragments.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f !== centre) return
                fm.unregisterFragmentLifecycleCallbacks(this)
                viewsDismissed(lastInteraction ?: "PREFERENCE_CENTER_CLOSE")
            }
        }, false)
        centre.show(fragments, PREFERENCE_CENTER_TAG)
    }

    private class ConsentGroup(val id: String, val name: String, val description: String, val alwaysActive: Boolean)

    /** The consent data as the CDN serves it; a document without groups is no consent data. */
    private class ConsentData(json: String) {
        private val root = JSONObject(json)
        val banner: JSONObject = root.getJSONObject("banner")
        val preferenceCenter: JSONObject = root.getJSONObject("preferenceCenter")
        val groups: List<ConsentGroup> = root.getJSONArray("groups").let { array ->
            List(array.length()) { i ->
                val group = array.getJSONObject(i)
                ConsentGroup(
                    group.getString("id"),
                    group.getString("name"),
                    group.optString("description"),
                    group.optBoolean("alwaysActive"),
                )
            }
        }.also { require(it.isNotEmpty()) { "no consent categories" } }
    }

    private fun download(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            val status = connection.responseCode
            check(status == HttpURLConnection.HTTP_OK) { "HTTP $status" }
            return connection.inputStream.use { it.readBytes().decodeToString() }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        /** Sent to this app's package after every saved change of consent. */
        const val ACTION_CONSENT_UPDATED = "OTConsentUpdated"

        private const val PREFERENCE_CENTER_TAG = "OT_UC_PURPOSES"
        private val listeners = java.util.concurrent.CopyOnWriteArrayList<OTEventListener>()

        /** The button that saved the choices on the preference centre last shown, if any. */
        @Volatile
        private var lastInteraction: String? = null

        private const val STATUS_GIVEN = 1
        private const val STATUS_NOT_GIVEN = 0
        private const val STATUS_UNKNOWN = -1

        private const val PREFS_NAME = "com.lansano.otpublishers.headless.standin"
        private const val KEY_DATA = "consent_data"
        private const val KEY_DOMAIN_URL = "domain_url"
        private const val KEY_DOMAIN_ID = "domain_id"
        private const val KEY_LANGUAGE = "language"
        private const val KEY_INTERACTION_TIME = "interaction_time"
        private const val STATUS_PREFIX = "status_"
        private fun statusKey(groupId: String) = STATUS_PREFIX + groupId
        private const val TIMEOUT_MS = 10_000

        private val worker: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "consent-sdk-start").apply { isDaemon = true }
        }
    }
}
