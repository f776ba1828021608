package com.alviren.mclaren.presentation.features.appupdate.composable

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.presentation.shared.button.ForcedUpdateConfig
import com.alviren.mclaren.presentation.shared.button.StickyBottomButtonLayout
import com.alviren.mclaren.presentation.shared.button.SuggestedUpdateConfig
import com.alviren.mclaren.toolkit.bottom_sheet.TCModalBottomSheet

/**
 * Bottom sheet shown when an app update is available.
 *
 * Two modes controlled by [type]:
 * - [AppUpdateType.FORCE]: not dismissable by back press or swipe, no drag handle
 * - [AppUpdateType.SUGGEST]: dismissable, shows a drag handle
 *
 * @param type Controls dismissability and visible CTA buttons
 * @param onUpdateClick Launch native in-app update
 * @param onDismissClick Called when a suggested update is dismissed
 * @param modifier Modifier applied to the sheet
 * @param state Sheet state controlled by the caller.
 *   If null, a state is remembered here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppUpdateBottomSheet(
    type: AppUpdateType,
    onUpdateClick: () -> Unit,
    onDismissClick: () -> Unit,
    modifier: Modifier = Modifier,
    state: SheetState? = null
) {
    // A remembered state refuses to hide in forced mode, so the sheet cannot be swiped away. A
    // state passed in by the caller keeps its own rules instead.
    val sheetState: SheetState = state ?: rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden || type == AppUpdateType.SUGGEST }
    )

    val title: String = stringResource(R.string.app_update_screen_title_update_available)
    val subtitle: String = stringResource(R.string.app_update_screen_subtitle_app_update_info)

    // This text is shown only in forced mode.
    val actionButtonText: String = stringResource(R.string.app_update_screen_subtitle_app_update_action)

    val isSuggest = type == AppUpdateType.SUGGEST

    // In forced mode dismiss requests are dropped, so onDismissClick is never called from here.
    TCModalBottomSheet(
        onDismissRequest = { if (isSuggest) onDismissClick() },
        modifier = modifier,
        state = sheetState,
        properties = ModalBottomSheetProperties(shouldDismissOnBackPress = isSuggest),
        dragHandle = if (isSuggest) {
            { BottomSheetDefaults.DragHandle() }
        } else null,
        content = {
            UpdateBody(
                title = title,
                subtitle = subtitle,
                buttonText = actionButtonText,
                isSuggest = isSuggest,
                onUpdateClick = onUpdateClick,
                onDismissClick = onDismissClick,
            )
        }
    )
}

/**
 * Shared body for both modes. isSuggest picks the button config and whether the extra text line is
 * shown.
 */
@Composable
fun UpdateBody(
    title: String,
    subtitle: String,
    buttonText: String,
    isSuggest: Boolean,
    onUpdateClick: () -> Unit,
    onDismissClick: () -> Unit,
) {
    // onDismissClick is wired as the secondary action in both modes. The forced caller supplies a
    // no-op.
    StickyBottomButtonLayout(
        stickyButtonConfig = if (isSuggest) SuggestedUpdateConfig else ForcedUpdateConfig,
        onPrimaryClick = onUpdateClick,
        onSecondaryClick = onDismissClick,
        modifier = Modifier.fillMaxSize(),
        true,
        true,
    ) {
        Text(text = title)
        Text(text = subtitle)
        // The suggested layout shows only the title and subtitle.
        if (!isSuggest) {
            Text(text = buttonText)
        }
    }
}
