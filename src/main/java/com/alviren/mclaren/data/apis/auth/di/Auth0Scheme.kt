/*
 * Koin qualifier that marks one injected value apart from others of its type.
 */
package com.alviren.mclaren.data.apis.auth.di

import org.koin.core.annotation.Qualifier

@Qualifier
annotation class Auth0Scheme
