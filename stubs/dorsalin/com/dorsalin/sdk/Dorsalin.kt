// Stand-in for the engagement SDK core (not available here): customer, events, sessions and push token kept on the device and uploaded to the configured host; notifications posted locally.
package com.dorsalin.sdk

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.dorsalin.sdk.models.CustomerIds
import com.dorsalin.sdk.models.DorsalinConfiguration
import com.dorsalin.sdk.models.PropertiesList
import com.dorsalin.sdk.util.Logger
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONArray
import org.json.JSONObject

/**
 * The engagement SDK. Its record on the device lives in the SharedPreferences file "dorsalin_sdk":
 * - "project_token", "base_url", "application_id": the configuration of the last [init]
 * - "customer_cookie": the id of this device's customer, made at the first [init]
 * - "customer_ids", "customer_properties": JSON objects merged by [identifyCustomer]
 * - "session_count": raised by [incrementSessionCount]
 * - "push_token": the token of [handleNewToken]; an empty token removes it
 * - "outbox": JSON array, oldest first, of the uploads not yet taken by the host (the last
 *   [MAX_OUTBOX] are kept)
 *
 * The host is the configured base URL. Each change goes there as a JSON POST, in order, with the
 * configured authorization in the `Authorization` header:
 * - `{baseURL}/projects/{projectToken}/customers`: {"customer_ids", "properties"}: the customer's
 *   ids (its cookie among them) and the properties to merge into it; [identifyCustomer],
 *   [incrementSessionCount] ("session_count") and [handleNewToken] ("push_token", "" when cleared)
 * - `{baseURL}/projects/{projectToken}/events`: {"customer_ids", "type", "timestamp" (seconds),
 *   "properties"}; [trackEvent], and each push handled by [handleRemoteMessage] (type
 *   "campaign", "status" "delivered")
 *
 * Uploads run on one background thread. An upload the host answers leaves the outbox; one that
 * can't reach it stays, and goes with the next change.
 *
 * Customer and event calls made before [init] are dropped (logged), as the SDK has no project to
 * send them to. Push token and push message calls take a context and work before [init]; their
 * uploads wait in the outbox for it.
 */
object Dorsalin {

    /**
     * When true, [init] checks the push setup (a token held, a notification icon) and logs what
     * is missing.
     */
    @Volatile
    var checkPushSetup: Boolean = false

    var loggerLevel: Logger.Level
        get() = Logger.level
        set(value) {
            Logger.level = value
        }

    @Volatile
    private var configuration: DorsalinConfiguration? = null

    @Volatile
    private var prefs: SharedPreferences? = null

    private var application: Context? = null
    private val notificationIds = AtomicInteger(0)
    private val uploader = Executors.newSingleThreadExecutor { Thread(it, "dorsalin-upload").apply { isDaemon = true } }

    /** The current customer's cookie id; null until [init]. */
    val customerCookie: String?
        get() = prefs?.getString(KEY_COOKIE, null)

    /**
     * Starts the SDK for the configured project. A second call from the same application keeps the
     * first configuration.
     *
     * @throws IllegalArgumentException when the project token, base URL or application id is blank
     */
    @Synchronized
    fun init(context: Context, configuration: DorsalinConfiguration) {
        require(configuration.projectToken.isNotBlank()) { "Dorsalin: projectToken is empty" }
        require(configuration.baseURL.isNotBlank()) { "Dorsalin: baseURL is empty" }
        require(configuration.applicationId.isNotBlank()) { "Dorsalin: applicationId is empty" }
        val appContext = context.applicationContext ?: context
        if (this.configuration != null && application === appContext) {
            Logger.log(Logger.Level.WARN, "init called again; keeping the first configuration")
            return
        }
        val preferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor = preferences.edit()
            .putString(KEY_PROJECT_TOKEN, configuration.projectToken)
            .putString(KEY_BASE_URL, configuration.baseURL)
            .putString(KEY_APPLICATION_ID, configuration.applicationId)
        if (preferences.getString(KEY_COOKIE, null) == null) {
            editor.putString(KEY_COOKIE, UUID.randomUUID().toString())
        }
        editor.commit()
        application = appContext
        prefs = preferences
        this.configuration = configuration
        Logger.log(
            Logger.Level.INFO,
            "Initialized for project ${configuration.projectToken} (${configuration.baseURL}), " +
                "customer ${preferences.getString(KEY_COOKIE, null)}",
        )
        if (configuration.automaticSessionTracking) {
            trackSessionsAutomatically(appContext)
        }
        if (checkPushSetup) {
            checkPush(preferences, configuration)
        }
        upload()
    }

