package com.alviren.mclaren.presentation.features.article_detail

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import com.alviren.mclaren.domain.articles.model.ArticleId
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.presentation.shared.accessblocker.HandleAccessBlockerResult
import com.alviren.mclaren.presentation.shared.dialogs.ZalbeTecComingSoonDialog
import com.alviren.mclaren.toolkit.utils.HandleEvents
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun ArticleDetailRoute(
    backStackEntry: NavBackStackEntry,
    modifier: Modifier = Modifier,
    articleId: ArticleId? = null,
    model: ArticleDetailViewModel = koinViewModel { parametersOf(articleId) },
) {
    // Collection pauses while the lifecycle is below STARTED.
    val viewState by model.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val fallbackErrorMessage = context.getString(R.string.generic_error_unknown_message)
    // Dialog visibility is local UI state, set by the view model event and cleared by the dialog's
    // dismiss callback.
    var showRaceCentredComingSoonDialog by remember { mutableStateOf(false) }

    // First callback reports the blocker result to the view model, second is a no-op dismissal
    com.alviren.mclaren.presentation.shared.accessblocker.HandleAccessBlockerResult({ model.onAccessBlockerShown() }, {})

    model.events.HandleEvents(
        effect = { event -> when (event) {
            is ArticleDetailEvent.ShowError -> {
                // A blank message from the event falls back to the generic unknown-error text, so
                // the snackbar never shows empty.
                val message = event.message.asText(context).ifBlank { fallbackErrorMessage }
                // showSnackbar suspends until dismissal, so it is launched in the composition's
                // scope, which cancels it when this route leaves composition.
                scope.launch {
                    snackbarHostState.showSnackbar(message = message)
                }
            }
            ArticleDetailEvent.OpenShowRaceCentredComingSoonDialog -> showRaceCentredComingSoonDialog = true
        } },
    )

    if (showRaceCentredComingSoonDialog) ZalbeTecComingSoonDialog { showRaceCentredComingSoonDialog = false }

    ArticleDetailScreen(
        state = viewState,
        modifier = modifier,
        snackbarHostState = snackbarHostState,
        onAction = model::onAction,
    )
}
