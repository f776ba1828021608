/*
 * Registers Android system services and the current activity provider as Koin singletons, built
 * from the injected context.
 */
package com.alviren.mclaren.systemservices

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import com.alviren.mclaren.lifecycle.provider.CurrentActivityProvider
import org.koin.core.annotation.Module
import org.koin.core.annotation.Single

/**
 * Makes the Android system services and the current activity provider injectable.
 */
@Module
class SystemServicesModule {

    @Single
    fun provideActivityManager(context: Context): ActivityManager =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    @Single
    fun provideConnectivityManager(context: Context): ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * CurrentActivityProvider is an object, so this binds that same instance.
     */
    @Single
    fun provideCurrentActivityProvider(): CurrentActivityProvider = CurrentActivityProvider

    @Single
    fun provideNotificationManager(context: Context): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