    /**
     * Raises the session count of the customer [customerIds] names; null or empty ids name the
     * current customer.
     */
    @Synchronized
    fun incrementSessionCount(customerIds: CustomerIds?) {
        val preferences = startedPrefs("incrementSessionCount") ?: return
        if (customerIds != null && !matchesCurrentCustomer(preferences, customerIds)) return
        val count = preferences.getInt(KEY_SESSION_COUNT, 0) + 1
        preferences.edit().putInt(KEY_SESSION_COUNT, count).commit()
        send(preferences, PATH_CUSTOMERS, JSONObject().put("properties", JSONObject().put("session_count", count)))
        Logger.log(Logger.Level.DEBUG, "Session count $count")
    }

    /**
     * Adds [customerIds] to the current customer and merges [properties] into its properties.
     * A "cookie" id other than this device's customer names a customer this device doesn't hold:
     * the call is dropped.
     */
    @Synchronized
    fun identifyCustomer(customerIds: CustomerIds, properties: PropertiesList) {
        val preferences = startedPrefs("identifyCustomer") ?: return
        if (!matchesCurrentCustomer(preferences, customerIds)) return
        val ids = readObject(preferences, KEY_CUSTOMER_IDS)
        customerIds.toMap().forEach { (type, id) -> if (type != ID_COOKIE) ids.put(type, id) }
        val customerProperties = readObject(preferences, KEY_CUSTOMER_PROPERTIES)
        properties.properties.forEach { (name, value) -> customerProperties.put(name, jsonValue(value)) }
        preferences.edit()
            .putString(KEY_CUSTOMER_IDS, ids.toString())
            .putString(KEY_CUSTOMER_PROPERTIES, customerProperties.toString())
            .commit()
        send(preferences, PATH_CUSTOMERS, JSONObject().put("properties", jsonObject(properties.properties)))
        Logger.log(Logger.Level.DEBUG, "Customer identified: ids $ids, properties ${properties.properties.keys}")
    }

    /** Records an event of [eventType] for the current customer. */
    @Synchronized
    fun trackEvent(properties: PropertiesList, eventType: String) {
        val preferences = startedPrefs("trackEvent") ?: return
        sendEvent(preferences, eventType, properties.properties)
        Logger.log(Logger.Level.DEBUG, "Event tracked: $eventType ${properties.properties}")
    }

    /** Keeps [token] as this device's push token; an empty token removes the one kept. */
    @Synchronized
    fun handleNewToken(context: Context, token: String) {
        val preferences = preferences(context)
        val editor = preferences.edit()
        if (token.isEmpty()) {
            editor.remove(KEY_PUSH_TOKEN)
            Logger.log(Logger.Level.DEBUG, "Push token removed")
        } else {
            editor.putString(KEY_PUSH_TOKEN, token)
            Logger.log(Logger.Level.DEBUG, "Push token kept")
        }
        editor.commit()
        send(preferences, PATH_CUSTOMERS, JSONObject().put("properties", JSONObject().put("push_token", token)))
    }

    /**
     * True for a push sent by this SDK: its data carries "source" = [PUSH_SOURCE]. Its other keys:
     * "title", "message", optional "url" (opened on tap) and "notification_id" (a number).
     */
    fun isDorsalinPushNotification(messageData: Map<String, String>): Boolean =
        messageData[KEY_PUSH_SOURCE] == PUSH_SOURCE

