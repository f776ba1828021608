/*
 * Shows an embedded web experience for a feed item in a Compose layout. A holder comes from the
 * provider in composition locals, and its observable height and state drive the box: height
 * changes animate, and a shimmer covers the view while the state is idle or loading. A disposable
 * effect forwards host resume and pause events to the holder's experience view.
 */
package com.alviren.mclaren.presentation.shared.webexperience

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.alviren.mclaren.domain.common.model.WebExperienceItem
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.evrato.enviroment.ExperienceState
import com.alviren.mclaren.presentation.evrato.enviroment.ExperienceViewHolder
import com.alviren.mclaren.presentation.evrato.enviroment.LocalEvratoHolderProvider
import com.alviren.mclaren.toolkit.loading.shimmerLoading

const val FEED_ITEM_QUIZ_EXPERIENCE_TAG = "feed_item_quiz_experience"

const val FEED_ITEM_POLL_EXPERIENCE_TAG = "feed_item_poll_experience"

const val FEED_ITEM_WEB_EXPERIENCE_TAG = "feed_item_web_experience"

@Composable
fun WebExperienceView(
    webExperienceItem: WebExperienceItem,
    modifier: Modifier = Modifier,
    onStateChange: (ExperienceState) -> Unit = {},
) {
    val holderProvider = LocalEvratoHolderProvider.current
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.toFloat()
    // The key uses only the event id, so the project id and screen width do not change which
    // holder is remembered.
    val holderKey = "evrato-${webExperienceItem.eventId}"

    // Screen width is read only when the key changes, so a later width change fetches no new
    // holder.
    val viewHolder = remember(holderKey) {
        holderProvider.invoke(holderKey, webExperienceItem.eventId, webExperienceItem.projectId, screenWidthDp)
    }

    // Both are delegated States, so a height or state change in the holder recomposes this
    // function.
    val heightDp by viewHolder.height
    val state by viewHolder.state

    // For example, a height change from 0.dp to 400.dp grows the box over 250 ms instead of
    // jumping.
    val animatedHeight by animateDpAsState(
        targetValue = heightDp,
        animationSpec = tween(
            durationMillis = 250,
            easing = FastOutSlowInEasing,
        ),
        label = "webExperienceHeight",
    )

    // This runs during composition, so the callback fires on every recomposition and may get the
    // same state repeatedly.
    onStateChange(state)

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(animatedHeight)
            .testTag(FEED_ITEM_WEB_EXPERIENCE_TAG),
        contentAlignment = Alignment.TopStart,
    ) {
        // The factory hands over the holder's container, taken from any earlier parent, with the
        // existing view in it, and builds none. Update is empty, so recomposition pushes nothing
        // into it.
        AndroidView(
            factory = { viewHolder.ensureViewIsInContainer(); viewHolder.container },
            modifier = Modifier.fillMaxSize(),
            update = {},
        )

        // The shimmer is drawn after the AndroidView in the same Box, so it covers the view until
        // the state leaves IDLE and LOADING.
        val shouldShowShimmer = state == ExperienceState.LOADING ||
            state == ExperienceState.IDLE
        if (shouldShowShimmer) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(DSTheme.colors.lightGray)
                    .shimmerLoading(),
            )
        }
    }

    SetEvratoLifeCycle(viewHolder)
}

/** Forwards the host lifecycle to the experience view while it is in composition. */
@Composable
private fun SetEvratoLifeCycle(viewHolder: ExperienceViewHolder) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val view = viewHolder.experienceView

    // A new lifecycle owner or experience view disposes the old observer and registers a fresh
    // one.
    DisposableEffect(lifecycleOwner, view) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> viewHolder.experienceView.onResume()
                Lifecycle.Event.ON_PAUSE -> viewHolder.experienceView.onPause()
                else -> {}
            }
        }
        val lifecycle = lifecycleOwner.lifecycle
        lifecycle.addObserver(observer)
        // The view resumes as soon as the effect starts; addObserver also replays events up to the
        // current state, so a resumed host delivers ON_RESUME here too.
        viewHolder.experienceView.onResume()

        // Disposal only unregisters the observer; the view gets no pause call on leaving
        // composition.
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}
