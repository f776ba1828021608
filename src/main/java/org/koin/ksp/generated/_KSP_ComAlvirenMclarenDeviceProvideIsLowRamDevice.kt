/*
 * Declares provideIsLowRamDevice as a function definition that takes an ActivityManager and yields
 * a kotlin.Boolean, bound to Boolean with no qualifier.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	binds = ["kotlin.Boolean"],
	dependencies = ["activityManager:android.app.ActivityManager"],
	moduleTagId = "dwehwg:ComAlvirenMclarenDeviceDeviceInfoModule",
	value = "com.alviren.mclaren.device.provideIsLowRamDevice",
)
@StabilityInferred(parameters = 1)
class _KSP_ComAlvirenMclarenDeviceProvideIsLowRamDevice
