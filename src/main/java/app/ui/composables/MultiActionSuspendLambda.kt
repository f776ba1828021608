/*
 * Packs several coroutine actions into one suspend function object, choosing the branch by
 * helperId, which the secondary constructors set. Each constructor decides what goes into
 * actionObject and actionDelegate, and invoke casts them back to the types its branch expects. A
 * helperId that does not match its payload fails with a ClassCastException.
 */
package app.ui.composables

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.recyclerview.widget.w0_2

import com.alviren.mclaren.domain.permissions.model.NOTIFICATION_PERMISSION_GROUP
import com.alviren.mclaren.firebase.impl.MclarenFirebaseMessagingService

import interaction.InteractionSourceHolder

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body shared by several call sites; [helperId] selects the action that runs.
 */
class MultiActionSuspendLambda private constructor(
    val helperId: Int,
    val actionObject: Any?,
    val actionDelegate: Any?,
    var shouldProceedForOne: Boolean = false
) : suspend (CoroutineScope) -> Unit {

    /**
     * Fixes helperId to 3, so invoke takes the else branch. The service becomes actionObject and
     * the token becomes actionDelegate.
     */
    constructor(service: MclarenFirebaseMessagingService, token: String) :
        this(3, service, token)

    /**
     * The caller passes helperId, so this constructor is the only way to reach branches 0 and 1.
     */
    constructor(actionObject: Any?, shouldProceedForOne: Boolean, interaction: Interaction, helperId: Int) :
        this(helperId, actionObject, interaction, shouldProceedForOne)

    /**
     * Fixes helperId to 2, with the list state as actionObject and the counter as actionDelegate.
     */
    constructor(shouldProceedForOne: Boolean, listState: LazyListState, counterState: MutableIntState) :
        this(2, listState, counterState, shouldProceedForOne)

    override suspend fun invoke(scope: CoroutineScope) {
        when (helperId) {
            0 -> {
                val actionHelper = this.actionObject as w0_2
                // The flag picks which of the two sources receives the interaction, and the cast
                // requires the picked one to be mutable.
                val interactionSource =
                    (if (shouldProceedForOne) {
                        actionHelper.b
                    } else {
                        actionHelper.c
                    }) as MutableInteractionSource
                // emit suspends, so the caller's coroutine waits until the interaction is
                // delivered.
                interactionSource.emit(this.actionDelegate as Interaction)
            }

            1 -> {
                val actionHelper = this.actionObject as InteractionSourceHolder
                val interactionSource = (if (shouldProceedForOne) {
                    actionHelper.primaryInteractionSource
                } else {
                    actionHelper.secondaryInteractionSource
                }) as MutableInteractionSource
                interactionSource.emit(this.actionDelegate as Interaction)
            }

            2 -> {
                (this.actionDelegate as MutableIntState).intValue = 0
                // A true flag scrolls to item 1 and a false flag scrolls to item 0. The counter is
                // cleared before the scroll animation suspends.
                val targetIndex = if (shouldProceedForOne) 1 else 0
                (this.actionObject as LazyListState).animateScrollToItem(targetIndex)
            }

            else -> {
                val service = this.actionObject as MclarenFirebaseMessagingService
                // Reuses the flag field to store the permission result, so the value passed to the
                // constructor has no effect in this branch.
                shouldProceedForOne =
                    service.platformPermissionChecker.checkStatus(NOTIFICATION_PERMISSION_GROUP)
                val isPushTokenTracked = service.isPushTokenTrackedUseCase()
                // The token is passed on only when both the permission check and the tracked-token
                // use case return true.
                if (shouldProceedForOne && isPushTokenTracked) {
                    service.pushNotificationHandler.handleNewToken(this.actionDelegate as String)
                }
            }
        }
    }
}
