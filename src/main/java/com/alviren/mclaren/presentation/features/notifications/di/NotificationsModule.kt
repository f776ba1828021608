/*
 * Koin annotation module that scans the notifications package and all its subpackages for
 * annotated components.
 */
package com.alviren.mclaren.presentation.features.notifications.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan("com.alviren.mclaren.presentation.features.notifications**")
class NotificationsModule
