/*
 * Drives a race centre screen for one event: it loads the session list and the selected session,
 * then keeps the screen state current from a countdown, periodic polling of the selected session
 * and a live commentary stream. The identifiers are read from the saved state at construction, and
 * init subscribes to the profile, feature flags, countdown, commentary and lifecycle flows before
 * calling load. A successful load builds the content, starts the countdown with load as its
 * callback, starts polling when the session allows it, and connects commentary. The flow
 * subscriptions only patch content that already exists, so they change nothing while the view
 * state has no payload.
 */
package com.alviren.mclaren.presentation.features.race_centre

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alviren.mclaren.domain.analytics.Analytics
import com.alviren.mclaren.domain.analytics.events.CommonAnalyticsEvents
import com.alviren.mclaren.domain.analytics.events.ConversionAction
import com.alviren.mclaren.domain.analytics.model.ScreenViewData
import com.alviren.mclaren.domain.auth.usecase.LoginUseCase
import com.alviren.mclaren.domain.auth.usecase.SignupUseCase
import com.alviren.mclaren.domain.commentary.model.CommentaryConnectionState
import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.dataflow.isNotFound
import com.alviren.mclaren.domain.featureflags.FEATURE_RACE_CENTRE_ENABLED
import com.alviren.mclaren.domain.featureflags.FEATURE_RACE_CENTRE_LIVE_DATA_ENABLED
import com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase
import com.alviren.mclaren.domain.lifecycle.LifecycleEvent
import com.alviren.mclaren.domain.lifecycle.LifecycleObserver
import com.alviren.mclaren.domain.navigation.usecase.HandleFeedItemNavigationUseCase
import com.alviren.mclaren.domain.zalbetec.manager.ZalbeTecCommentaryManager
import com.alviren.mclaren.domain.zalbetec.manager.ZalbeTecCountdownManager
import com.alviren.mclaren.domain.zalbetec.manager.ZalbeTecPollingManager
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSession
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSessionState
import com.alviren.mclaren.domain.zalbetec.model.SessionStateType
import com.alviren.mclaren.domain.zalbetec.usecase.FetchZalbeTecSessionUseCase
import com.alviren.mclaren.domain.zalbetec.usecase.FetchSessionParams
import com.alviren.mclaren.domain.zalbetec.usecase.LoadZalbeTecDataUseCase
import com.alviren.mclaren.domain.zalbetec.usecase.LoadZalbeTecParams
import com.alviren.mclaren.domain.zalbetec.usecase.ZalbeTecLoadResult
import com.alviren.mclaren.domain.user.model.isLoggedIn
import com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase
import com.alviren.mclaren.mvi.MVI
import com.alviren.mclaren.mvi.delegate.mvi
import com.alviren.mclaren.toolkit.ui_state.UiState
import com.alviren.mclaren.toolkit.ui_state.UiStateHolder
import app.zalbetec.CommentaryStateReducer
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

/**
 * Koin builds this as a ViewModel, and its screen state starts as a default ZalbeTecScreenState
 * inside the mvi delegate that implements MVI.
 */