    /**
     * Shows the push in [manager] and records its delivery. A push without title and message is
     * silent: it is recorded, not shown. Returns false for a message that isn't this SDK's.
     */
    @Synchronized
    fun handleRemoteMessage(
        context: Context,
        messageData: Map<String, String>,
        manager: NotificationManager,
    ): Boolean {
        if (!isDorsalinPushNotification(messageData)) return false
        val appContext = context.applicationContext ?: context
        val title = messageData["title"].orEmpty()
        val message = messageData["message"].orEmpty()
        val shown = title.isNotBlank() || message.isNotBlank()
        if (shown) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                manager.getNotificationChannel(CHANNEL_ID) == null
            ) {
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT),
                )
            }
            val id = messageData["notification_id"]?.toIntOrNull() ?: notificationIds.incrementAndGet()
            val config = configuration
            val icon = config?.pushIcon
                ?: appContext.applicationInfo.icon.takeIf { it != 0 }
                ?: android.R.drawable.ic_dialog_info
            val builder = NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
            config?.pushAccentColor?.let { builder.setColor(it) }
            tapIntent(appContext, messageData["url"])?.let { intent ->
                builder.setContentIntent(
                    PendingIntent.getActivity(
                        appContext,
                        id,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                    ),
                )
            }
            manager.notify(id, builder.build())
        }
        val delivery = LinkedHashMap<String, Any>(messageData.filterKeys { it != KEY_PUSH_SOURCE })
        delivery["status"] = "delivered"
        delivery["shown"] = shown
        sendEvent(preferences(appContext), "campaign", delivery)
        Logger.log(Logger.Level.DEBUG, "Push handled (${if (shown) "shown" else "silent"})")
        return true
    }

    private fun startedPrefs(call: String): SharedPreferences? {
        val preferences = prefs
        if (preferences == null) {
            Logger.log(Logger.Level.ERROR, "$call before init; dropped")
        }
        return preferences
    }

    private fun matchesCurrentCustomer(preferences: SharedPreferences, customerIds: CustomerIds): Boolean {
        val cookie = customerIds.toMap()[ID_COOKIE] ?: return true
        if (cookie == preferences.getString(KEY_COOKIE, null)) return true
        Logger.log(Logger.Level.WARN, "Customer cookie $cookie is not this device's customer; dropped")
        return false
    }

    private fun sendEvent(preferences: SharedPreferences, type: String, properties: Map<String, Any>) {
        send(
            preferences,
            PATH_EVENTS,
            JSONObject()
                .put("type", type)
                .put("timestamp", System.currentTimeMillis() / 1000.0)
                .put("properties", jsonObject(properties)),
        )
    }

    /** Puts [body], with the current customer's ids, in the outbox and starts an upload. */
    private fun send(preferences: SharedPreferences, path: String, body: JSONObject) {
        val ids = readObject(preferences, KEY_CUSTOMER_IDS)
        preferences.getString(KEY_COOKIE, null)?.let { ids.put(ID_COOKIE, it) }
        val outbox = readArray(preferences, KEY_OUTBOX)
        outbox.put(JSONObject().put("path", path).put("body", body.put("customer_ids", ids)))
        val kept = JSONArray()
        for (i in maxOf(0, outbox.length() - MAX_OUTBOX) until outbox.length()) {
            kept.put(outbox.get(i))
        }
        preferences.edit().putString(KEY_OUTBOX, kept.toString()).commit()
        upload()
    }

    /** Sends the outbox to the host, oldest first, until it is empty or the host can't be reached. */
    private fun upload() {
        val preferences = prefs ?: return
        val config = configuration ?: return
        uploader.execute {
            while (true) {
                val next = synchronized(this) {
                    if (prefs !== preferences) return@execute
                    readArray(preferences, KEY_OUTBOX).optJSONObject(0)
                } ?: return@execute
                val status = try {
                    post(config, next.getString("path"), next.getJSONObject("body"))
                } catch (e: IOException) {
                    Logger.log(Logger.Level.WARN, "Host not reached (${e.message}); kept for the next upload")
                    return@execute
                }
                if (status !in 200..299) {
                    Logger.log(Logger.Level.ERROR, "Host refused ${next.getString("path")} ($status); dropped")
                }
                synchronized(this) {
                    val outbox = readArray(preferences, KEY_OUTBOX)
                    outbox.remove(0)
                    preferences.edit().putString(KEY_OUTBOX, outbox.toString()).commit()
                }
            }
        }
    }

    private fun post(config: DorsalinConfiguration, path: String, body: JSONObject): Int {
        val url = URL("${config.baseURL.trimEnd('/')}/projects/${Uri.encode(config.projectToken)}/$path")
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.setRequestProperty("Content-Type", "application/json")
            config.authorization?.let { connection.setRequestProperty("Authorization", it) }
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            return connection.responseCode
        } finally {
            connection.disconnect()
        }
    }

    private fun readObject(preferences: SharedPreferences, key: String): JSONObject =
        preferences.getString(key, null)?.let(::JSONObject) ?: JSONObject()

    private fun readArray(preferences: SharedPreferences, key: String): JSONArray =
        preferences.getString(key, null)?.let(::JSONArray) ?: JSONArray()

    private fun jsonObject(properties: Map<String, Any>): JSONObject =
        JSONObject().also { json -> properties.forEach { (name, value) -> json.put(name, jsonValue(value)) } }

    private fun jsonValue(value: Any): Any = JSONObject.wrap(value) ?: value.toString()

    private fun preferences(context: Context): SharedPreferences =
        prefs ?: (context.applicationContext ?: context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private fun tapIntent(context: Context, url: String?): Intent? =
        if (!url.isNullOrBlank()) {
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.packageName)
        } else {
            context.packageManager.getLaunchIntentForPackage(context.packageName)
        }

    /**
     * A session starts when the first activity of the app starts and ends when the last one
     * stops.
     */
    private fun trackSessionsAutomatically(context: Context) {
        val application = context as? Application ?: return
        application.registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                private var started = 0

                override fun onActivityStarted(activity: Activity) {
                    if (started++ == 0) {
                        incrementSessionCount(null)
                        trackEvent(PropertiesList(hashMapOf()), eventType = "session_start")
                    }
                }

                override fun onActivityStopped(activity: Activity) {
                    if (started > 0 && --started == 0) {
                        trackEvent(PropertiesList(hashMapOf()), eventType = "session_end")
                    }
                }

                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
                override fun onActivityResumed(activity: Activity) = Unit
                override fun onActivityPaused(activity: Activity) = Unit
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
                override fun onActivityDestroyed(activity: Activity) = Unit
            },
        )
    }

    private fun checkPush(preferences: SharedPreferences, configuration: DorsalinConfiguration) {
        val missing = buildList {
            if (preferences.getString(KEY_PUSH_TOKEN, null) == null) add("no push token yet")
            if (configuration.pushIcon == null) add("no notification icon (the app icon is used)")
        }
        if (missing.isEmpty()) {
            Logger.log(Logger.Level.INFO, "Push self-check passed")
        } else {
            Logger.log(Logger.Level.WARN, "Push self-check: ${missing.joinToString("; ")}")
        }
    }

    private const val PREFS_NAME = "dorsalin_sdk"
    private const val KEY_PROJECT_TOKEN = "project_token"
    private const val KEY_BASE_URL = "base_url"
    private const val KEY_APPLICATION_ID = "application_id"
    private const val KEY_COOKIE = "customer_cookie"
    private const val KEY_CUSTOMER_IDS = "customer_ids"
    private const val KEY_CUSTOMER_PROPERTIES = "customer_properties"
    private const val KEY_SESSION_COUNT = "session_count"
    private const val KEY_PUSH_TOKEN = "push_token"
    private const val KEY_OUTBOX = "outbox"
    private const val ID_COOKIE = "cookie"
    private const val KEY_PUSH_SOURCE = "source"
    private const val PUSH_SOURCE = "dorsalin"
    private const val CHANNEL_ID = "dorsalin_push"
    private const val CHANNEL_NAME = "Notifications"
    private const val PATH_CUSTOMERS = "customers"
    private const val PATH_EVENTS = "events"
    private const val MAX_OUTBOX = 500
    private const val TIMEOUT_MS = 5_000
}
