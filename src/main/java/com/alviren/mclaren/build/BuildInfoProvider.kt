/*
 * A read-only contract for build values, filled from the module's qualified singletons.
 */
package com.alviren.mclaren.build

/**
 * The version and debug flag of the build as one injectable object.
 */
interface BuildInfoProvider {
    val versionCode: Int
    val versionName: String
    val isDebug: Boolean
}
