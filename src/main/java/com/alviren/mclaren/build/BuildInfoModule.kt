/*
 * A Koin module that supplies the version code, version name, debug flag and an encoded
 * configuration string as qualified singletons. The configuration is read from a classpath
 * resource. Two host strings in it are swapped for values from system properties, and the result
 * is returned as Base64 text.
 */
package com.alviren.mclaren.build

import com.alviren.mclaren.data.toolkit.apiconfig.IsDebugBuild
import com.alviren.mclaren.domain.appupdate.di.AppVersionCode
import com.alviren.mclaren.domain.appupdate.di.AppVersionString
import kotlin.io.encoding.Base64
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.annotation.Single

/**
 * Provides the values of the build: version, debug flag and the encoded configuration. The
 * configuration ships as the resource config.json beside this class.
 */
@Module
@ComponentScan
class BuildInfoModule {

    @Single
    @AppVersionCode
    fun provideAppVersionCode(): Int = VERSION_CODE

    @Single
    @AppVersionString
    fun provideAppVersionString(): String = VERSION_NAME

    @Single
    @IsDebugBuild
    fun provideIsDebug(): Boolean = DEBUG

    /**
     * The config JSON, Base64-encoded as ConfigDecoder reads it. Every occurrence of the default
     * stand-in host in it is replaced by the host given in the system property
     * mclaren.standin.host, if set, and the default Evrato stand-in host by the one in
     * mclaren.standin.evrato.host. A missing resource gives an empty string, which ConfigDecoder
     * treats as a missing config.
     */
    @Single
    @BuildConfigEnvironment
    fun provideBuildConfigEnvironment(): String {
        // Class.getResourceAsStream resolves the name relative to this class's package. use closes
        // the stream after reading, and a null stream returns an empty string at once.
        val config = BuildInfoModule::class.java.getResourceAsStream(CONFIG_RESOURCE)
            ?.use { it.readBytes().decodeToString() }
            ?: return ""
        // When the property is not set, the default constant comes back, so the matching replace
        // below leaves the text unchanged.
        val standInHost = System.getProperty(STAND_IN_HOST_PROPERTY, DEFAULT_STAND_IN_HOST)
        val evratoHost = System.getProperty(STAND_IN_EVRATO_HOST_PROPERTY, DEFAULT_STAND_IN_EVRATO_HOST)
        // The two replacements run in order, so if the first one produced the second default host
        // text, that text would be replaced too. The UTF-8 bytes are then encoded with the
        // standard Base64 alphabet and padding.
        return Base64.Default.encode(
            config.replace(DEFAULT_STAND_IN_HOST, standInHost).replace(DEFAULT_STAND_IN_EVRATO_HOST, evratoHost)
                .encodeToByteArray()
        )
    }

    private companion object {
        const val VERSION_CODE = 1
        const val VERSION_NAME = "1.0.0"
        const val DEBUG = false
        const val CONFIG_RESOURCE = "config.json"
        const val STAND_IN_HOST_PROPERTY = "mclaren.standin.host"
        const val DEFAULT_STAND_IN_HOST = "127.0.0.1:8080"
        const val STAND_IN_EVRATO_HOST_PROPERTY = "mclaren.standin.evrato.host"
        const val DEFAULT_STAND_IN_EVRATO_HOST = "127.0.0.1:8443"
    }
}
