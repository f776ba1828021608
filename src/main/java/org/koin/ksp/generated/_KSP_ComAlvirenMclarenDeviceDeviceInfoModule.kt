/*
 * Names DeviceInfoModule with the id dwehwg, which tags the provideIsLowRamDevice definition.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaModule

@MetaModule(id = "dwehwg", value = "com.alviren.mclaren.device.DeviceInfoModule")
@StabilityInferred(parameters = 1)
class _KSP_ComAlvirenMclarenDeviceDeviceInfoModule
