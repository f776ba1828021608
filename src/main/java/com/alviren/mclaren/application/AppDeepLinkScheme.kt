/*
 * Wraps the deep-link scheme string in a distinct inline type that the application resolves from
 * Koin.
 */
package com.alviren.mclaren.application

import kotlin.jvm.JvmInline

@JvmInline
value class AppDeepLinkScheme(val value: String)
