/*
 * Declares the consent operations the app uses: initializing with an app id, showing the banner
 * and preference center, querying and updating consent per category, clearing consent, and setting
 * a dismiss callback. Display, update, clear and initialize return Result so callers can react to
 * failure, as ConsentActivity does by finishing.
 */
package com.alviren.mclaren.consent.api

import com.alviren.mclaren.consent.api.model.ConsentCategory
import com.alviren.mclaren.consent.api.model.ConsentState
import kotlinx.coroutines.flow.Flow

interface ConsentDataSource {

    val consentState: Flow<ConsentState>
    fun isInitialized(): Flow<Boolean>

    suspend fun getCurrentConsentState(): ConsentState

    /**
     * The activity is untyped and optional; ConsentActivity passes itself, and without an activity
     * the result is a failure.
     */
    suspend fun showConsentBanner(activity: Any? = null): Result<Unit>

    suspend fun hasConsent(category: ConsentCategory): Boolean

    suspend fun updateConsent(category: ConsentCategory, isGranted: Boolean): Result<Unit>

    suspend fun clearConsent(): Result<Unit>

    suspend fun initialize(appId: String): Result<Unit>

    suspend fun showPreferenceCenter(activity: Any? = null): Result<Unit>

    suspend fun shouldShowBanner(): Boolean

    fun setOnDismissCallback(callback: ((String) -> Unit)?)
}
