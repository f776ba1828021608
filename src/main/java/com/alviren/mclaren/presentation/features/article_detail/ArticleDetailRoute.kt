/*
 * Connects the article detail screen to its view model. The model is resolved with the optional
 * article id, and its state is collected with lifecycle awareness and passed to
 * ArticleDetailScreen. User actions go back to the model through onAction. One-off model events go
 * to ArticleDetailEventEffect, which shares the snackbar host, a coroutine scope and the dialog
 * flag with this function.
 */
package com.alviren.mclaren.presentation.features.article_detail

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import com.alviren.mclaren.domain.articles.model.ArticleId
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.presentation.shared.accessblocker.HandleAccessBlockerResult
import com.alviren.mclaren.presentation.shared.dialogs.ZalbeTecComingSoonDialog
import com.alviren.mclaren.toolkit.utils.HandleEvents
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * When articleId is omitted it stays null, so the view model is created with a null parameter.
 */
@Composable
fun ArticleDetailRoute(
    backStackEntry: NavBackStackEntry,
    modifier: Modifier = Modifier,
    articleId: ArticleId? = null,
    model: ArticleDetailViewModel = koinViewModel { parametersOf(articleId?.id) },
) {
    val viewState by model.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // The string is read from resources during composition and handed to the event handler as
    // plain fallback text.
    val fallbackErrorMessage = context.getString(R.string.generic_error_unknown_message)
    // The flag is passed as a MutableState so the event handler can set it. Dismissing the dialog
    // sets it back to false, which removes the dialog on the next recomposition.
    val showRaceCentredComingSoonDialog = remember { mutableStateOf(false) }

    // First callback reports the blocker result to the view model, second is a no-op dismissal
    HandleAccessBlockerResult(backStackEntry, { model.onAccessBlockerShown() }, {})

    HandleEvents(model.events) { event ->
        ArticleDetailEventEffect(
            event,
            context,
            scope,
            showRaceCentredComingSoonDialog,
            snackbarHostState,
            fallbackErrorMessage,
        )
    }

    if (showRaceCentredComingSoonDialog.value) ZalbeTecComingSoonDialog { showRaceCentredComingSoonDialog.value = false }

    ArticleDetailScreen(
        screenState = viewState,
        modifier = modifier,
        snackbarHostState = snackbarHostState,
        onAction = model::onAction,
    )
}
