/*
 * Looks up one Brightcove video by id and turns the callback-based catalog lookup into a
 * suspending call returning a Result, using the injected account id and policy key.
 */
package com.alviren.mclaren.data.toolkit.video.utils

import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.alviren.mclaren.domain.toolkit.video.model.VideoProvider
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.core.annotation.Single
import kotlin.coroutines.resume

@Single
class BrightcoveCatalogLoader(
    private val provider: VideoProvider.Brightcove,
) {

    suspend fun loadVideo(
        playerView: BrightcoveExoPlayerVideoView,
        videoId: String,
    ): Result<Video> = suspendCancellableCoroutine { cont ->
        val catalog = Catalog.Builder(playerView.eventEmitter, provider.accountId)
            .setPolicy(provider.policyKey)
            .build()

        catalog.findVideoByID(videoId, object : VideoListener() {
            override fun onVideo(video: Video) {
                // The isActive check drops a callback that arrives after cancellation or after an
                // earlier resume, since resuming twice throws.
                if (cont.isActive) cont.resume(Result.success(video))
            }

            override fun onError(error: String) {
                // Lookup errors become a failed Result instead of a thrown exception.
                if (cont.isActive) cont.resume(Result.failure(IllegalStateException(error)))
            }
        })
    }
}
