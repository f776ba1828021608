/*
 * Holds the race centre header content and picks one of two layouts from variant, which the
 * secondary constructors set to 0 or 1 by their parameter order. Variant 0 shows a spaced column
 * with an uppercased title coloured by whether the session is live, then animates between a live
 * session row and non-live primary info. It shows nothing while sessionState is null. Any other
 * variant shows a grand-prix title and the session row, and requires a non-null sessionState. All
 * inputs are vals, so new data needs a new instance.
 */
package zalbetec.header

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSession
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSessionState
import com.alviren.mclaren.domain.zalbetec.model.SessionStateType
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.features.race_centre.components.header.nonLivePrimaryInfo
import com.alviren.mclaren.presentation.features.race_centre.components.header.live.GrandPrixTitle
import com.alviren.mclaren.presentation.features.race_centre.components.header.live.SessionInfoRow
import com.alviren.mclaren.presentation.resources.R
import transitions.TransitionSpecLambda

/**
 * AnimatedVisibility content of the race centre header. [variant] 0 renders the shared primary header
 * (nothing while [sessionState] is null), any other value the expanded live header.
 */
class HeaderContentLambda private constructor(
    val variant: Int,
    val title: String,
    val sessionState: ZalbeTecSessionState?,
    val session: ZalbeTecSession?,
    val subtitle: String,
    val showDetails: Boolean,
) {
    /** Shared primary header content. */
    constructor(
        sessionState: ZalbeTecSessionState?,
        title: String,
        session: ZalbeTecSession?,
        subtitle: String,
        showDetails: Boolean,
    ) : this(0, title, sessionState, session, subtitle, showDetails)

    /** Expanded live header content. */
    constructor(
        title: String,
        sessionState: ZalbeTecSessionState?,
        session: ZalbeTecSession?,
        subtitle: String,
        showDetails: Boolean,
    ) : this(1, title, sessionState, session, subtitle, showDetails)

    /**
     * Typed with AnimatedVisibilityScope as receiver so it can be passed straight to
     * AnimatedVisibility; the scope itself is not used inside.
     */
    val Content: @Composable AnimatedVisibilityScope.() -> Unit = {
        when (variant) {
            0 -> {
                val nonNullSessionState = sessionState
                // A null state shows nothing at all, not even the spacers.
                if (nonNullSessionState != null) {
                    Column(Modifier.fillMaxWidth(), Arrangement.Top, Alignment.Start) {
                        Spacer(modifier = Modifier.size(DSTheme.dimensions.contentSpacingExtraLarge))
                        // An empty title is replaced by the race_centre_title resource. A
                        // non-empty one is kept and uppercased below, so "race" shows as "RACE".
                        val actualTitle = title.ifEmpty {
                            stringResource(R.string.race_centre_title)
                        }
                        Text(
                            text = actualTitle.uppercase(),
                            color = if (nonNullSessionState.state == SessionStateType.LIVE) {
                                DSTheme.colors.black
                            } else {
                                DSTheme.colors.white
                            },
                            style = DSTheme.typography.heading1,
                        )

                        Spacer(modifier = Modifier.size(DSTheme.dimensions.contentSpacingSmall))
                        // Folding every state into two values means AnimatedContent animates only
                        // when the session enters or leaves LIVE, not when it moves between other
                        // non-live states.
                        val primaryInfoType = when (nonNullSessionState.state) {
                            SessionStateType.LIVE -> PrimaryInfoType.LIVE
                            else -> PrimaryInfoType.NON_LIVE
                        }
                        // remember keeps one transition spec instance across recompositions, and
                        // the unchecked cast adapts it to the function type AnimatedContent
                        // expects for PrimaryInfoType.
                        @Suppress("UNCHECKED_CAST")
                        AnimatedContent(
                            targetState = primaryInfoType,
                            transitionSpec = remember { TransitionSpecLambda(8) }
                                as AnimatedContentTransitionScope<PrimaryInfoType>.() -> ContentTransform,
                            label = "SharedPrimaryInfoTransition",
                        ) { primaryInfoType ->
                            when (primaryInfoType) {
                                PrimaryInfoType.LIVE -> {
                                    // laps is null whenever session is null.
                                    SessionInfoRow(
                                        nonNullSessionState.sessionName,
                                        session?.laps,
                                        subtitle,
                                        showDetails,
                                    )
                                }

                                PrimaryInfoType.NON_LIVE -> {
                                    nonLivePrimaryInfo(
                                        nonNullSessionState.sessionName,
                                        nonNullSessionState.state,
                                    )
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                Column(Modifier.fillMaxWidth(), Arrangement.Top, Alignment.Start) {
                    Spacer(modifier = Modifier.size(DSTheme.dimensions.contentSpacingExtraLarge))
                    // The title is passed as is here, without the empty fallback or the
                    // uppercasing that variant 0 applies.
                    GrandPrixTitle(title)
                    Spacer(modifier = Modifier.size(DSTheme.dimensions.contentSpacingSmall))
                    // Unlike variant 0, this branch does not check sessionState, so !! throws a
                    // NullPointerException when it is null; callers must supply a state for this
                    // variant.
                    SessionInfoRow(sessionState!!.sessionName, session?.laps, subtitle, showDetails)
                }
            }
        }
    }
}
