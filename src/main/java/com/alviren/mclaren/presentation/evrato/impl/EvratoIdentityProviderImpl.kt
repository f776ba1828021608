/*
 * Fetches a session exchange token once, in the application scope, as soon as this singleton is
 * created. On success it installs the token as IdentifyKit credentials. On failure it clears them.
 * Observers follow the outcome through a read-only StateFlow that starts at Loading and then moves
 * to Authenticated with the token or to Error with the failure message. The flow has no retry or
 * refresh path, so the first result stays until the process restarts.
 */
package com.alviren.mclaren.presentation.evrato.impl

import co.evrato.identifykit.IdentifyKit
import co.evrato.sdk.common.models.Credentials
import com.alviren.mclaren.di.ApplicationScope
import com.alviren.mclaren.domain.auth.session.AuthService
import com.alviren.mclaren.domain.auth.usecase.GetSessionExchangeTokenUseCase
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.presentation.evrato.api.EvratoIdentityProvider
import com.alviren.mclaren.presentation.evrato.api.EvratoIdentityState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.annotation.Single

/**
 * Implementation of [EvratoIdentityProvider] that manages SSO token fetching
 * and IdentifyKit integration.
 *
 * It fetches the SSO token and sets it as credentials in IdentifyKit. The state
 * is exposed as a StateFlow for observing the current authentication status.
 */
@Single(binds = [EvratoIdentityProvider::class])
class EvratoIdentityProviderImpl(
    private val authService: AuthService,
    private val getSessionExchangeTokenUseCase: GetSessionExchangeTokenUseCase,
    private val logger: Logger,
    @ApplicationScope private val applicationScope: CoroutineScope,
    override val identifyKit: IdentifyKit,
) : EvratoIdentityProvider {

    /**
     * Starts at Loading, so collectors that subscribe before the fetch ends see a pending state
     * rather than nothing.
     */
    private val mutableIdentityState = MutableStateFlow<EvratoIdentityState>(
        EvratoIdentityState.Loading
    )

    override val identityState: StateFlow<EvratoIdentityState> = mutableIdentityState.asStateFlow()

    /**
     * Runs without blocking construction, so identityState can still be Loading when the first
     * consumer reads it.
     */
    init {
        // Start fetching token immediately in background
        applicationScope.launch {
            fetchAndSetToken()
        }
    }

    /**
     * Setting credentials to null keeps IdentifyKit from holding a token that no longer matches
     * identityState.
     */
    private fun clearCredentials() {
        identifyKit.credentials = null
        logger.d("EvratoIdentity: Credentials cleared")
    }

    private suspend fun fetchAndSetToken() {
        // Resets to Loading before the call, so any earlier Authenticated or Error value is
        // replaced for the length of the fetch.
        mutableIdentityState.value = EvratoIdentityState.Loading

        getSessionExchangeTokenUseCase()
            .onSuccess { token ->
                logger.d("EvratoIdentity: SSO token fetched successfully")
                // Credentials are set before the state changes, so any collector that reacts to
                // Authenticated finds IdentifyKit already updated.
                identifyKit.credentials = Credentials(token)
                mutableIdentityState.value = EvratoIdentityState.Authenticated(token)
            }
            .onFailure { error ->
                logger.e("EvratoIdentity: Failed to fetch SSO token: ${error.message}")
                clearCredentials()
                // If the failure has no message, the state carries "Unknown error" so the Error
                // value is never null.
                mutableIdentityState.value = EvratoIdentityState.Error(
                    error.message ?: "Unknown error"
                )
            }
    }
}
