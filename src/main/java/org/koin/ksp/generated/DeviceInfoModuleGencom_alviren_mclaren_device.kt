/*
 * Binds DeviceInfoProvider to a single DeviceInfoProviderImpl in a Koin module exposed by
 * DeviceInfoModule.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.device.DeviceInfoModule
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * singleOf with a constructor reference resolves every parameter by type from the container, so
 * each parameter type must be defined in a loaded module.
 */
val com_alviren_mclaren_device_DeviceInfoModule: org.koin.core.module.Module get() = module { singleOf(::com.alviren.mclaren.device.DeviceInfoProviderImpl) bind com.alviren.mclaren.device.DeviceInfoProvider::class }

// module DeviceInfoModule
val DeviceInfoModule.module: org.koin.core.module.Module
    get() = com_alviren_mclaren_device_DeviceInfoModule
