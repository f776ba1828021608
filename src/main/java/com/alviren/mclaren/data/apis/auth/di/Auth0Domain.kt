/*
 * Koin qualifier that selects the domain string for Auth0 and claim keys.
 */
package com.alviren.mclaren.data.apis.auth.di

import org.koin.core.annotation.Qualifier

@Qualifier
annotation class Auth0Domain
