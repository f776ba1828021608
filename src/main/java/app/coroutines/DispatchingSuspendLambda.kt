/*
 * Runs one of many unrelated suspend bodies, picked by the integer stateId, against the object
 * held in captured, which is cast to the type that body expects. Callers use it as a two-argument
 * function: invoke makes a fresh instance through create and then drives invokeSuspend. On its
 * first step invokeSuspend starts dispatch and passes back either the result or the coroutine
 * suspension marker. Case 20 never calls dispatch and instead writes the integer given to create
 * into a MutableIntState. The label field tracks the resume step for every other case, but for
 * case 20 it holds that integer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import accessblocker.ActionStateLambda
import actions.SuspendAction
import adid.AdIdCollector
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollDeltaBetweenPasses
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.LinkStateInteractionSourceObserver
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.DrawerPredictiveBackState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import androidx.compose.ui.text.font.AsyncFontListLoader
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadType
import androidx.paging.PageFetcherSnapshot
import androidx.paging.PagingLogger
import androidx.paging.u0_2
import androidx.paging.y0_2
import app.club.state.UserProfileAction
import app.screens.ErrorStateReducer
import appsetid.AppSetIdCollector
import com.google.firebase.sessions.SessionDatastoreImpl
import com.google.firebase.sessions.settings.RemoteSettings
import com.alviren.mclaren.data.apis.feed.paging.InMemoryFeedPagingSource
import com.alviren.mclaren.presentation.feed.herocard.HeroCardViewModel
import com.alviren.mclaren.presentation.features.access_blocker.AccessBlockerViewModel
import com.alviren.mclaren.presentation.features.article_detail.ArticleDetailViewModel
import com.alviren.mclaren.presentation.features.club.ClubViewModel
import com.alviren.mclaren.presentation.features.privacy.PrivacyViewModel
import com.alviren.mclaren.presentation.evrato.impl.EvratoIdentityProviderImpl
import io.ProfileCollector
import io.ProfileErrorHandler
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.discard
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import measurement.MeasurementCollector
import ui.StateCopyLambda

/**
 * The arity 2 passed to SuspendLambda matches Function2. captured must have the type that the
 * chosen stateId branch casts to, or a ClassCastException is thrown when that branch runs.
 */
