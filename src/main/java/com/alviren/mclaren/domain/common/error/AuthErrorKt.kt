/*
 * Casts any Throwable to AuthError.Displayable, giving null when it is not one.
 */
@file:JvmName("AuthErrorKt")

package com.alviren.mclaren.domain.common.error

fun Throwable.asDisplayableAuthError(): AuthError.Displayable? = this as? AuthError.Displayable
