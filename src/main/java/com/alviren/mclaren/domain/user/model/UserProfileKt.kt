/*
 * Counts a null profile or one with the ANONYMOUS tier as not logged in.
 */
@file:JvmName("UserProfileKt")

package com.alviren.mclaren.domain.user.model

import com.alviren.mclaren.domain.common.model.Tier

fun UserProfile?.isLoggedIn(): Boolean = this != null && this.tier != Tier.ANONYMOUS
