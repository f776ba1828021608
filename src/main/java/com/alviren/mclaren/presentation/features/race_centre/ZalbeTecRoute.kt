/*
 * Binds the race centre screen to its Koin-supplied view model, feeding collected state down,
 * routing one-off events to a handler and sending user actions back through onAction.
 */
package com.alviren.mclaren.presentation.features.race_centre

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun ZalbeTecRoute(
  onNavigateBack: () -> Unit,
  model: ZalbeTecViewModel = koinViewModel(),
) {
  // Collection pauses while the lifecycle is below STARTED.
  val state by model.state.collectAsStateWithLifecycle()
  // Forwards the view model's back navigation requests to the caller
  LaunchedEffect(Unit) {
    // Suspends for the effect's lifetime, building a fresh handler per event.
    model.events.collect { ZalbeTecEventHandler(it, onNavigateBack).handle() }
  }
  ZalbeTecScreen(
    screenState = state,
    newCommentaryEvent = model.newCommentaryEvent,
    onAction = model::onAction,
  )
}
