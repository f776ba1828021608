/*
 * Koin qualifier; provideAuth0 uses it to pick the client id string.
 */
package com.alviren.mclaren.data.apis.auth.di

import org.koin.core.annotation.Qualifier

@Qualifier
annotation class Auth0ClientId
