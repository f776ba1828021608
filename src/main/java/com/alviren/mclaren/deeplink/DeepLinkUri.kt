/*
 * Gives URI strings their own type, so they are not mixed up with plain strings.
 */
package com.alviren.mclaren.deeplink

@JvmInline
value class DeepLinkUri(val uri: String)
