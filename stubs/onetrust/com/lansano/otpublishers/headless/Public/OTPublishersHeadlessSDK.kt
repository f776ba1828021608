// Stand-in for the consent SDK core (not available here): consent data from the CDN named at start, choices in SharedPreferences, a plain banner and preference centre.
package com.lansano.otpublishers.headless.Public

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import com.lansano.otpublishers.headless.Internal.Event.OTEventListener
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Consent status per category ("group"): 1 given, 0 not given, -1 unknown (no consent data yet or
 * no such group). The categories and the banner's and preference centre's texts are the consent
 * data that startSDK downloads from the CDN, `http://<domainURL>/consent/<domainIdentifier>/<languageCode>`
 * (a JSON object: "banner" and "preferenceCenter" texts, "groups" in display order with "id",
 * "name", "description" and "alwaysActive"); the last data downloaded and the user's choices are
 * kept in SharedPreferences. Every saved change is broadcast to this app as [ACTION_CONSENT_UPDATED].
 */
class OTPublishersHeadlessSDK(context: Context) {

    private val appContext: Context = context.applicationContext ?: context
    private val prefs: SharedPreferences =
        appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val listeners = CopyOnWriteArrayList<OTEventListener>()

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

    private fun openBanner(activity: Activity) {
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

    private fun openPreferenceCenter(activity: Activity) {
        val texts = consentData().preferenceCenter
        val groups = consentData().groups
        val checked = BooleanArray(groups.size) { getConsentStatusForGroupId(groups[it].id) == STATUS_GIVEN }
        val labels = groups.map {
            if (it.alwaysActive) "${it.name} (${texts.optString("alwaysActiveText")})" else it.name
        }.toTypedArray()
        var closedBy = "PREFERENCE_CENTER_CLOSE"
        AlertDialog.Builder(activity)
            .setTitle(texts.optString("title"))
            .setMultiChoiceItems(labels, checked) { dialog, which, isChecked ->
                if (groups[which].alwaysActive && !isChecked) {
                    (dialog as AlertDialog).listView.setItemChecked(which, true)
                }
                checked[which] = isChecked || groups[which].alwaysActive
            }
            .setPositiveButton(texts.optString("confirmText")) { _, _ ->
                save(groups.indices.filterNot { groups[it].alwaysActive }.associate { groups[it].id to checked[it] })
                closedBy = "PREFERENCE_CENTER_CONFIRM"
            }
            .setNeutralButton(texts.optString("allowAllText")) { _, _ ->
                saveAll(true)
                closedBy = "PREFERENCE_CENTER_ALLOW_ALL"
            }
            .setNegativeButton(texts.optString("rejectAllText")) { _, _ ->
                saveAll(false)
                closedBy = "PREFERENCE_CENTER_REJECT_ALL"
            }
            .setOnDismissListener { viewsDismissed(closedBy) }
            .show()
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
