/*
 * Packs twenty-six unrelated suspend lambdas into one class, chosen by caseIndex, with argument as
 * a value captured at construction. Callers use it as a Function2: invoke casts its parameter to
 * the type that case expects and asks create for a fresh instance with the same case, argument and
 * completion. That instance then runs invokeSuspend once with a Unit result. In some cases value
 * is the lambda parameter; in others it is a second captured value that create copies over, and
 * the parameter is only cast. invokeSuspend never reads result or state and has no suspension
 * points, so each case runs straight through and returns its body's value.
 */
package app.coroutines

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material3.DrawerPredictiveBackState
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.datastore.core.Data
import androidx.datastore.preferences.core.MutablePreferences
import androidx.lifecycle.EmittedSource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.paging.PageFetcherSnapshot
import androidx.paging.ViewportHint
import app.home.HomeActionLambda
import app.privacy.ConsentStateUpdater
import app.zalbetec.UserProfileStateUpdater
import app.startup.DispatchingSuspendLambda
import app.text.SelectionSuspendLambda
import co.evrato.identifykit.IdentifyAPIService
import co.evrato.identifykit.IdentifyKit
import co.evrato.sdk.common.models.Options
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.firebase.sessions.settings.SettingsCache
import com.alviren.mclaren.consent.api.model.ConsentState
import com.alviren.mclaren.data.apis.feed.repository.ClubRepositoryImpl
import com.alviren.mclaren.domain.commentary.model.CommentaryUpdateEvent
import com.alviren.mclaren.domain.zalbetec.manager.ZalbeTecCommentaryManager
import com.alviren.mclaren.domain.user.model.UserProfile
import com.alviren.mclaren.main.MainActivity
import com.alviren.mclaren.presentation.features.article_detail.ArticleDetailViewModel
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageViewModel
import com.alviren.mclaren.presentation.features.home.HomeViewModel
import com.alviren.mclaren.presentation.features.privacy.PrivacyViewModel
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecViewModel
import com.alviren.mclaren.presentation.features.race_centre.setNewUpdateCount
import com.alviren.mclaren.presentation.features.race_centre.setPagerPosition
import com.alviren.mclaren.presentation.features.race_centre.shouldResetNewUpdateCount
import com.alviren.mclaren.presentation.features.shop.nav.ShopGraph
import com.alviren.mclaren.presentation.evrato.enviroment.ExperienceViewHolder
import com.alviren.mclaren.toolkit.webview.internal.WebViewPoolManager
import io.ktor.utils.io.ByteWriteChannel
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptibleInExpectedContext
import kotlinx.io.Buffer
import org.json.JSONObject

/**
 * Any caseIndex above 24 or below 0 falls into the else branches and behaves as case 25. Arity 2
 * given to SuspendLambda matches invoke's parameter plus completion.
 */
