/*
 * Holds an identity kit, one per identifier, that fetches a session signature and user data over
 * HTTP with the bearer token from the current credentials, caches each result, and tells listeners
 * when credentials, signature or user data change. A kit is obtained through from, which
 * configures it with a Core before any fetch can succeed. The getters return a cached value at
 * once or launch a coroutine that reads the network on the IO dispatcher. Each cache update
 * schedules a shared Timer task that clears the value later.
 */
package co.evrato.identifykit

import android.util.Log
import co.evrato.sdk.common.interfaces.ConfigurationProvider
import co.evrato.sdk.common.interfaces.IdentifyKitApi
import co.evrato.sdk.common.interfaces.IdentifyKitListener
import co.evrato.sdk.common.models.Credentials
import co.evrato.sdk.common.models.Signature
import co.evrato.sdk.common.models.SignatureData
import co.evrato.sdk.common.models.UserData
import co.evrato.sdk.common.utils.GsonTools
import co.evrato.sdk.common.utils.MulticastListener
import co.evrato.sdk.core.Core
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IdentifyKit(override var identifier: String = defaultIdentifier): IdentifyKitApi {

    private lateinit var core: Core

    companion object {
        internal val TAG = IdentifyKit::class.java.simpleName

        const val defaultIdentifier = "evrato.sdk.identifykit.default"

        /**
         * Returns the kit already registered in the core under this identifier. Only a newly built
         * kit is configured and registered, so repeated calls with one identifier share an
         * instance.
         */
        fun from(core: Core, identifier: String = defaultIdentifier): IdentifyKit {
            val existing = core.kit(identifier) as? IdentifyKit
            val kit = existing ?: IdentifyKit(identifier)
           if (existing == null) {
               kit.configure(core)
               core.register(kit)
           }
            return kit
        }

        fun default(): IdentifyKit {
            return from(Core.default)
        }
    }

    /**
     * The provider must be a Core, or the cast throws ClassCastException. Until this runs, both
     * fetch methods fail with "EvratoSDK Core is not set".
     */
    override fun configure(configurationProvider: ConfigurationProvider) {
        this.core = configurationProvider as Core
    }

    /**
     * An equal value does nothing. A changed value drops both caches before listeners hear of it,
     * so nothing fetched with the previous token is served afterwards.
     */
    override var credentials: Credentials? = null
    set(value) {
        if (field == value) return
        field = value
        updateUserData(null)
        updateSignature(null)
        this.listener { it.onCredentialsUpdated(credentials) }
    }

    override var signature: Signature? = null
        private set

    override var userData: UserData? = null
        private set

    // Cached signature and user data are cleared after these delays
    private val signatureDelay = 10000L
    /**
     * Both delays are in milliseconds: a stored value is cleared 10 seconds later.
     */
    private val userDataDelay = 10000L

    private val apiService = IdentifyAPIService()

    override val listener: MulticastListener<IdentifyKitListener> = MulticastListener()

    /**
     * A cached signature reaches completion synchronously on the caller's thread. Otherwise
     * completion runs later on the main thread with the signature or the thrown exception. Calls
     * made while a fetch is in flight each start their own request.
     */
    override fun getSessionSignature(completion: (Result<Signature>) -> Unit) {
        signature?.let {
            completion(Result.success(it))
            return
        }

        GlobalScope.launch(Dispatchers.Main) {

            try {

                val data = fetchSessionSignature()
                val signature = Signature(data.signature, data.userId, data.timeStamp)
                updateSignature(signature)
                completion(Result.success(signature))

            } catch (e: Exception) {
                completion(Result.failure(e))
            }

        }
    }

    override fun getUserData(completion: (Result<UserData>) -> Unit) {
        userData?.let {
            completion(Result.success(it))
            return
        }

        GlobalScope.launch(Dispatchers.Main) {

            try {

                val userData = fetchUserData()
                // fetchUserData already stored this same instance, so this call finds it equal and
                // returns without another timer or notification.
                updateUserData(userData)
                completion(Result.success(userData))

            } catch (e: Exception) {
                completion(Result.failure(e))
            }

        }
    }

    /**
     * The credentials setter clears the caches only when credentials were non-null. These explicit
     * calls cover logout when they were already null.
     */
    override fun logout() {
        credentials = null
        updateSignature(null)
        updateUserData(null)
    }

    @Throws(Exception::class)
    private suspend fun fetchSessionSignature(): SignatureData {
        // Core and credentials are checked before any network work, so either failure reaches
        // completion as an exception.
        if (!::core.isInitialized) throw RuntimeException("EvratoSDK Core is not set")
        val credentials = credentials ?: throw Exception("Credentials not provided")
        val endpoint = apiService.fetchEndpoint(core.options)
        val urlWithDeviceId = apiService.getUrlWithDeviceId(core, endpoint, "/user/check", "email", null)
        val bearerToken = credentials.token

        Log.d(IdentifyAPIService.logTag, "request $urlWithDeviceId")

        return withContext(Dispatchers.IO) {
            val url = urlWithDeviceId
            val con = url.openConnection() as HttpURLConnection
            con.connectTimeout = 15000
            con.requestMethod = "GET"
            con.setRequestProperty("Authorization", "Bearer $bearerToken")

            // Execute request
            if (con.responseCode == 200 || con.responseCode == 201) {
                val inputStreamReader = BufferedReader(InputStreamReader(con.inputStream))
                var line: String?
                val json = StringBuffer()
                // readLine strips line terminators, so the body is joined without newlines, which
                // JSON parsing tolerates.
                while (inputStreamReader.readLine().also { line = it } != null) {
                    json.append(line)
                }
                inputStreamReader.close()

                val responseStr = json.toString()
                val objectType = object : TypeToken<SignatureData>() {}.type
                return@withContext GsonTools.responseGson.fromJson<SignatureData>(responseStr, objectType)
            } else {
                throw Exception("Error: responseCode ${con.responseCode}")
            }
        }
    }

    private suspend fun fetchUserData(): UserData {
        if (!::core.isInitialized) throw RuntimeException("EvratoSDK Core is not set")
        val credentials = credentials ?: throw Exception("Credentials not provided")
        val endpoint = apiService.fetchEndpoint(core.options)
        val urlWithDeviceId = apiService.getUrl(core, endpoint, "/user", "email", null)
        val bearerToken = credentials.token

        Log.d(IdentifyAPIService.logTag, "request $urlWithDeviceId")

        val data = withContext(Dispatchers.IO) {
            val url = urlWithDeviceId
            val con = url.openConnection() as HttpURLConnection
            con.connectTimeout = 15000
            con.requestMethod = "GET"
            con.setRequestProperty("Authorization", "Bearer $bearerToken")

            // Execute request
            if (con.responseCode == 200 || con.responseCode == 201) {
                val inputStreamReader = BufferedReader(InputStreamReader(con.inputStream))
                var line: String?
                val json = StringBuffer()
                while (inputStreamReader.readLine().also { line = it } != null) {
                    json.append(line)
                }
                inputStreamReader.close()

                val responseStr = json.toString()
                val objectType = object : TypeToken<UserData>() {}.type
                return@withContext GsonTools.responseGson.fromJson<UserData>(responseStr, objectType)
            } else {
                throw Exception("Error: responseCode ${con.responseCode}")
            }
        }
        // Storing here caches the data and notifies listeners before getUserData's completion
        // runs.
        updateUserData(data)
        return data
    }

    /**
     * One Timer thread runs the clearing tasks of both caches, so these clears and the listener
     * calls they trigger happen off the main thread.
     */
    private val timer = Timer()

    /**
     * Any change, including to null, schedules a clear after signatureDelay. For example, a
     * signature stored at 0 ms is cleared at 10000 ms. A clear that finds the value already null
     * returns early.
     */
    fun updateSignature(item: Signature?) {
        if (this.signature == item) { return }
        this.signature = item

        timer.schedule(object : TimerTask() {
            override fun run() {
                updateSignature(null)
            }
        }, signatureDelay)
        this.listener { it.onSessionSignatureUpdated(signature) }
    }

    override fun add(listener: IdentifyKitListener) {
        this.listener.add(listener)
    }

    /**
     * Works like updateSignature, with userDataDelay and onUserDataUpdated.
     */
    fun updateUserData(item: UserData?) {
        if (this.userData == item) { return }
        this.userData = item

        timer.schedule(object : TimerTask() {
            override fun run() {
                updateUserData(null)
            }
        }, userDataDelay)
        this.listener { it.onUserDataUpdated(userData) }
    }

}