class DispatchingSuspendLambda(val stateId: Int, val captured: Any?, completion: Continuation<Any?>) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Outside case 20, label is 0 before the body starts and 1 once dispatch has been launched.
     * Resuming with any other value makes invokeSuspend throw.
     */
    var label: Int = 0

    /**
     * Each invocation gets its own instance with the same stateId and captured, so label is never
     * shared between runs. value is ignored except in case 20, where it must be a Number: for
     * example, 3.0 becomes label 3 through toInt.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = DispatchingSuspendLambda(stateId, captured, completion as Continuation<Any?>)
        if (stateId == 20) {
            lambda.label = (value as Number).toInt()
        }
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 is the caller's continuation. The value handed back is either the body's result or
        // the suspension marker, which the caller must handle as a normal suspend call would.
        return (create(p1, p2 as Continuation<Unit>) as DispatchingSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (stateId == 20) {
            // For this case label carries the index handed to create()
            result.getOrThrow()
            // Writing label here gives the state the integer from create, and the lambda finishes
            // at once without suspending.
            val i = captured as MutableIntState
            i.intValue = label
            return Unit
        }
        return when (label) {
            0 -> {
                result.getOrThrow()
                // label moves to 1 before the body starts, so a resume after a suspension enters
                // branch 1 instead of running dispatch a second time.
                label = 1
                // Runs the selected body; if it suspends, this continuation is resumed with its result
                val body: suspend () -> Any? = { dispatch() }
                // When the body completes without suspending, its value is returned directly.
                // Otherwise the marker is returned and this object is resumed later with the
                // outcome.
                body.startCoroutineUninterceptedOrReturn(this)
            }

            // This branch handles a resume after the body suspended. It returns the body's value
            // or rethrows its exception.
            1 -> result.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * Only cases 16, 17, 19 and 25 return their call's result; every other case yields Unit.
     * stateId 20 never gets here. Any id not listed, including negative ids and ids above 28,
     * falls to the last branch and needs a SeekableTransitionState.
     */
    private suspend fun dispatch(): Any? {
        when (stateId) {
            0 -> {
                val cls = captured as PageFetcherSnapshot<*, *>

                // Append and prepend hints are merged, so whichever direction first satisfies the
                // predicate ends the wait. If both flows complete without a match, firstOrNull
                // gives null and nothing further happens.
                val intent = kotlinx.coroutines.flow.merge(
                    cls.h.hintFor(LoadType.APPEND),
                    cls.h.hintFor(LoadType.PREPEND)
                ).firstOrNull(MultiCaseSuspendLambda(0, cls, null))

                if (intent != null) {
                    // The message string is built only when the logger accepts level 3.
                    if (PagingLogger.isLoggable(3)) PagingLogger.log(
                        3,
                        "Jump triggered on PagingSource ${cls.pagingSource} by $intent",
                        null
                    )
                    cls.g.invoke()
                }
            }

            1 -> {
                val holder = captured as y0_2
                holder.d.runInIsolation(1, u0_2(holder, null))
            }

            2 -> {
                val pagingSource = captured as InMemoryFeedPagingSource
                // Collection runs until the change flow completes or the coroutine is cancelled,
                // and SwitchingCollector variant 7 receives each emission.
                pagingSource.cache.observeChanges().collect(SwitchingCollector(pagingSource, 7))
            }

            3 -> {
                val loader = captured as AsyncFontListLoader
                loader.load()
            }

            4 -> {
                val navigator = captured as BottomSheetNavigator
                navigator.sheetState.show()
            }

            5 -> {
                val store = captured as SessionDatastoreImpl
                // This case mirrors case 2, but uses the session data flow and SwitchingCollector
                // variant 8.
                store.firebaseSessionDataFlow.collect(SwitchingCollector(store, 8))
            }

            6 -> {
                val remoteSettings = captured as RemoteSettings
                remoteSettings.a().removeConfigs()
            }

            7 -> {
                val viewModel = captured as PrivacyViewModel
                // showPreferenceCenter returns a Result. Only a failure changes the state, through
                // ErrorStateReducer; a success leaves the state as it was.
                val result = viewModel.consentDataSource.showPreferenceCenter()
                result.exceptionOrNull()?.let {
                    viewModel.updateState(ErrorStateReducer(it, 0))
                }
            }

            8 -> {
                val viewModel = captured as HeroCardViewModel
                viewModel.stateManager.stopTracking()
            }

            9 -> {
                val behavior = captured as LazyLayoutScrollDeltaBetweenPasses
                // The target is 0.0, and the spring has stiffness 400 and visibility threshold
                // 0.5.
                behavior.b.animateTo(
                    0.0f,
                    spring(stiffness = 400.0f, visibilityThreshold = 0.5f),
                    true
                )
            }

            10 -> {
                val state = captured as AnalogTimePickerState
                state.animateToCurrent()
            }

            11 -> {
                val state = captured as DrawerPredictiveBackState
                // ScaleXAnimationBlock variant 7 gets each animated value on the way from
                // scaleXDistance to 0. If the coroutine is cancelled during the animation, the
                // cancellation exception propagates and clear is skipped.
                animate(
                    state.scaleXDistance, 0.0f,
                    block = ScaleXAnimationBlock(state, 7)
                )
                state.clear()
            }

            12 -> {
                captured as SuspendAction
                captured.invoke()
            }

            13 -> {
                val viewModel = captured as AccessBlockerViewModel
                // The state is updated once before the use case runs and again with its result. If
                // invoke throws, the second update never happens.
                viewModel.updateState(ActionStateLambda(12))
                val result = viewModel.accessBlockerItemsUseCase.invoke()
                viewModel.updateState(StateCopyLambda(result, 2))
            }

            14 -> {
                val provider = captured as EvratoIdentityProviderImpl
                // catch sits upstream of collect, so it handles only errors from userProfileFlow.
                // Exceptions thrown inside ProfileCollector are not passed to ProfileErrorHandler.
                val flow = provider.authService.userProfileFlow()
                    .catch(ProfileErrorHandler(provider, null))
                flow.collect(ProfileCollector(provider))
            }

            15 -> {
                val state = captured as LazyStaggeredGridState
                state.stopScroll()
            }

            16 -> {
                val collector = captured as AdIdCollector
                // The id is returned to the caller rather than replaced by Unit.
                return collector.adIdManager.getAdId()
            }

            17 -> {
                val channel = captured as ByteReadChannel
                // The channel's discard result is returned to the caller.
                return channel.discard()
            }

            18 -> {
                val fromParams = captured as SuspendAction
                fromParams.invoke()
            }

            19 -> {
                return (captured as AppSetIdCollector).appSetIdManager.getAppSetId()
            }

            21 -> {
                val recomposer = captured as Recomposer
                recomposer.runRecomposeAndApplyChanges()
            }

            22 -> {
                val viewModel = captured as ArticleDetailViewModel
                val flow = viewModel.userProfileFlowUseCase.execute(Unit) as kotlinx.coroutines.flow.Flow<Any?>
                // collectLatest cancels the handler still running for the previous profile as soon
                // as a new one is emitted.
                flow.collectLatest(MultiCaseSuspendLambda(15, viewModel, null))
            }

            23 -> {
                val state = captured as CursorAnimationState
                state.snapToVisibleAndAnimate()
            }

            24 -> {
                val observer = captured as LinkStateInteractionSourceObserver
                observer.collectInteractionsForLinks()
            }

            25 -> {
                return (captured as MeasurementCollector).measurementManager.getMeasurementApiStatus()
            }

            // The flow is collected only for its side effects, and the emitted values are dropped.
            26 -> {
                (captured as kotlinx.coroutines.flow.Flow<*>).collect()
            }

            27 -> {
                val node = captured as SuspendingPointerInputModifierNodeImpl
                if (node.r != null) {
                    node.r!!.invoke(node)
                } else {
                    with(node.pointerInputEventHandler) { node.invoke() }
                }
            }

            28 -> {
                val viewModel = captured as ClubViewModel
                val flow = viewModel.userProfileUseCase.execute(Unit) as kotlinx.coroutines.flow.Flow<Any?>
                // The suspending stateIn overload starts collection in viewModelScope and waits
                // for the first value. The returned StateFlow is discarded, so what remains is
                // UserProfileAction running for each emission for as long as that scope lives.
                flow.onEach(UserProfileAction(viewModel, null))
                    .stateIn(viewModel.viewModelScope)
            }

            else -> {
                // The cast also acts as a smart cast, so runAnimations can be called on captured
                // directly.
                captured as SeekableTransitionState<*>
                captured.runAnimations()
            }
        }
        // Every branch without its own return ends here with Unit.
        return Unit
    }
}
