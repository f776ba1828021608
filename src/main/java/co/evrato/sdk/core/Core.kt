/*
 * Keeps a process-wide registry of named SDK cores, built only through the configure overloads
 * from a bundled JSON file, a host and project id, or a URL. Every configure call first stores the
 * files directory and a device id provider in companion state. New cores read that directory when
 * building ConnectKit, so configure must run before core, default or deviceId are used. Each core
 * owns kits keyed by identifier. Registering loads a kit once, and purging closes all kits and
 * empties the core's slot.
 */
package co.evrato.sdk.core

import android.content.Context
import android.util.Log

import co.evrato.sdk.common.enums.Logger
import co.evrato.sdk.common.interfaces.ConfigurableKit
import co.evrato.sdk.common.interfaces.ConfigurationProvider
import co.evrato.sdk.common.interfaces.ConnectKitAPI
import co.evrato.sdk.common.interfaces.EvratoKit
import co.evrato.sdk.common.models.Options
import co.evrato.sdk.common.utils.DeviceIdProvider
import co.evrato.sdk.common.utils.DeviceToolsAPI
import co.evrato.sdk.connectkit.ConnectKit
import co.evrato.sdk.core.extensions.jsonConfiguration
import co.evrato.sdk.core.utility.FetchService

import java.net.URL

class Core private constructor(val options: Options, val name: String = "default") : ConfigurationProvider {

    companion object {

        private val TAG = "Core"

        /**
         * Values are nullable because purgeCore stores null instead of removing the key, so a
         * purged name reads as absent to core, default and the exists checks.
         */
        private val coreSet = HashMap<String, Core?>()

        var cacheDirPath = ""
            private set

        lateinit var deviceTools: DeviceToolsAPI

        /**
         * The directory and device tools are reset on every call, even when a default core already
         * exists and is left untouched.
         */
        fun configure(context: Context) {

            cacheDirPath = context.filesDir.path
            deviceTools = DeviceIdProvider(context)

            if (!isDefaultCoreExists()) {
                defaultCore(context)?.let {
                    coreSet["default"] = it
                }
            }
        }

        fun configure(context: Context, file: String) {

            cacheDirPath = context.filesDir.path
            deviceTools = DeviceIdProvider(context)

            if (!isDefaultCoreExists()) {
                val options = Options.jsonConfiguration(
                    context,
                    file
                )
                // Unlike the no-file overload, unreadable or invalid options leave the default
                // slot empty.
                if (options != null && options.areValid) {
                    coreSet["default"] = Core(options)
                }
            }
        }

        fun configure(
            context: Context,
            host: String,
            projectId: String,
            name: String = "default"
        ) {

            cacheDirPath = context.filesDir.path
            deviceTools = DeviceIdProvider(context)

            // Named cores can be added beside an existing default, but an occupied name is never
            // replaced; for example, configuring "eu" twice keeps the first "eu" core.
            if (name != "default" || !isDefaultCoreExists()) {
                if (coreSet[name] == null) {
                    coreSet[name] = Core(host, projectId, name)
                }
            }
        }

        fun configure(context: Context, url: URL, name: String = "default") {

            cacheDirPath = context.filesDir.path
            deviceTools = DeviceIdProvider(context)

            // Returns early whenever a default exists, so a URL core is stored only while the
            // default slot is empty, even when name is not "default".
            if (isDefaultCoreExists() || isDefaultCoreConfigurationValid()) return

            val options = Options(url)
            val core = Core(options)
            coreSet[name] = core
        }

        private fun defaultCore(context: Context): Core? {
            Options.jsonConfiguration(
                context,
                "monterosasdk-info.json"
            )
                ?.let { return Core(it) }
            return null
        }

        private fun isDefaultCoreConfigurationValid(): Boolean {
            return coreSet["default"]?.options?.areValid ?: false
        }

        private fun isDefaultCoreExists(): Boolean {
            return coreSet["default"] != null
        }

        fun core(identifier: String): Core =
            coreSet[identifier]
                ?: throw RuntimeException("Error: EvratoSDK Core with identifier: $identifier is not configured")

        fun enableLogging(enable: Boolean) {
            Logger.debugEnabled = enable
        }

        val default: Core
            get() = coreSet["default"] ?: throw RuntimeException("Error: EvratoSDK Core is not configured")

        val deviceId: String
            get() = deviceTools.id

        /**
         * Throws if the name is not configured. Setting the slot to null lets a later configure
         * call create that name again.
         */
        fun purgeCore(name: String) {
            core(name).run {
                kits.values.forEach { it.close() }
                kits.clear()
                coreSet.put(name, null)
            }
        }
    }

    /**
     * Built during construction from cacheDirPath, so it uses the directory set by the configure
     * call that created this core.
     */
    val connect: ConnectKitAPI = ConnectKit(cacheDirPath)

    private var kits = HashMap<String, EvratoKit>()

    private val fetchService = FetchService(this)

    private constructor(host: String, projectId: String, identifier: String = "default") : this(
        Options(host, projectId),
        identifier
    )

    override fun requestRemoteOptions(completion: (Result<Options>) -> Unit) =
        fetchService.requestOptions(completion)

    override suspend fun requestRemoteOptions(): Options = fetchService.requestOptions()

    /**
     * Equality and hashCode use only name, host and project UUID, so two cores with the same three
     * values are equal whatever their other options or kits.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Core) return false
        return when {
            options.host != other.options.host -> false
            options.projectUUID != other.options.projectUUID -> false
            name != other.name -> false
            else -> true
        }
    }

    override val configuration: Options
        get() = options

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + options.host.hashCode()
        result = 31 * result + options.projectUUID.hashCode()

        return result
    }

    fun kit(identifier: String): EvratoKit? = kits[identifier]

    /**
     * A kit whose identifier is already registered is ignored, and the first one is neither
     * replaced nor reloaded. The kit is stored before configure and load run, so kit() can already
     * return it while it loads.
     */
    fun register(kit: EvratoKit) {

        if (kits[kit.identifier] != null) {
            Log.d(TAG, "kit: ${kit.identifier} already registered")
            return
        }

        kits[kit.identifier] = kit

        if (kit is ConfigurableKit) {
            kit.configure(this)
        }
        kit.load()
    }

    /**
     * Removes by identifier without closing the kit, unlike purgeCore.
     */
    fun unregister(kit: EvratoKit) {
        kits.remove(kit.identifier)
    }
}
