/*
 * Koin module whose component scan registers annotated classes under the notifications package.
 */
package com.alviren.mclaren.data.toolkit.notifications.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan("com.alviren.mclaren.data.toolkit.notifications")
class NotificationsModule
