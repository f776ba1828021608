/*
 * Declares a single setter that records whether the user's password can be reset.
 */
package com.alviren.mclaren.data.apis.auth.usecase

interface HasResettablePasswordUpdater {
    fun setUserHasResettablePassword(isResettable: Boolean)
}
