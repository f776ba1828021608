// Stand-in for the consent SDK core (not available here, nor its CDN): local consent data, choices in SharedPreferences, a plain banner and preference centre.
package com.lansano.otpublishers.headless.Public

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import com.lansano.otpublishers.headless.Internal.Event.OTEventListener
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Consent status per category ("group"): 1 given, 0 not given, -1 unknown (no consent data yet or
 * no such group). The categories and their texts come from the local copy below, as the CDN would
 * have served them; the user's choices are kept in SharedPreferences. Every saved change is
 * broadcast to this app as [ACTION_CONSENT_UPDATED].
 */
class OTPublishersHeadlessSDK(context: Context) {

    private val appContext: Context = context.applicationContext ?: context
    private val prefs: SharedPreferences =
        appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val listeners = CopyOnWriteArrayList<OTEventListener>()

    /**
     * Loads the consent data of [domainIdentifier] on a worker thread and then tells [callback]
     * there. With no CDN here the data is the local copy; [domainURL] and [languageCode] are kept
     * as the ones it was asked for. Choices made for another domain identifier are dropped.
     * [params] are extra start parameters; the stand-in has none to read.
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
            val editor = prefs.edit()
            if (prefs.getString(KEY_DOMAIN_ID, null) != domainIdentifier) {
                clearChoices(editor)
            }
            editor.putString(KEY_DOMAIN_URL, domainURL)
                .putString(KEY_DOMAIN_ID, domainIdentifier)
                .putString(KEY_LANGUAGE, languageCode)
                .putBoolean(KEY_DATA_LOADED, true)
                .commit()
            callback.onSuccess(
                OTResponse("Consent data for $domainIdentifier loaded (${GROUPS.size} categories, local copy)")
            )
        }
    }

    fun addEventListener(listener: OTEventListener) {
        listeners.addIfAbsent(listener)
    }

    fun getConsentStatusForGroupId(groupId: String): Int {
        if (!isDataLoaded()) return STATUS_UNKNOWN
        val group = GROUPS.firstOrNull { it.id == groupId } ?: return STATUS_UNKNOWN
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
        val group = GROUPS.firstOrNull { it.id == groupId }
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

    private fun isDataLoaded(): Boolean = prefs.getBoolean(KEY_DATA_LOADED, false)

    private fun clearChoices(editor: SharedPreferences.Editor) {
        GROUPS.forEach { editor.remove(statusKey(it.id)) }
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
        save(GROUPS.filterNot { it.alwaysActive }.associate { it.id to given })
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
        AlertDialog.Builder(activity)
            .setTitle(BANNER_TITLE)
            .setMessage(BANNER_TEXT)
            .setPositiveButton(ALLOW_ALL) { _, _ ->
                saveAll(true)
                closedBy = "BANNER_ALLOW_ALL"
            }
            .setNegativeButton(REJECT_ALL) { _, _ ->
                saveAll(false)
                closedBy = "BANNER_REJECT_ALL"
            }
            .setNeutralButton(MANAGE_PREFERENCES) { _, _ -> closedBy = null }
            .setOnDismissListener {
                val reason = closedBy
                if (reason == null) openPreferenceCenter(activity) else viewsDismissed(reason)
            }
            .show()
    }

    private fun openPreferenceCenter(activity: Activity) {
        val checked = BooleanArray(GROUPS.size) { getConsentStatusForGroupId(GROUPS[it].id) == STATUS_GIVEN }
        val labels = GROUPS.map { if (it.alwaysActive) "${it.name} (always active)" else it.name }.toTypedArray()
        var closedBy = "PREFERENCE_CENTER_CLOSE"
        AlertDialog.Builder(activity)
            .setTitle(PREFERENCE_CENTER_TITLE)
            .setMultiChoiceItems(labels, checked) { dialog, which, isChecked ->
                if (GROUPS[which].alwaysActive && !isChecked) {
                    (dialog as AlertDialog).listView.setItemChecked(which, true)
                }
                checked[which] = isChecked || GROUPS[which].alwaysActive
            }
            .setPositiveButton(CONFIRM_CHOICES) { _, _ ->
                save(GROUPS.indices.filterNot { GROUPS[it].alwaysActive }.associate { GROUPS[it].id to checked[it] })
                closedBy = "PREFERENCE_CENTER_CONFIRM"
            }
            .setNeutralButton(ALLOW_ALL) { _, _ ->
                saveAll(true)
                closedBy = "PREFERENCE_CENTER_ALLOW_ALL"
            }
            .setNegativeButton(REJECT_ALL) { _, _ ->
                saveAll(false)
                closedBy = "PREFERENCE_CENTER_REJECT_ALL"
            }
            .setOnDismissListener { viewsDismissed(closedBy) }
            .show()
    }

    private class ConsentGroup(val id: String, val name: String, val alwaysActive: Boolean)

    companion object {
        /** Sent to this app's package after every saved change of consent. */
        const val ACTION_CONSENT_UPDATED = "OTConsentUpdated"

        private const val STATUS_GIVEN = 1
        private const val STATUS_NOT_GIVEN = 0
        private const val STATUS_UNKNOWN = -1

        private const val PREFS_NAME = "com.lansano.otpublishers.headless.standin"
        private const val KEY_DATA_LOADED = "data_loaded"
        private const val KEY_DOMAIN_URL = "domain_url"
        private const val KEY_DOMAIN_ID = "domain_id"
        private const val KEY_LANGUAGE = "language"
        private const val KEY_INTERACTION_TIME = "interaction_time"
        private fun statusKey(groupId: String) = "status_$groupId"

        /** The local consent data: the categories in display order. */
        private val GROUPS = listOf(
            ConsentGroup("C0001", "Strictly Necessary", alwaysActive = true),
            ConsentGroup("C0002", "Performance", alwaysActive = false),
            ConsentGroup("C0003", "Functional", alwaysActive = false),
            ConsentGroup("C0004", "Targeting", alwaysActive = false),
            ConsentGroup("C0005", "Social Media", alwaysActive = false),
        )

        private const val BANNER_TITLE = "We value your privacy"
        private const val BANNER_TEXT =
            "We use cookies and similar technologies to run this app, measure its performance, " +
                "remember your settings and show you relevant content. Choose which categories you allow."
        private const val PREFERENCE_CENTER_TITLE = "Privacy preference centre"
        private const val ALLOW_ALL = "Allow all"
        private const val REJECT_ALL = "Reject all"
        private const val MANAGE_PREFERENCES = "Manage preferences"
        private const val CONFIRM_CHOICES = "Confirm my choices"

        private val worker: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "consent-sdk-start").apply { isDaemon = true }
        }
    }
}
