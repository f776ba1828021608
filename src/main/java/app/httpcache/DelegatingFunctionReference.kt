/*
 * Routes a single-argument call to one of many unrelated methods on a stored receiver, picking the
 * target by the integer selector fixed at construction. invoke casts both the receiver and its one
 * argument to the types that selector expects and returns that method's result, so Unit-returning
 * handlers yield Unit. Header lookups, view-model action handlers, a URL launcher, a focus handler
 * and date-time formatting accessors and predicates all go through this one path.
 */
package app.httpcache

import androidx.compose.foundation.AbstractClickableNode
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageActions
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageViewModel
import com.alviren.mclaren.presentation.features.home.HomeActions
import com.alviren.mclaren.presentation.features.home.HomeViewModel
import com.alviren.mclaren.presentation.features.notifications.NotificationsActions
import com.alviren.mclaren.presentation.features.notifications.NotificationsViewModel
import com.alviren.mclaren.presentation.features.security.SecurityActions
import com.alviren.mclaren.presentation.features.security.SecurityViewModel
import com.alviren.mclaren.presentation.features.settings.SettingsActions
import com.alviren.mclaren.presentation.features.settings.SettingsViewModel
import com.alviren.mclaren.presentation.shared.session.TimeZoneMode
import com.alviren.mclaren.presentation.shared.session.state.RaceWeekendViewModel
import com.alviren.mclaren.web.launcher.UrlLauncher
import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.datetime.format.DateTimeComponentsContents
import kotlinx.datetime.internal.DecimalFraction
import kotlinx.datetime.internal.format.Accessor
import kotlinx.datetime.internal.format.NamedEnumIntFieldFormatDirective
import kotlinx.datetime.internal.format.NamedUnsignedIntFieldFormatDirective
import kotlinx.datetime.internal.format.Predicate
import kotlinx.datetime.internal.format.Truth

/**
 * A bound function reference that calls one of several methods on its receiver,
 * chosen by [delegateWhenLambdasAreReused].
 */
class DelegatingFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val delegateWhenLambdasAreReused: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * If the selector does not match the runtime types of receiver or argument, the cast throws
     * instead of returning null, and a null arg1 also throws at every non-null String cast.
     */
    override fun invoke(arg1: Any?): Any? {
        return when (delegateWhenLambdasAreReused) {
            // For example, selector 0 with arg1 "Accept" returns the first Accept value or null
            // when absent, while selector 1 returns every Accept value as a list.
            0 -> (receiver as Headers).get(arg1 as String)

            1 -> (receiver as Headers).getAll(arg1 as String)

            2 -> (receiver as HeadersBuilder).get(arg1 as String)

            3 -> (receiver as HeadersBuilder).getAll(arg1 as String)

            // Selectors 4 and 5 repeat the lookups of 0 and 1 on a Headers receiver.
            4 -> (receiver as Headers).get(arg1 as String)

            5 -> (receiver as Headers).getAll(arg1 as String)

            6 -> (receiver as UrlLauncher).launch(arg1 as String)

            7 -> (receiver as DynamicPageViewModel).onAction(arg1 as DynamicPageActions)

            8 -> (receiver as SecurityViewModel).onAction(arg1 as SecurityActions)

            9 -> (receiver as AbstractClickableNode).onFocusChange(arg1 as Boolean)

            10 -> (receiver as HomeViewModel).onAction(arg1 as HomeActions)

            11 -> (receiver as SettingsViewModel).onAction(arg1 as SettingsActions)

            // This case passes a TimeZoneMode to its own handler rather than going through
            // onAction.
            12 -> (receiver as RaceWeekendViewModel).onTimeZoneModeChanged(arg1 as TimeZoneMode)

            13 -> (receiver as Accessor<DateTimeComponentsContents, String>).getterNotNull(arg1 as DateTimeComponentsContents)

            14 -> (receiver as NotificationsViewModel).onAction(arg1 as NotificationsActions)

            // From here down the argument is passed uncast, and the receiver's generic method
            // accepts it as it is.
            15 -> (receiver as Accessor<Any?, DecimalFraction>).getterNotNull(arg1)

            16 -> (receiver as NamedEnumIntFieldFormatDirective<Any?, *>).getStringValue(arg1)

            17 -> (receiver as NamedUnsignedIntFieldFormatDirective<Any?>).getStringValue(arg1)

            18 -> (receiver as Predicate<Any?>).test(arg1)

            19 -> (receiver as Truth).test(arg1)

            // Selectors 20, 21 and any value not listed above all read an Int through the same
            // accessor call.
            20 -> (receiver as Accessor<Any?, Int>).getterNotNull(arg1)

            21 -> (receiver as Accessor<Any?, Int>).getterNotNull(arg1)

            else -> (receiver as Accessor<Any?, Int>).getterNotNull(arg1)
        }
    }
}
