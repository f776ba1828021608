/*
 * Privacy's only one-off event, telling the route to open the preference centre.
 */
package com.alviren.mclaren.presentation.features.privacy

import com.alviren.mclaren.mvi.event.Event

sealed interface PrivacyEvents : Event {
    data object ShowPreferenceCenter : PrivacyEvents
}
