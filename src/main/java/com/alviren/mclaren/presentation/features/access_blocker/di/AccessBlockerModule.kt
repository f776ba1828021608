/*
 * Koin module that component-scans every class under the access_blocker package.
 */
package com.alviren.mclaren.presentation.features.access_blocker.di

@org.koin.core.annotation.Module
@org.koin.core.annotation.ComponentScan("com.alviren.mclaren.presentation.features.access_blocker**")
class AccessBlockerModule
