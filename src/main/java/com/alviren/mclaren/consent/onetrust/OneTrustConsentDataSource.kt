/*
 * Adapts a headless consent SDK to ConsentDataSource and mirrors per-category consent in a
 * StateFlow. initialize attaches a dismiss listener and a non-exported broadcast receiver, then
 * starts the SDK and suspends until its callback fires. After that, the receiver and most mutating
 * calls re-read every category and publish a new ConsentState, while hasConsent and
 * shouldShowBanner query the SDK directly. Errors are logged and returned as failed Results or
 * default values rather than thrown.
 */
package com.alviren.mclaren.consent.onetrust

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.alviren.mclaren.consent.api.ConsentDataSource
import com.alviren.mclaren.consent.api.config.OneTrustConfigurationProvider
import com.alviren.mclaren.consent.api.model.ConsentCategory
import com.alviren.mclaren.consent.api.model.ConsentState
import com.alviren.mclaren.domain.logger.Logger
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.resume
import org.koin.core.annotation.Single

@Single(binds = [ConsentDataSource::class])
class OneTrustConsentDataSource(
    private val context: Context,
    private val otSDK: OTPublishersHeadlessSDK,
    private val configurationProvider: OneTrustConfigurationProvider,
    private val categoryMapper: CategoryMapper,
    logger: Logger
) : ConsentDataSource {

    private val logger = logger.tag("OneTrustConsent")

    // Internal state management
    private val _initializedState = MutableStateFlow(false)
    /**
     * This turns true once initialize finishes, whether it succeeded or failed, so it marks that
     * an attempt completed rather than that it succeeded.
     */
    override fun isInitialized(): Flow<Boolean> = _initializedState
    /**
     * Until the first refresh, every category reads as denied and the user counts as not having
     * interacted.
     */
    private val _consentStateFlow = MutableStateFlow(
        ConsentState(
            consents = ConsentCategory.entries.associateWith { false },
            hasUserInteracted = false
        )
    )

    override val consentState: Flow<ConsentState> = _consentStateFlow

    /**
     * Only a status of exactly 1 counts as granted, so statuses 1, 0 and -1 map to true, false and
     * false. The user counts as having interacted when the SDK no longer wants to show the banner.
     * If anything throws, the last published state is returned instead.
     */
    override suspend fun getCurrentConsentState(): ConsentState = runCatching {
        val states = ConsentCategory.entries.associateWith { category ->
            val categoryId = categoryMapper.getCategoryId(category)
            otSDK.getConsentStatusForGroupId(categoryId) == 1
        }
        ConsentState(
            consents = states,
            hasUserInteracted = !otSDK.shouldShowBanner()
        )
    }.onFailure { 
        logger.e("Error getting consent state", it) 
    }.getOrDefault(_consentStateFlow.value)

    /**
     * This flag stops repeated initialize calls from registering the receiver twice. Nothing shown
     * here ever sets it back to false.
     */
    private var receiverRegistered = false
    private val consentUpdatedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Each "OTConsentUpdated" broadcast re-reads every category, so the flow follows
            // changes made inside the SDK's own UI.
            refreshConsentState()
        }
    }

    private val eventListener = object : OneTrustEventListenerAdapter() {
        override fun allSDKViewsDismissed(interactionType: String) {
            // The callback is read when the event fires, so setOnDismissCallback works whether it
            // is called before or after initialize.
            dismissCallback?.invoke(interactionType)
        }
    }

    private var dismissCallback: ((String) -> Unit)? = null

    /**
     * This computes the same state as getCurrentConsentState but publishes it to the flow. If
     * anything throws, the previous value stays in place.
     */
    private fun refreshConsentState() {
        runCatching {
            val states = ConsentCategory.entries.associateWith { category ->
                val categoryId = categoryMapper.getCategoryId(category)
                otSDK.getConsentStatusForGroupId(categoryId) == 1
            }
            _consentStateFlow.value = ConsentState(
                consents = states,
                hasUserInteracted = !otSDK.shouldShowBanner()
            )
        }.onFailure { 
            logger.e("Error updating consent state", it) 
        }
    }

    override suspend fun initialize(appId: String): Result<Unit> = suspendCancellableCoroutine { cont ->
        val config = configurationProvider.configuration
        
        // Unlike the receiver, the listener is added again on every initialize call.
        otSDK.addEventListener(eventListener)

        if (!receiverRegistered) {
            val filter = IntentFilter("OTConsentUpdated")
            ContextCompat.registerReceiver(
                context,
                consentUpdatedReceiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            receiverRegistered = true
        }

        runCatching {
            otSDK.startSDK(
                config.cdnLocation,
                appId,
                "en",
                null,
                object : OTCallback {
                    override fun onSuccess(response: OTResponse) {
                        refreshConsentState()
                        // Consent is refreshed before the flag flips, so collectors that wait on
                        // isInitialized already see current consent.
                        _initializedState.value = true
                        cont.resume(Result.success(Unit))
                    }

                    override fun onFailure(response: OTResponse) {
                        val errorMsg = "SDK initialization failed - ${response.responseMessage}"
                        logger.e(errorMsg)
                        // The flag is set even on failure, so anything waiting on isInitialized
                        // does not hang.
                        _initializedState.value = true
                        cont.resume(Result.failure(Exception(errorMsg)))
                    }
                }
            )
        }.onFailure {
            logger.e("Initialization exception", it)
            _initializedState.value = true
            // This covers startSDK throwing synchronously, before any callback can resume the
            // coroutine.
            cont.resume(Result.failure(it))
        }
    }

    /**
     * A null activity, or one that is not an AppCompatActivity, gives a failed Result holding an
     * IllegalArgumentException. The refresh captures the state as it is right after the UI is
     * shown. Choices made later arrive through the broadcast receiver.
     */
    override suspend fun showPreferenceCenter(activity: Any?): Result<Unit> = runCatching {
        val appCompatActivity = activity as? AppCompatActivity
            ?: throw IllegalArgumentException("AppCompatActivity required to show preference center")
        otSDK.showPreferenceCenterUI(appCompatActivity)
        refreshConsentState()
    }.onFailure { 
        logger.e("Error showing preference center", it) 
    }

    override suspend fun updateConsent(category: ConsentCategory, isGranted: Boolean): Result<Unit> = runCatching {
        val categoryId = categoryMapper.getCategoryId(category)
        otSDK.updatePurposeConsent(categoryId, isGranted)
        refreshConsentState()
    }.onFailure { 
        logger.e("Error updating consent", it) 
    }

    override suspend fun showConsentBanner(activity: Any?): Result<Unit> = runCatching {
        val appCompatActivity = activity as? AppCompatActivity
            ?: throw IllegalArgumentException("AppCompatActivity required to show banner")
        // The state is not refreshed here, so the flow changes only when a broadcast arrives or
        // another call refreshes it.
        otSDK.showBannerUI(appCompatActivity)
    }.onFailure { 
        logger.e("Error showing banner", it) 
    }

    override suspend fun shouldShowBanner(): Boolean = runCatching {
        // Any error gives false, so a failing SDK never prompts the banner.
        otSDK.shouldShowBanner()
    }.onFailure { 
        logger.e("Error checking shouldShowBanner", it) 
    }.getOrDefault(false)

    override fun setOnDismissCallback(callback: ((String) -> Unit)?) {
        // Passing null removes the callback, and later dismiss events are then ignored.
        this.dismissCallback = callback
    }

    override suspend fun clearConsent(): Result<Unit> = runCatching {
        // After the reset, the refresh publishes whatever statuses the SDK now reports.
        otSDK.resetUpdatedConsent()
        refreshConsentState()
    }.onFailure { 
        logger.e("Error clearing consent", it) 
    }

    /**
     * This reads the SDK directly and does not update the flow. Any error reads as denied.
     */
    override suspend fun hasConsent(category: ConsentCategory): Boolean = runCatching {
        val categoryId = categoryMapper.getCategoryId(category)
        otSDK.getConsentStatusForGroupId(categoryId) == 1
    }.onFailure { 
        logger.e("Error checking consent for ${category.name}", it) 
    }.getOrDefault(false)

    companion object
}
