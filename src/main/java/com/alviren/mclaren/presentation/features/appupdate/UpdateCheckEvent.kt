/*
 * Marker type for one-off update-check events; it declares no cases.
 */
package com.alviren.mclaren.presentation.features.appupdate

import com.alviren.mclaren.mvi.event.Event

sealed interface UpdateCheckEvent : Event
