package com.alviren.mclaren.presentation.features.dynamic_page

/**
 * Where the page's content stands: [DynamicPageState.loadState] reads it from the view state.
 */
enum class DynamicPageLoadState { Idle, Loading, Loaded, Error }
