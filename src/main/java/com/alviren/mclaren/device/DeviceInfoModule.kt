/*
 * Koin module exposing ActivityManager's low-RAM flag as an app-wide Boolean singleton, read once
 * on first injection.
 */
package com.alviren.mclaren.device

import android.app.ActivityManager
import org.koin.core.annotation.Module
import org.koin.core.annotation.Single

@Module
class DeviceInfoModule {
    @Single
    fun provideIsLowRamDevice(activityManager: ActivityManager): Boolean =
        activityManager.isLowRamDevice
}
