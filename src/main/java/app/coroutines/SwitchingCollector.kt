/*
 * Routes values from many unrelated flows through one FlowCollector class: the constructor's kind
 * picks a branch in emit, and target is the object that branch casts and updates. Most branches
 * act on each emitted value, while some use an emission only as a trigger and ignore its value.
 * Nothing is kept between emissions except what the target itself holds.
 */
package app.coroutines

import android.app.Activity
import android.graphics.Rect
import android.view.inputmethod.CursorAnchorInfo
import androidx.activity.Api26Impl
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController
import androidx.compose.foundation.text.input.internal.InputMethodManager
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.f1_2
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import androidx.lifecycle.LiveDataScope
import androidx.paging.CachedPageEventFlow
import androidx.paging.CombinedLoadStates
import androidx.paging.compose.LazyPagingItems
import com.google.firebase.sessions.FirebaseSessionsData
import com.google.firebase.sessions.SessionDatastoreImpl
import com.alviren.mclaren.data.apis.feed.paging.InMemoryFeedPagingSource
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.user.model.UserProfile
import com.alviren.mclaren.domain.user.model.isLoggedIn
import com.alviren.mclaren.main.MainViewModel
import com.alviren.mclaren.presentation.features.onboarding.notification.NotificationOnboardingViewModel
import kotlin.collections.IndexedValue
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

// Shared collector; kind selects how each emitted value is applied to target.
class SwitchingCollector(
    val target: Any,
    val kind: Int
) : FlowCollector<Any?> {
    /**
     * Each branch casts target, and usually value, to the types its kind expects; a collector
     * built with the wrong pairing fails with ClassCastException on its first emission, not when
     * it is constructed.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Kinds 0 to 17 each have their own branch; any other kind, including a negative one,
        // reaches else, which turns the autofill highlight off whatever the value is.
        when (kind) {
            0 -> collectIndexedValue(value as IndexedValue<*>)
            1 -> (target as Channel<Any?>).trySend(value as kotlin.Unit)
            2 -> (target as State<Function1<Boolean, kotlin.Unit>>).value.invoke(value as Boolean)
            3 -> (target as f1_2).a.floatValue = (value as Number).toFloat()
            // LiveDataScope.emit is a suspend call, so collection waits here until the value has
            // been handed on.
            4 -> (target as LiveDataScope<Any?>).emit(value)
            5 -> (target as LazyPagingItems<*>).loadState = value as CombinedLoadStates
            6 -> Api26Impl.setPipParamsSourceRectHint(target as Activity, value as Rect)
            7 -> (target as InMemoryFeedPagingSource).invalidate()
            8 -> (target as SessionDatastoreImpl).c.set(value as FirebaseSessionsData)
            9 -> {
                val userProfile = value as UserProfile
                // The given name is kept only for a logged-in profile; for any other profile
                // firstName is set to null rather than left at its previous value.
                val givenName = if (userProfile.isLoggedIn) userProfile.givenName else null
                (target as NotificationOnboardingViewModel).updateState { it.copy(firstName = givenName) }
            }
            10 -> {
                val interaction = value as Interaction
                val count = target as MutableIntState
                // Keeps a net count of active presses and focus: Focus then Press gives 2, and a
                // following Release gives 1. Interactions of any other type leave the count
                // unchanged.
                when (interaction) {
                    is PressInteraction.Press,
                    is FocusInteraction.Focus -> {
                        count.intValue++
                    }
                    is PressInteraction.Release,
                    is FocusInteraction.Unfocus,
                    is PressInteraction.Cancel -> {
                        count.intValue--
                    }
                }
            }
            // Ignores the value and suspends until the list has animated back to its first item at
            // offset 0.
            11 -> (target as LazyListState).animateScrollToItem(index = 0, scrollOffset = 0)
            12 -> (target as MutableCollection<Any?>).add(value)
            13 -> {
                // The emitted value is not used; it only triggers a reread, which is skipped once
                // the current state is Final.
                if ((target as DataStoreImpl<*>).h.currentState !is Final) {
                    (target as DataStoreImpl<*>).readDataAndUpdateCache(true)
                }
            }
            14 -> {
                if ((value as UserProfile).tier == Tier.ANONYMOUS) {
                    (target as MainViewModel).mutableAuthEvents.emit(kotlin.Unit)
                }
            }
            15 -> (target as InputMethodManager).startStylusHandwriting()
            16 -> (target as ComposeInputMethodManager).startStylusHandwriting()
            17 -> (target as CursorAnchorInfoController).c.updateCursorAnchorInfo(value as CursorAnchorInfo)
            else -> (target as TextFieldDecoratorModifierNode).autofillHighlightOn = false
        }
    }

    /**
     * Emits the IndexedValue into b first and only then passes it to a.b, so that call runs after
     * the emit has returned.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun collectIndexedValue(value: IndexedValue<*>) {
        val flow = (target as CachedPageEventFlow<*>).b
        flow.emit(value)
        val handler = (target as CachedPageEventFlow<*>).a
        handler.b(value)
    }
}
