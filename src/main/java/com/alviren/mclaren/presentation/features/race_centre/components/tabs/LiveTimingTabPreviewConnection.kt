package com.alviren.mclaren.presentation.features.race_centre.components.tabs

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

// No-op connection for the live timing preview; every callback keeps its default.
class LiveTimingTabPreviewConnection : NestedScrollConnection
