/*
 * Sealed set of conversion actions, each object fixing the event name it reports.
 */
package com.alviren.mclaren.domain.analytics.events

sealed interface ConversionAction {
    val eventName: String

    data object Login : ConversionAction {
        override val eventName = "login_tap"
    }

    data object Register : ConversionAction {
        override val eventName = "registration_tap"
    }
}
