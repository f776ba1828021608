/*
 * Wraps Material 3 ModalBottomSheet, forwarding every argument unchanged while replacing the
 * shape, colors, scrim, elevation and drag handle defaults with the toolkit's own. The default
 * SheetState is remembered inside this call, so a caller that needs to expand or hide the sheet
 * from code must create and pass its own state.
 */
package com.alviren.mclaren.toolkit.bottom_sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TCModalBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    state: SheetState = rememberModalBottomSheetState(),
    sheetMaxWidth: Dp = BottomSheetDefaults.SheetMaxWidth,
    shape: Shape = TCBottomSheetDefaults.expandedShape,
    containerColor: Color = TCBottomSheetDefaults.containerColor,
    contentColor: Color = TCBottomSheetDefaults.contentColor,
    tonalElevation: Dp = 0.0.dp,
    scrimColor: Color = TCBottomSheetDefaults.scrimColor,
    dragHandle: (@Composable () -> Unit)? = {},
    windowInsets: @Composable () -> WindowInsets = { BottomSheetDefaults.windowInsets },
    properties: ModalBottomSheetProperties = ModalBottomSheetDefaults.properties,
    content: @Composable ColumnScope.() -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = state,
        sheetMaxWidth = sheetMaxWidth,
        shape = shape,
        containerColor = containerColor,
        contentColor = contentColor,
        tonalElevation = tonalElevation,
        scrimColor = scrimColor,
        dragHandle = dragHandle,
        contentWindowInsets = windowInsets,
        properties = properties,
        content = content
    )
}
