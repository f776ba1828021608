/*
 * Runs one of several suspending tasks chosen by an integer id. Each task uses the captured and
 * input values given at construction, plus an optional receiver passed to run. The instance keeps
 * no mutable state. Each call to run casts captured and input to the types its branch expects, so
 * an id paired with the wrong arguments fails with a ClassCastException at the first cast. The
 * branches emit a stored flag, dispatch a deep link, finish main-screen startup, bridge listener
 * APIs into producer scopes, drive text input and cursor blinking, log response bodies, initialize
 * consent and, as the fallback, execute an image request.
 */
package app.startup

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.foundation.a_2
import androidx.compose.foundation.content.internal.ReceiveContentConfiguration
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.InputMethodManager
import androidx.compose.foundation.text.input.internal.LegacyAdaptingPlatformTextInputModifierNode
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.platform.PlatformTextInputSessionScope
import androidx.compose.ui.platform.establishTextInputSession
import androidx.compose.ui.platform.h_2
import androidx.work.impl.constraints.controllers.ConstraintController
import androidx.work.impl.constraints.controllers.`ConstraintController$track$1$listener$1`
import com.google.android.play.core.appupdate.AppUpdateManager
import com.alviren.mclaren.bloomreach.impl.PushTokenStorage
import com.alviren.mclaren.consent.ConsentInitializer
import com.alviren.mclaren.data.validation.socials.validation.TwitterShortUrlResolver
import com.alviren.mclaren.main.MainActivity
import com.alviren.mclaren.main.MainViewModel
import com.alviren.mclaren.presentation.features.home.nav.HomeGraph
import com.alviren.mclaren.presentation.features.onboarding.nav.OnboardingGraph
import dev.chrisbanes.haze.HazeSourceNode
import freeze.coil.ImageLoader
import freeze.coil.request.ImageRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.a_5
import io.ktor.client.plugins.logging.b
import io.ktor.client.plugins.logging.logResponseBody
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import app.haze.internal.LifecycleStateCollector
import appupdate3.AppUpdateStateListener
import appupdate3.DisposingStateListener
import channels.ScopeCallback
import failures.FailureListener
import frame.FrameAction
import listeners.UpdateInfoSuccessListener
import session.TextInputSessionBlock
import textinput.InputMethodCollector
import app.feed.events.CoroutineContexts
import app.feed.events.PendingState

/**
 * taskId selects the branch in run. Any id outside 0 to 15 falls through to the image-loader
 * branch, so an unknown id is treated as an image request rather than rejected.
 */
