/*
 * Binds the VideoView interface to a single BrightcoveVideoView, in a Koin module returned by
 * BrightcoveModule's `module` property.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.data.toolkit.video.di.BrightcoveModule
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Because this is a singleOf definition, every lookup of VideoView returns the one instance
 * created on first request, not a new view for each caller.
 */
val com_alviren_mclaren_data_toolkit_video_di_BrightcoveModule: org.koin.core.module.Module get() = module { singleOf(::com.alviren.mclaren.data.toolkit.video.BrightcoveVideoView) bind com.alviren.mclaren.data.toolkit.video.VideoView::class }

// module BrightcoveModule
val BrightcoveModule.module: org.koin.core.module.Module
    get() = com_alviren_mclaren_data_toolkit_video_di_BrightcoveModule