@KoinViewModel
class ZalbeTecViewModel(
    savedStateHandle: SavedStateHandle,
    private val loadZalbeTecDataUseCase: LoadZalbeTecDataUseCase,
    private val fetchSessionUseCase: FetchZalbeTecSessionUseCase,
    private val countdownManager: ZalbeTecCountdownManager,
    private val pollingManager: ZalbeTecPollingManager,
    private val commentaryManager: ZalbeTecCommentaryManager,
    private val lifecycleObserver: LifecycleObserver,
    private val userProfileFlowUseCase: UserProfileFlowUseCase,
    private val loginUseCase: LoginUseCase,
    private val signupUseCase: SignupUseCase,
    internal val handleNavigation: HandleFeedItemNavigationUseCase,
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCase,
    private val analytics: Analytics
) : ViewModel(), MVI<ZalbeTecScreenState, ZalbeTecActions, ZalbeTecEvents> by mvi(ZalbeTecScreenState()) {

    /**
     * These names must match the keys under which the screen's arguments are stored in the
     * SavedStateHandle.
     */
    private companion object {
        const val SERIES_KEY = "series"
        const val SEASON_KEY = "season"
        const val ROUND_KEY = "round"
        const val SESSION_ID_KEY = "sessionId"

        /**
         * Returns the content with the given session selected. When the session carries a state,
         * that state is also copied into the matching sessionStates entry. Example: if the entries
         * are A and B, and session B arrives with REVIEW, then B's entry becomes REVIEW and A is
         * untouched. A null state keeps the list as it is. The selectedSessionId is left
         * unchanged, so callers set it themselves.
         */
        fun applySessionState(content: ZalbeTecContent, session: ZalbeTecSession): ZalbeTecContent {
            val state = session.state
            val updatedStates = if (state != null) {
                content.sessionStates.map { s ->
                    if (s.sessionId == session.id && s.state != state) s.copy(state = state) else s
                }.toImmutableList()
            } else {
                content.sessionStates
            }

            return content.copy(
                sessionStates = updatedStates,
                selectedSession = session
            )
        }
    }

    /**
     * A missing argument becomes an empty string, which load treats as absent.
     */
    private val series: String = savedStateHandle[SERIES_KEY] ?: ""
    private val season: String = savedStateHandle[SEASON_KEY] ?: ""
    private val round: String = savedStateHandle[ROUND_KEY] ?: ""
    private val sessionId: String = savedStateHandle[SESSION_ID_KEY] ?: ""
    /**
     * This is set only by handleLoadSuccess. Polling and session switches send it, so they rely on
     * a load having succeeded first.
     */
    private var eventId: String = ""
    /**
     * The screen view is sent once per ViewModel, so refreshes and reloads triggered by the
     * countdown do not send it again.
     */
    private var screenViewTracked = false
    /**
     * This holds the coroutine that owns the commentary connection. It is cancelled on Stop, on
     * load and on a session switch, and it is replaced by connectCommentary.
     */
    private var commentaryJob: Job? = null
    /**
     * This keeps only the latest session fetch, so a newer selection cancels an earlier fetch
     * still in flight.
     */
    private var sessionSwitchJob: Job? = null

    /**
     * A new collector sees no past signals. With a slow collector, one signal waits in the buffer,
     * and after that the emit in init suspends until the collector catches up.
     */
    private val _newCommentaryEvent = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)
    val newCommentaryEvent: SharedFlow<Unit> = _newCommentaryEvent.asSharedFlow()

    init {
        // The login flag follows every profile emission for the lifetime of the ViewModel.
        userProfileFlowUseCase.execute(Unit)
            .onEach { profile ->
                updateState { copy(isLoggedIn = profile.isLoggedIn()) }
            }
            .launchIn(viewModelScope)

        // Both flags are read once. When the race centre is disabled, NavigateBack is emitted, and
        // the live data flag is still read and stored afterwards.
        viewModelScope.launch {
            if (!isFeatureEnabledUseCase(FEATURE_RACE_CENTRE_ENABLED)) {
                emitEvent(ZalbeTecEvents.NavigateBack)
            }
            val liveDataEnabled = isFeatureEnabledUseCase(FEATURE_RACE_CENTRE_LIVE_DATA_ENABLED)
            updateState { copy(isLiveDataEnabled = liveDataEnabled) }
        }

        // Ticks arriving before any content exists are dropped. handleLoadSuccess seeds new
        // content with the countdown's current value, so the first tick is not lost.
        countdownManager.countdown
            .onEach { remaining ->
                updateState {
                    val current = this
                    val content = current.viewState.payload ?: return@updateState current
                    current.copy(viewState = UiState.Success(content.copy(countdown = remaining)))
                }
            }
            .launchIn(viewModelScope)

        countdownManager.liveTimeRemaining
            .onEach { liveTime ->
                updateState {
                    val current = this
                    val content = current.viewState.payload ?: return@updateState current
                    current.copy(viewState = UiState.Success(content.copy(liveTimeRemaining = liveTime)))
                }
            }
            .launchIn(viewModelScope)

        // Each emission replaces the whole commentary list rather than appending to it.
        commentaryManager.commentaryItems
            .onEach { newItems ->
                updateState {
                    val current = this
                    val content = current.viewState.payload ?: return@updateState current
                    current.copy(
                        viewState = UiState.Success(
                            content.copy(
                                commentaryItems = newItems.toImmutableList()
                            )
                        )
                    )
                }
            }
            .launchIn(viewModelScope)

        // combine emits only after both flows have produced a value, and again whenever either one
        // changes. The pair is reduced into the single connection state the screen shows.
        combine(
            commentaryManager.connectionState,
            commentaryManager.isInitialSyncComplete
        ) { connectionState, initialSyncComplete ->
            connectionState to initialSyncComplete
        }.onEach { (connectionState, initialSyncComplete) ->
            updateState {
                val current = this
                val content = current.viewState.payload ?: return@updateState current
                current.copy(
                    viewState = UiState.Success(
                        content.copy(
                            commentaryConnectionState =
                                CommentaryStateReducer().reduce(connectionState, initialSyncComplete)
                        )
                    )
                )
            }
        }.launchIn(viewModelScope)

        // Forwards each new commentary item signal to newCommentaryEvent for the UI.
        commentaryManager.newItemEvent
            .onEach {
                _newCommentaryEvent.emit(Unit)
            }
            .launchIn(viewModelScope)

        // Stop halts polling and commentary but leaves the countdown running. Start rebuilds both
        // from the content currently shown. Every other lifecycle event is ignored.
        lifecycleObserver.events
            .onEach { event ->
                when (event) {
                    LifecycleEvent.OnStop -> {
                        pollingManager.stopPolling()
                        commentaryJob?.cancel()
                    }
                    LifecycleEvent.OnStart -> resumeActiveConnections()
                    else -> {}
                }
            }
            .launchIn(viewModelScope)

        load()
    }

    // ───────────────────────────────────────────────
    // Loading Methods
    private fun load() {
        // Content can be identified in two ways: by series, season and round, or by series and
        // sessionId. Example: series and sessionId set with round missing still loads, while
        // series alone gives NoContentError.
        val hasContentIdentifiers = series.isNotEmpty() && season.isNotEmpty() && round.isNotEmpty()
        val hasSessionId = series.isNotEmpty() && sessionId.isNotEmpty()

        if (hasContentIdentifiers || hasSessionId) {
            // Polling and commentary from the previous content stop before the Loading state
            // replaces it. The countdown is not stopped here, because handleLoadSuccess starts it
            // again.
            pollingManager.stopPolling()
            commentaryJob?.cancel()
            updateState { copy(viewState = UiStateHolder(UiState.Loading)) }
            performLoad()
        } else {
            updateState { copy(viewState = UiStateHolder(UiState.Error.NoContentError)) }
        }
    }

    private fun performLoad() {
        // Each result maps to a state: Success builds content, an error response becomes NotFound
        // or Generic according to isNotFound, and an exception becomes Generic carrying the
        // throwable's message.
        viewModelScope.launch {
            when (val response = loadZalbeTecDataUseCase(LoadZalbeTecParams(series, season, round, sessionId))) {
                is ApiResponse.Success -> handleLoadSuccess(response.data)
                is ApiResponse.Failure.Error -> handleError(response.payload?.toString() ?: "", response.isNotFound)
                is ApiResponse.Failure.Exception -> handleError(response.throwable.message ?: "", false)
            }
        }
    }

    private fun handleError(message: String, isNotFound: Boolean) {
        // Only the not-found case gets its own error state, and every other failure is shown as
        // Generic.
        val error = if (isNotFound) UiState.Error.NotFound(message) else UiState.Error.Generic(message)
        updateState { copy(viewState = UiStateHolder(error)) }
    }

    /**
     * The order here matters. The id and content are set first, then the countdown starts, then
     * the Success state is published, and only then do polling and commentary start, so their
     * first updates find a payload to patch.
     */
    private fun handleLoadSuccess(result: ZalbeTecLoadResult) {
        if (!screenViewTracked) {
            screenViewTracked = true
            // The copy replaces the first property of the screen view data with this event's grand
            // prix name.
            analytics.trackScreenView(ScreenViewData.zalbeTec.copy(result.listData.grandPrixName))
        }
        eventId = result.listData.eventId

        val content = ZalbeTecContent(
            result.listData.grandPrixName,
            result.listData.sessionStates,
            result.listData.sessions,
            // Without a deep-linked session the server's default one is selected.
            result.sessionId.ifEmpty { result.listData.defaultSessionId },
            result.selectedSession,
            countdownManager.countdown.value,
            countdownManager.liveTimeRemaining.value
        )
        // With no selected session, this is null, which keeps polling off through
        // shouldStartPolling.
        val refreshFrequency = result.selectedSession?.refreshFrequency
        val currentSessionState = content.currentSessionState
        // load is passed in so the countdown manager can call back into a full reload.
        countdownManager.startCountdown(
            currentSessionState,
            viewModelScope,
            result.selectedSession?.scheduledStartAt,
            result.selectedSession?.sessionEndTime,
            ::load
        )

        updateState { copy(viewState = UiState.Success(content)) }

        // Each poll result is handled by onPollingUpdate, using the session id that came back in
        // the load result.
        if (shouldStartPolling(currentSessionState, refreshFrequency)) {
            pollingManager.startPolling(
                FetchSessionParams(series, eventId, result.sessionId),
                refreshFrequency,
                viewModelScope,
                ::onPollingUpdate
            )
        }
        // With a null session, connectCommentary does nothing, and the SelectSession action below
        // connects once the session has been fetched.
        connectCommentary(result.selectedSession)
        // Only the list was fetched: the selected session is fetched as a switch to it is.
        if (result.selectedSession == null) onAction(ZalbeTecActions.SelectSession(content.selectedSessionId))
    }

    /**
     * Applies one polled session to the screen and keeps the countdown and commentary in step with
     * it.
     */
    private fun onPollingUpdate(session: ZalbeTecSession) {
        // A session in REVIEW ends both polling and the countdown, records the state, and skips
        // any commentary reconnect.
        if (session.state == SessionStateType.REVIEW) {
            pollingManager.stopPolling()
            countdownManager.stopCountdown()
            updateState {
                val current = this
                val content = current.viewState.payload ?: return@updateState current
                current.copy(viewState = UiState.Success(applySessionState(content, session)))
            }
            return
        }

        // This snapshot is used only to find the session's updated entry for the countdown.
        // Example: a poll of session B with LIVE hands B's entry, now LIVE, to updateStartTime.
        // The state update below reapplies the session to whatever payload is current at that
        // moment.
        val content = state.value.viewState.payload ?: return
        val sessionState = applySessionState(content, session).sessionStates
            .firstOrNull { it.sessionId == session.id }
        countdownManager.updateStartTime(
            sessionState,
            viewModelScope,
            session.scheduledStartAt,
            session.sessionEndTime
        )
        updateState {
            val current = this
            val currentContent = current.viewState.payload ?: return@updateState current
            current.copy(viewState = UiState.Success(applySessionState(currentContent, session)))
        }

        // An active job still owns a connection, so no reconnect is attempted.
        if (commentaryJob?.isActive == true) return
        // Reconnect only when the commentary connection has dropped
        val connectionState = commentaryManager.connectionState.value
        if (connectionState !is CommentaryConnectionState.Disconnected &&
            connectionState !is CommentaryConnectionState.Error
        ) {
            return
        }
        connectCommentary(session)
    }

    /**
     * Restarts commentary and polling for the selected session of the current content, and does
     * nothing without content or a selected session. Polling here uses selectedSessionId, which
     * follows session switches, rather than the id from the last load.
     */
    private fun resumeActiveConnections() {
        val content = state.value.viewState.payload ?: return
        val selectedSession = content.selectedSession ?: return
        val currentSessionState = content.currentSessionState
        // The connection is rebuilt only when the job has ended, for example after Stop cancelled
        // it.
        if (commentaryJob?.isActive != true) {
            connectCommentary(selectedSession)
        }
        val refreshFrequency = selectedSession.refreshFrequency
        if (shouldStartPolling(currentSessionState, refreshFrequency)) {
            pollingManager.startPolling(
                FetchSessionParams(series, eventId, content.selectedSessionId),
                refreshFrequency,
                viewModelScope,
                ::onPollingUpdate
            )
        }
    }

    /**
     * Polling needs a non-empty refresh frequency and a state other than REVIEW, and a null state
     * counts as not in review. Example: a frequency set with LIVE gives true, while REVIEW or a
     * null frequency gives false.
     */
    private fun shouldStartPolling(state: ZalbeTecSessionState?, refreshFrequency: String?): Boolean {
        return !refreshFrequency.isNullOrEmpty() && state?.state != SessionStateType.REVIEW
    }

    // ───────────────────────────────────────────────
    // MVI Interface Implementation
    override fun onAction(action: ZalbeTecActions) {
        // Each user action from the screen is handled here, and Refresh simply repeats the full
        // load.
        when (action) {
            is ZalbeTecActions.Refresh -> load()
            is ZalbeTecActions.SelectSession -> {
                val newSessionId = action.sessionId
                // Without content there is no eventId or session list to switch within, so the
                // action is ignored.
                val content = state.value.viewState.payload ?: return
                // Stop any ongoing polling, connections and earlier switch before switching session
                pollingManager.stopPolling()
                commentaryJob?.cancel()
                sessionSwitchJob?.cancel()

                // On failure nothing changes. Polling and commentary stopped above are not
                // restarted until the next start, retry or load.
                sessionSwitchJob = viewModelScope.launch {
                    val response = fetchSessionUseCase(FetchSessionParams(series, eventId, newSessionId))
                    if (response is ApiResponse.Success) {
                        val session = response.data
                        // Built from the payload as it is now, as other updates may have landed during the fetch.
                        val latest = state.value.viewState.payload ?: return@launch
                        // The id comes from the action because applySessionState leaves
                        // selectedSessionId unchanged.
                        val updated = applySessionState(latest, session).copy(selectedSessionId = newSessionId)
                        // The countdown follows the newly selected session.
                        countdownManager.startCountdown(
                            updated.currentSessionState,
                            viewModelScope,
                            session.scheduledStartAt,
                            session.sessionEndTime,
                            ::load
                        )
                        updateState { copy(viewState = UiState.Success(updated)) }
                        // A start during the fetch may have resumed polling of the old session
                        pollingManager.stopPolling()
                        // Commentary was cancelled above, so this reconnects it and restarts
                        // polling for the newly selected session.
                        resumeActiveConnections()
                    }
                }
            }
            is ZalbeTecActions.SelectTab -> updateState {
                copy(selectedTab = action.tab)
            }
            is ZalbeTecActions.OnBackPressed -> viewModelScope.emitEvent(ZalbeTecEvents.NavigateBack)
            is ZalbeTecActions.OnSignUpClicked -> {
                analytics.trackEvent(
                    CommonAnalyticsEvents.conversionTap(ConversionAction.Register, "race_centre")
                )
                // Login and signup share one isAuthLoading flag. Taps made while either is running
                // are still tracked but start nothing. The flag clears once the use case returns.
                if (!state.value.isAuthLoading) {
                    updateState { copy(isAuthLoading = true) }
                    viewModelScope.launch {
                        signupUseCase()
                        updateState { copy(isAuthLoading = false) }
                    }
                }
            }
            is ZalbeTecActions.OnSignInClicked -> {
                analytics.trackEvent(
                    CommonAnalyticsEvents.conversionTap(ConversionAction.Login, "race_centre")
                )
                if (!state.value.isAuthLoading) {
                    updateState { copy(isAuthLoading = true) }
                    viewModelScope.launch {
                        loginUseCase()
                        updateState { copy(isAuthLoading = false) }
                    }
                }
            }
            is ZalbeTecActions.RetryCommentary -> {
                // The retry reconnects even when a job is running, because connectCommentary
                // cancels and joins the previous job first.
                state.value.viewState.payload?.selectedSession?.let { session ->
                    connectCommentary(session)
                }
            }
            is ZalbeTecActions.OnLinkClick -> {
                val link = action.link
                viewModelScope.launch {
                    // Following the link runs in its own coroutine so that onAction returns at
                    // once.
                    NavigateToLinkEffect(this, this@ZalbeTecViewModel, link)
                }
            }
        }
    }

    /**
     * Only one commentary connection runs at a time. The new job first cancels the previous one
     * and waits for it to finish, and only then connects. If either Evrato id is null or blank,
     * nothing happens and any current job is left running.
     */
    private fun connectCommentary(session: ZalbeTecSession?) {
        val projectId = session?.evratoProjectId
        val evratoEventId = session?.evratoEventId
        if (!projectId.isNullOrBlank() && !evratoEventId.isNullOrBlank()) {
            // The previous job must be captured before commentaryJob is reassigned, because inside
            // the new coroutine that field already points at the new job.
            val previousJob = commentaryJob
            commentaryJob = viewModelScope.launch {
                // Joining the cancelled job inside the new one means the old listener has finished
                // before startListening begins, and the caller is never blocked.
                previousJob?.cancelAndJoin()
                commentaryManager.startListening(
                    projectId = projectId,
                    eventId = evratoEventId
                )
            }
        }
    }

    /**
     * Coroutines in viewModelScope, including commentaryJob, end when the ViewModel is cleared.
     * The polling and countdown managers are stopped explicitly here.
     */
    override fun onCleared() {
        super.onCleared()
        pollingManager.stopPolling()
        countdownManager.stopCountdown()
    }
}