class DispatchingSuspendLambda(
	private val taskId: Int,
	private val captured: Any?,
	private val input: Any?,
) {
	// `value` is the receiver the lambda is invoked with (flow collector, producer scope or HTTP response).
	@Suppress("UNCHECKED_CAST")
	suspend fun run(value: Any?): Any? = when (taskId) {
		0 -> {
			// A missing key yields null, which is emitted as false, so the collector receives one
			// Boolean in every case.
			val tracked = (input as PushTokenStorage).keyValueStorage.get("push_token_tracked", Boolean::class) as Boolean?
			(value as FlowCollector<Boolean>).emit(tracked ?: false)
		}

		// The back stack value is read at the moment of dispatch, so the dispatcher sees the
		// navigation state at that instant.
		1 -> {
			(captured as MainActivity).deepLinkDispatcher.dispatch((input as Uri).toString(), (captured as MainActivity).navController.currentBackStack.value)
			Unit
		}

		// Consent initialization is awaited before feature flags are loaded and onboarding is
		// checked, so the UI state stays loading until all three steps finish.
		2 -> {
			(input as MainViewModel).awaitConsentInitializationUseCase.invoke()
			(input as MainViewModel).mutableTabFeatureFlags.value =
				(input as MainViewModel).getTabFeatureFlagsUseCase.invoke()
			// Completed onboarding starts at HomeGraph, otherwise at OnboardingGraph. copy keeps
			// the other UI-state fields and clears loading and the splash in a single assignment.
			val startDestination = if ((input as MainViewModel).isOnboardingCompleteUseCase.execute(Unit)) HomeGraph else OnboardingGraph
			(input as MainViewModel).mutableUiState.value = (input as MainViewModel).mutableUiState.value.copy(
				isLoading = false,
				startDestination = startDestination,
				isSplashVisible = false,
			)
			Unit
		}

		3 -> {
			val scope = value as ProducerScope<Any?>
			// The listener is registered before awaitClose suspends. The block given to awaitClose
			// runs when the producer scope closes or is cancelled.
			val listener = `ConstraintController$track$1$listener$1`(input as ConstraintController<Any?>, scope)
			(input as ConstraintController<Any?>).tracker.addListener(listener)
			scope.awaitClose(h_2(input, listener, 22) as () -> Unit)
		}

		// With a null job this returns at once; otherwise it waits for that job to complete.
		4 -> {
			(captured as Job?)?.join()
			// Only a positive pending count runs the block on CoroutineContexts.context. A count
			// of zero or less skips it.
			if ((input as PendingState).pendingCount > 0) {
				withContext(CoroutineContexts.context, a_2(input, null) as suspend CoroutineScope.() -> Unit)
			}
			Unit
		}

		5 -> {
			// The task waits for a frame before reading the trigger. A null result ends it without
			// collecting.
			withFrameMillis(FrameAction(16) as (Long) -> Unit)
			val trigger = (captured as AndroidLegacyPlatformTextInputServiceAdapter).a() ?: return Unit
			trigger.collect(InputMethodCollector(input as InputMethodManager, 15))
		}

		6 -> {
			// Collecting a shared flow never returns normally, so this branch runs until it is
			// cancelled.
			withFrameMillis(FrameAction(17) as (Long) -> Unit)
			(captured as MutableSharedFlow<Any?>).collect(InputMethodCollector(input as ComposeInputMethodManager, 16))
		}

		7 -> {
			(captured as Job?)?.cancelAndJoin()
			try {
				(input as CursorAnimationState).cursorAlpha = 1f
				// With animation off, the cursor stays visible until cancellation.
				if (!(input as CursorAnimationState).animate) awaitCancellation()
				delay(500)
				// The cursor is visible for 500 ms, then hidden for 500 ms, repeating. For
				// example, alpha is 0 at 0.7 s and 1 at 1.2 s.
				while (true) {
					(input as CursorAnimationState).cursorAlpha = 0f
					delay(500)
					(input as CursorAnimationState).cursorAlpha = 1f
					delay(500)
				}
			} finally {
				(input as CursorAnimationState).cursorAlpha = 0f
			}
		}

		// The session block returns Nothing, so this call ends only through cancellation or an
		// exception.
		8 -> (captured as LegacyAdaptingPlatformTextInputModifierNode).establishTextInputSession(input as suspend PlatformTextInputSessionScope.() -> Nothing)
		9 -> {
			val textFieldDecoratorModifierNode = input as TextFieldDecoratorModifierNode
			// Only paste, cut and copy act, and any other command is ignored. Copy leaves the
			// selection in place.
			when (captured as KeyCommand) {
				KeyCommand.PASTE -> textFieldDecoratorModifierNode.textFieldSelectionState.paste()
				KeyCommand.CUT -> textFieldDecoratorModifierNode.textFieldSelectionState.cut()
				KeyCommand.COPY -> textFieldDecoratorModifierNode.textFieldSelectionState.copy(
					cancelSelection = false
				)

				else -> {}
			}
			Unit
		}

		10 -> (captured as TextFieldDecoratorModifierNode).let { node ->
			node.establishTextInputSession(
				TextInputSessionBlock(node, input as ReceiveContentConfiguration, null, 23) as suspend PlatformTextInputSessionScope.() -> Nothing
			)
		}

		11 -> {
			val scope = value as ProducerScope<Any?>
			// The app update info arrives asynchronously, with success and failure handlers
			// attached. awaitClose keeps the producer open until the scope closes, then runs the
			// given block.
			val listener = DisposingStateListener(AppUpdateStateListener(scope, input as AppUpdateManager), ScopeCallback(scope, 21))
			input.appUpdateInfo
				.addOnSuccessListener(UpdateInfoSuccessListener(scope, input, listener, 10))
				.addOnFailureListener(FailureListener(scope, 8))
			scope.awaitClose(h_2(input, listener, 24) as () -> Unit)
		}

		12 -> (captured as TwitterShortUrlResolver).resolveRemote(input as String)
		// Collecting a StateFlow never completes normally, so lifecycle states keep reaching the
		// haze node until cancellation.
		13 -> (captured as ComponentActivity).lifecycle.currentStateFlow
			.collect(LifecycleStateCollector(input as HazeSourceNode))

		14 -> {
			val httpResponse = value as HttpResponse
			// Logging is skipped when the level is NONE or when the call's attributes contain the
			// key b.
			if ((input as LogLevel) == LogLevel.NONE || httpResponse.call.attributes.contains(b)) {
				return Unit
			}
			// The indexed get throws if the logger attribute is absent.
			val logger = httpResponse.call.attributes[a_5]
			logResponseBody(logger, httpResponse)
			// The response log is closed only after the body has been written.
			logger.closeResponseLog()
			Unit
		}

		15 -> {
			(input as ConsentInitializer).logger.d("Initializing Consent SDK")
			// initialize returns a Result. Success and failure are logged separately, and a
			// failure is not rethrown.
			val result = (input as ConsentInitializer).consentConfigProvider.getConfiguration().let { oneTrustConfiguration ->
				(input as ConsentInitializer).consentDataSource.initialize(oneTrustConfiguration.appId)
			}
			result.onSuccess {
				(input as ConsentInitializer).logger.i("Consent SDK initialized successfully")
			}
			// trimIndent removes the blank first and last lines and the shared indent, leaving
			// "Failed to initialize Consent SDK" and "Error: message" on two lines.
			result.onFailure {
				(input as ConsentInitializer).logger.e(
					("\n                        Failed to initialize Consent SDK\n                        Error: "
						+ it.message + "\n                        ").trimIndent(),
					it
				)
			}
			Unit
		}

		else -> (captured as ImageLoader).execute(input as ImageRequest)
	}
}