class MultiCaseSuspendLambda(
    val caseIndex: Int,
    val argument: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    /**
     * Holds either the lambda parameter stored by create or a second captured value, depending on
     * the case; null until the secondary constructor or create sets it.
     */
    var value: Any? = null

    /**
     * Puts value first and caseIndex last so create can build two-capture cases in one call; value
     * is assigned after the primary constructor has run.
     */
    constructor(value: Any?, argument: Any?, completion: Continuation<Any?>?, caseIndex: Int)
            : this(caseIndex, argument, completion) {
        this.value = value
    }

    /**
     * Cases 1 to 4, 8 to 11, 14, 19, 21 and 22 copy this.value and ignore the value parameter; all
     * other cases store the parameter. Each cast throws ClassCastException if argument or value
     * has the wrong type for the case, and case 21 accepts a null String.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        val c = completion as Continuation<Any?>
        return when (caseIndex) {
            0 -> MultiCaseSuspendLambda(0, argument as PageFetcherSnapshot<*, *>, c).also { it.value = value }
            1 -> MultiCaseSuspendLambda(this.value as MediatorLiveData<*>, argument as LiveData<*>, c, 1)
            2 -> MultiCaseSuspendLambda(this.value as LiveData<*>, argument as androidx.lifecycle.m, c, 2)
            3 -> MultiCaseSuspendLambda(this.value as LiveData<*>, argument as Observer<*>, c, 3)
            4 -> MultiCaseSuspendLambda(this.value as IdentifyAPIService, argument as Options, c, 4)
            5 -> MultiCaseSuspendLambda(5, argument as ClubRepositoryImpl, c).also { it.value = value }
            6 -> MultiCaseSuspendLambda(6, argument as SettingsCache, c).also { it.value = value }
            7 -> MultiCaseSuspendLambda(7, argument as PrivacyViewModel, c).also { it.value = value }
            8 -> MultiCaseSuspendLambda(this.value as DrawerState, argument as DrawerPredictiveBackState, c, 8)
            9 -> MultiCaseSuspendLambda(this.value as ExperienceViewHolder, argument as IdentifyKit, c, 9)
            10 -> MultiCaseSuspendLambda(this.value as State<*>, argument as MutableIntState, c, 10)
            11 -> MultiCaseSuspendLambda(this.value as PagerState, argument as MutableFloatState, c, 11)
            12 -> MultiCaseSuspendLambda(12, argument as ZalbeTecViewModel, c).also { it.value = value }
            13 -> MultiCaseSuspendLambda(13, argument as Function0<*>, c).also { it.value = value }
            14 -> MultiCaseSuspendLambda(this.value as Recomposer, argument as ControlledComposition, c, 14)
            15 -> MultiCaseSuspendLambda(15, argument as ArticleDetailViewModel, c).also { it.value = value }
            16 -> MultiCaseSuspendLambda(16, argument as ReceiveChannel<*>, c).also { it.value = value }
            17 -> MultiCaseSuspendLambda(17, argument as ZalbeTecCommentaryManager, c).also { it.value = value }
            18 -> MultiCaseSuspendLambda(18, argument as Buffer, c).also { it.value = value }
            19 -> MultiCaseSuspendLambda(this.value as WebViewPoolManager, argument as Context, c, 19)
            20 -> MultiCaseSuspendLambda(20, argument as androidx.datastore.core.State<*>, c).also { it.value = value }
            21 -> MultiCaseSuspendLambda(this.value as String?, argument as MutableState<*>, c, 21)
            22 -> MultiCaseSuspendLambda(this.value as DynamicPageViewModel, argument as String, c, 22)
            23 -> MultiCaseSuspendLambda(23, argument as CursorAnimationState, c).also { it.value = value }
            24 -> MultiCaseSuspendLambda(24, argument as HomeViewModel, c).also { it.value = value }
            else -> MultiCaseSuspendLambda(25, argument as TextFieldSelectionState, c).also { it.value = value }
        }
    }

    /**
     * The cast on value still runs for cases whose create ignores the parameter, so a wrong type
     * fails here even though it is then dropped. Case 16 takes value uncast, including null. The
     * result is whatever the new instance's invokeSuspend returns.
     */
    override fun invoke(value: Any?, completion: Any?): Any? = when (caseIndex) {
        0 -> (create(value as ViewportHint, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        1 -> (create(value as CoroutineScope, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        2 -> (create(value as CoroutineScope, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        3 -> (create(value as CoroutineScope, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        4 -> (create(value as CoroutineScope, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        5 -> (create(value as UserProfile, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        6 -> (create(value as MutablePreferences, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        7 -> (create(value as ConsentState, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        8 -> (create(value as CoroutineScope, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        9 -> (create(value as CoroutineScope, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        10 -> (create(value as CoroutineScope, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        11 -> (create(value as CoroutineScope, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        12 -> (create(value as UserProfile, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        13 -> (create(value as CoroutineScope, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        14 -> (create(value as CoroutineScope, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        15 -> (create(value as UserProfile, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        16 -> (create(value, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        17 -> (create(value as CommentaryUpdateEvent, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        18 -> (create(value as ByteWriteChannel, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        19 -> (create(value as CoroutineScope, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        20 -> (create(value as androidx.datastore.core.State<*>, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        21 -> (create(value as CoroutineScope, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        22 -> (create(value as CoroutineScope, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        23 -> (create(value as CoroutineScope, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        24 -> (create(value as UserProfile, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        else -> (create(value as CoroutineScope, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * Case 0 returns a Boolean: with presentedItemsBefore at -5 and jumpThreshold at 3, -5 * -1 =
     * 5 > 3 gives true; non-negative counts never exceed a non-negative threshold.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = when (caseIndex) {
        // Jump when the viewport moved past the threshold on either side
        0 -> (value as ViewportHint).let { hint ->
            ((argument as PageFetcherSnapshot<*, *>).let { snap ->
                hint.presentedItemsBefore * -1 > snap.c.jumpThreshold ||
                hint.presentedItemsAfter * -1 > snap.c.jumpThreshold
            })
        }
        // Registers src on the MediatorLiveData with an observer built by h_2 and i_2. The
        // EmittedSource returned pairs the source with the mediator so the caller can detach it
        // later.
        1 -> (value as MediatorLiveData<Any?>).let { def ->
            (argument as LiveData<Any?>).let { src ->
                val onChanged = androidx.lifecycle.h_2(def, 0)
                def.addSource(src, androidx.lifecycle.i_2(onChanged))
                EmittedSource(src, def)
            }
        }
        // observeForever ignores lifecycles, so the observer stays registered until removeObserver
        // is called for it. LiveData requires this call on the main thread.
        2 -> (value as LiveData<Any?>).observeForever(argument as androidx.lifecycle.m)
        // Also main-thread only; removing an observer that is not registered returns without
        // effect.
        3 -> (value as LiveData<Any?>).removeObserver(argument as Observer<Any?>)
        // Blocking network call on the current thread. The result is the data string of the first
        // entry in a named array under assets in the response JSON.
        4 -> (value as IdentifyAPIService).let { service ->
            (argument as Options).let { options ->
                val connection = FirebasePerfUrlConnection.instrument(
                    service.listingsRequest(options.host, options.projectUUID).openConnection()
                ) as HttpURLConnection
                // Only the connect phase is bounded, at 15000 ms; no read timeout is set here.
                connection.connectTimeout = 15000
                connection.requestMethod = "GET"
                val streamToParse: InputStream
                // Reading responseCode sends the request and waits for the status line; an
                // IOException from the connection propagates out of the case.
                val responseCode = connection.responseCode
                // Only 200 and 201 are accepted; any other status, for example 404, throws an
                // Exception whose message contains that code.
                if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) {
                    streamToParse = connection.inputStream
                    val reader = BufferedReader(InputStreamReader(streamToParse))
                    // Lines are joined without their line breaks, which JSON parsing accepts
                    // because line breaks between tokens are only whitespace.
                    val stringBuffer = StringBuffer()
                    while (true) {
                        val s = reader.readLine() ?: break
                        stringBuffer.append(s)
                    }
                    reader.close()
                    // Any missing key, wrong type or an empty array makes the JSONObject getters
                    // throw JSONException.
                    JSONObject(stringBuffer.toString()).getJSONObject("assets")
                        .getJSONArray("lvis-id-custom-tab").getJSONObject(0).getString("data")
                } else {
                    // responseCode was already read, so this second read returns the same status.
                    throw Exception("Error: responseCode ${connection.responseCode}")
                }
            }
        }
        // Only logs the incoming profile; it changes no state.
        5 -> (value as UserProfile).let { profile ->
            (argument as ClubRepositoryImpl).logger.d("ClubRepo : Incoming profile : $profile")
        }
        // Every key is cleared before updateSessionConfigs sees the preferences, so nothing from
        // the previous contents reaches it.
        6 -> (value as MutablePreferences).also { it.clear() }.let { mutablePreferences ->
            (argument as SettingsCache).updateSessionConfigs(mutablePreferences)
        }
        // The privacy screen's state is rebuilt through a ConsentStateUpdater holding the new
        // consent state.
        7 -> (value as ConsentState).let { state ->
            (argument as PrivacyViewModel).updateState(ConsentStateUpdater(state, 6))
        }
        // The predictive back state is cleared only once the drawer is closed; an open or moving
        // drawer leaves it untouched.
        8 -> (value as DrawerState).let { state ->
            if (state.isClosed) (argument as DrawerPredictiveBackState).clear()
        }
        // experienceView is read once, and the IdentifyKit is handed to it through a bound
        // reference to setIdentify.
        9 -> (value as ExperienceViewHolder).let { holder ->
            val experienceView = holder.experienceView
            (argument as IdentifyKit).let(experienceView::setIdentify)
        }
        // The counter drops to 0 only when shouldResetNewUpdateCount agrees; otherwise it keeps
        // its value.
        10 -> (value as State<*>).let {
            if (shouldResetNewUpdateCount(it)) {
                (argument as MutableIntState).let { state ->
                    setNewUpdateCount(state, 0)
                }
            }
        }
        // Position is page plus offset fraction: page 2 with offset 0.25 gives 2.25, and page 3
        // with offset -0.4 gives 2.6, since Compose keeps the fraction between -0.5 and 0.5.
        11 -> (value as PagerState).let { pagerState ->
            (argument as MutableFloatState).let { floatState ->
                setPagerPosition(floatState, pagerState.currentPage.toFloat() + pagerState.currentPageOffsetFraction)
            }
        }
        // Pushes the new profile into the view model's state through a UserProfileStateUpdater.
        12 -> (value as UserProfile).let { profile ->
            (argument as ZalbeTecViewModel).updateState(UserProfileStateUpdater(profile, 0))
        }
        // Runs the block on the current thread under the scope's context, without switching
        // dispatcher. The thread is interrupted if that context's job is cancelled, and the
        // block's result is returned.
        13 -> (value as CoroutineScope).let { scope ->
            runInterruptibleInExpectedContext(
                scope.coroutineContext,
                argument as Function0<*>
            )
        }
        // The order matters: list and counter changes happen under the lock, while the
        // continuation that the locked block returns is resumed only after the lock is released.
        // This keeps resumed code from running while the lock is held.
        14 -> (value as Recomposer).let { recomposer ->
            val composition = recomposer.j(argument as ControlledComposition, null)
            val continuation = synchronized(recomposer.c) {
                // A null composition skips the add, but the counter is still decremented.
                if (composition != null) {
                    recomposer.compositionsAwaitingApply.add(composition)
                }
                recomposer.s = recomposer.s - 1
                recomposer.c()
            }
            // A null continuation means nothing is waiting, so nothing is resumed.
            continuation?.resumeWith(Result.success(Unit))
            Unit
        }
        // Same update as case 12, aimed at the article detail view model.
        15 -> (value as UserProfile).let { profile ->
            (argument as ArticleDetailViewModel).updateState(UserProfileStateUpdater(profile, 1))
        }
        // Passes non-null elements through unchanged; a null element throws, naming the channel in
        // the message.
        16 -> value ?: throw IllegalArgumentException("null element found in ${argument as ReceiveChannel<*>}.")
        // Each commentary event goes straight to the manager, and the manager's return value
        // becomes the case's result.
        17 -> (value as CommentaryUpdateEvent).let { event ->
            (argument as ZalbeTecCommentaryManager).handleUpdateEvent(event)
        }
        // Moves every byte of the source Buffer into the channel's write buffer, leaving the
        // source empty. The byte count is dropped, and nothing is flushed here.
        18 -> (value as ByteWriteChannel).let { channel ->
            channel.writeBuffer.transferFrom(argument as Buffer)
            Unit
        }
        19 -> (value as WebViewPoolManager).let { manager ->
            manager.warmPool(argument as Context)
        }
        // True only for a Data state whose version is at most the argument's. Versions 3 against 5
        // give true and 6 against 5 give false, and any state that is not Data gives false.
        20 -> (value as androidx.datastore.core.State<*>).let { state ->
            state is Data<*> && state.version <= (argument as androidx.datastore.core.State<*>).version
        }
        // A null route does nothing, and routes containing ShopGraph's qualified name are skipped.
        // Any other route is recorded through setLastNonShopRoute.
        21 -> (value as String?).let { str ->
            if (str != null) {
                (if (str.contains(ShopGraph::class.qualifiedName ?: "")) Unit else
                    MainActivity.setLastNonShopRoute(argument as MutableState<String?>, str))
            }
        }
        // Loads the page content for the captured string through the view model.
        22 -> (value as DynamicPageViewModel).let { vm ->
            vm.loadContent(argument as String)
        }
        // Swaps in a new animation job and returns true when the new job is stored. It returns
        // false when another job was stored first, and the new job stays running but untracked.
        23 -> (value as CoroutineScope).let { scope ->
            (argument as CursorAnimationState).let { animState ->
                val previousJob = animState.b.getAndSet(null)
                val atomicReference = animState.b
                val job = scope.launch(block = DispatchingSuspendLambda(previousJob,
                    animState, null, 7)
                )
                // Store the new job unless another one claimed the slot in the meantime
                var claimed = true
                // The CAS fails either because another job is present, which ends the loop, or
                // because the slot changed and is null again, in which case the loop retries.
                while (!atomicReference.compareAndSet(null, job)) {
                    if (atomicReference.get() != null) {
                        claimed = false
                        break
                    }
                }
                claimed
            }
        }
        // The profile is stored on the view model before updateState runs the update built from
        // that same view model.
        24 -> (value as UserProfile).let { profile ->
            (argument as HomeViewModel).let { homeVM ->
                homeVM.userProfile = profile
                homeVM.updateState(HomeActionLambda(homeVM, 1))
            }
        }
        else -> (value as CoroutineScope).let { scope ->
            (argument as TextFieldSelectionState).let { state ->
                scope.launch(block = SelectionSuspendLambda(state, null, 4))
                // Both coroutines start independently in scope, and the case's result is the Job
                // of this second launch.
                scope.launch(block = SelectionSuspendLambda(state, null, 5))
            }
        }
    }
}
