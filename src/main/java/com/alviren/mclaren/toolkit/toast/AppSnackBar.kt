package com.alviren.mclaren.toolkit.toast

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

/**
 * Every snackbar shown by this host uses the same style. Only the message and withDismissAction
 * are read from each snackbar's visuals.
 */
@Composable
fun AppSnackBarHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    style: AppSnackBarStyle = AppSnackBarDefaults.success(),
) {
    SnackbarHost(
        hostState = hostState,
        modifier = modifier,
        snackbar = { snackbarData ->
            AppSnackBar(
                message = snackbarData.visuals.message,
                style = style,
                dismissible = snackbarData.visuals.withDismissAction,
            )
        },
    )
}

@Composable
fun AppSnackBar(
    message: String,
    modifier: Modifier = Modifier,
    style: AppSnackBarStyle = AppSnackBarDefaults.success(),
    dismissible: Boolean = false,
) {
    // Container and content colours go to the Material Snackbar. The style as a whole goes to
    // AppSnackBarContent for the icon.
    Snackbar(
        modifier = modifier.wrapContentSize(),
        shape = RoundedCornerShape(DSTheme.dimensions.cornerSizeExtraLarge),
        containerColor = style.containerColor,
        contentColor = style.contentColor,
        content = {
            AppSnackBarContent(
                message = message,
                style = style,
                dismissible = dismissible,
            )
        },
    )
}
