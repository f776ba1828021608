package com.alviren.mclaren.presentation.design_system.theme.library.preview

/**
 * Object holding different [Preview] groups.
 */
object PreviewGroups {
    /**
     * These strings are the group labels the preview tool filters by. Renaming one regroups every
     * preview that uses it.
     */
    const val LIGHT = "Light"
    const val DARK = "Dark"

    const val TABLET = "Tablet"
}
