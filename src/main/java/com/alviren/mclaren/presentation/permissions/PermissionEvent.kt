/*
 * One-shot results PermissionViewModel emits when a permission group ends granted or denied.
 */
package com.alviren.mclaren.presentation.permissions

import com.alviren.mclaren.mvi.event.Event

sealed interface PermissionEvent : Event {

    data object Granted : PermissionEvent

    data object Denied : PermissionEvent
}
