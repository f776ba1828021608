package com.alviren.mclaren.presentation.features.security

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

@Composable
fun SecurityScreen(
    modifier: Modifier = Modifier,
    state: SecurityScreenState = SecurityScreenState.content,
    onAction: (SecurityActions) -> Unit = {}
) {
    // The caller's modifier goes to the content, not the Scaffold, which only gets the test tag;
    // padding keeps content clear of the top bar.
    Scaffold(
        modifier = Modifier.testTag("security_screen"),
        topBar = { SecurityTopBar(onAction = onAction) },
        containerColor = DSTheme.colors.surfaceBase
    ) { padding ->
        SecurityContent(
            modifier = modifier,
            contentPadding = padding,
            state = state,
            onAction = onAction
        )
    }
}
