/*
 * Drives Brightcove video views for the domain VideoPlayerManager. Views are created and kept in
 * the registry per video id, with inline and fullscreen views held apart, and catalog videos are
 * loaded into them. Player callbacks and direct commands both go through applyAndEmit, which first
 * updates the per-id state store and then pushes the event to one shared flow. Fullscreen uses a
 * second view: enterFullscreen pauses the inline view and loads the video into the fullscreen view
 * at the carried position, and exitFullscreen drops that view and seeks the inline one. A view
 * must be registered before loadVideo or either fullscreen call, or they return
 * PlayerNotInitialized.
 */
package com.alviren.mclaren.data.toolkit.video

import android.content.Context
import com.brightcove.player.event.EventType
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.alviren.mclaren.data.toolkit.video.model.VideoError
import com.alviren.mclaren.data.toolkit.video.model.toDomainResult
import com.alviren.mclaren.data.toolkit.video.utils.BrightcoveCatalogLoader
import com.alviren.mclaren.domain.toolkit.video.PlayerRegistry
import com.alviren.mclaren.domain.toolkit.video.PlayerStateStore
import com.alviren.mclaren.domain.toolkit.video.VideoPlayerManager
import com.alviren.mclaren.domain.toolkit.video.model.PlayerState
import com.alviren.mclaren.domain.toolkit.video.model.VideoConfig
import com.alviren.mclaren.domain.toolkit.video.model.VideoEvent
import com.alviren.mclaren.domain.toolkit.video.model.VideoPlayerResult
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import org.koin.core.annotation.Single
import java.util.Collections
import java.util.WeakHashMap

@Single(binds = [VideoPlayerManager::class])
internal class BrightcovePlayerManagerImpl(
    private val catalogLoader: BrightcoveCatalogLoader,
    private val registry: PlayerRegistry<BrightcoveExoPlayerVideoView>,
    private val stateStore: PlayerStateStore
) : VideoPlayerManager {

    /**
     * With replay 0, an event sent while nobody collects is lost. tryEmit drops an event only when
     * a slow collector has left all 64 buffer slots full.
     */
    private val eventFlow = MutableSharedFlow<VideoEvent>(
        replay = 0,
        extraBufferCapacity = 64
    )

    /**
     * Views that already carry this class's listeners. Weak keys let a view be collected without
     * being removed here, and the synchronized wrapper guards add calls from several threads.
     */
    private val attachedViews: MutableSet<BrightcoveExoPlayerVideoView> =
        Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    /**
     * The store is updated before the emit, so it keeps the change even when tryEmit drops the
     * event.
     */
    private fun applyAndEmit(videoId: String, event: VideoEvent) {
        stateStore.apply(videoId, event)
        eventFlow.tryEmit(event)
    }

    /**
     * A view gets one set of listeners on its emitter; later calls for the same view add none.
     */
    private fun attachEventListeners(view: BrightcoveExoPlayerVideoView, videoId: String) {
        // Listeners capture the videoId of the first call, so a view later used under another id
        // keeps reporting the first one.
        if (!attachedViews.add(view)) return
        val eventEmitter = view.eventEmitter
        eventEmitter.on(EventType.PLAY) { applyAndEmit(videoId, VideoEvent.Playing(videoId)) }
        eventEmitter.on(EventType.PAUSE) { applyAndEmit(videoId, VideoEvent.Paused(videoId)) }
        eventEmitter.on(EventType.COMPLETED) { applyAndEmit(videoId, VideoEvent.Ended(videoId)) }
        // Entering or leaving fullscreen is reported with the view's position at that moment.
        eventEmitter.on(EventType.ENTER_FULL_SCREEN) {
            applyAndEmit(videoId, VideoEvent.FullscreenRequested(videoId, view.currentPositionLong))
        }
        eventEmitter.on(EventType.EXIT_FULL_SCREEN) {
            applyAndEmit(videoId, VideoEvent.FullscreenExited(videoId, view.currentPositionLong))
        }
        eventEmitter.on(EventType.DID_EXIT_FULL_SCREEN) { applyAndEmit(videoId, VideoEvent.FullScreenExitCompleted) }
        // Every player error reaches collectors with the same fixed message.
        eventEmitter.on(EventType.ERROR) { applyAndEmit(videoId, VideoEvent.Error(videoId, "Playback error")) }
    }

    private fun startFullscreen(
        view: BrightcoveExoPlayerVideoView,
        video: Video,
        videoId: String,
        startPosition: Long
    ) {
        // Listeners go on before ENTER_FULL_SCREEN is emitted below, so that emit reaches them
        // even on a view's first use.
        attachEventListeners(view, videoId)
        view.add(video)
        view.start()
        // A zero or negative position skips the seek.
        if (startPosition > 0) view.seekTo(startPosition)
        // This runs the ENTER_FULL_SCREEN listener attached above, which reports the fullscreen
        // view's position.
        view.eventEmitter.emit(EventType.ENTER_FULL_SCREEN)

        // The layout request runs on a later pass of the view's message queue, after the calls
        // above.
        view.post(Runnable { view.requestLayout() })
        // A Playing event is sent here whatever the player's own callbacks do. If the store or the
        // emit throws, the failure goes out only as an Error event on the flow.
        runCatching {
            applyAndEmit(videoId, VideoEvent.Playing(videoId))
        }.onFailure { error ->
            val message = if (error is TimeoutCancellationException) {
                "Fullscreen setup timeout: ${error.message}"
            } else {
                "Fullscreen setup failed: ${error.message}"
            }
            eventFlow.tryEmit(VideoEvent.Error(videoId, message))
        }
    }

    /**
     * Throws ClassCastException when context is not an Android Context. With
     * BrightcovePlayerRegistry, this replaces any fullscreen view held for the id without stopping
     * it.
     */
    override fun createFullscreenPlayerView(videoId: String, context: Any): Any {
        val ctx = context as Context
        val view = BrightcoveExoPlayerVideoView(ctx)
        view.finishInitialization()

        val controller = BrightcoveMediaController(view)
        view.setMediaController(controller)
        controller.show()

        registry.put(videoId, view, true)
        return view
    }

    /**
     * Returns the view from the one-argument registry lookup when there is one, so repeated calls
     * share a view and context goes unused. Only a newly built view is stored, with fullscreen
     * false.
     */
    override fun getInlinePlayerView(videoId: String, context: Any): Any {
        val existing = registry.get(videoId)
        if (existing != null) return existing

        val ctx = context as Context
        val view = BrightcoveExoPlayerVideoView(ctx)
        view.finishInitialization()

        val controller = BrightcoveMediaController(view)
        view.setMediaController(controller)
        controller.show()

        registry.put(videoId, view, false)
        return view
    }

    /**
     * Returns Success whenever a view is found and nothing throws, even if the catalog load fails;
     * that failure reaches callers only as an Error event. On success the order is add, attach,
     * seek, optional start, then ENTER_FULL_SCREEN for fullscreen configs, so the new listeners
     * catch it.
     */
    override suspend fun loadVideo(config: VideoConfig): VideoPlayerResult {
        val videoId = config.videoId
        return try {
            val view = registry.get(videoId, config.fullscreen)
                ?: return toDomainResult(VideoError.PlayerNotInitialized(videoId))

            catalogLoader.loadVideo(view, videoId).onSuccess { video ->
                view.add(video)
                attachEventListeners(view, videoId)
                if (config.startPosition > 0) view.seekTo(config.startPosition)
                if (config.autoPlay) view.start()
                if (config.fullscreen) {
                    view.eventEmitter.emit(EventType.ENTER_FULL_SCREEN)
                }
                stateStore.apply(videoId, VideoEvent.Loaded(videoId))
                eventFlow.tryEmit(VideoEvent.Loaded(videoId))
            }.onFailure { error ->
                eventFlow.tryEmit(VideoEvent.Error(videoId, error.message ?: "Unknown error"))
            }

            VideoPlayerResult.Success
        } catch (t: Throwable) {
            toDomainResult(VideoError.OperationFailed(videoId, "load", t.message ?: "unknown"))
        }
    }

    /**
     * The state change and Playing event happen even when no view is registered for the id,
     * because the safe call only skips start.
     */
    override suspend fun play(videoId: String): VideoPlayerResult {
        return try {
            registry.get(videoId)?.start()
            applyAndEmit(videoId, VideoEvent.Playing(videoId))
            VideoPlayerResult.Success
        } catch (t: Throwable) {
            toDomainResult(VideoError.OperationFailed(videoId, "play", t.message ?: "unknown"))
        }
    }

    /**
     * As with play, Paused is recorded even when no view exists for the id.
     */
    override suspend fun pause(videoId: String): VideoPlayerResult {
        return try {
            registry.get(videoId)?.pause()
            applyAndEmit(videoId, VideoEvent.Paused(videoId))
            VideoPlayerResult.Success
        } catch (t: Throwable) {
            toDomainResult(VideoError.OperationFailed(videoId, "pause", t.message ?: "unknown"))
        }
    }

    /**
     * Each removal stops its view's playback when one exists. The store entry is cleared only if
     * allReleased finds the id in neither map, which fails if another thread registered a view in
     * between.
     */
    override suspend fun release(videoId: String): VideoPlayerResult {
        return try {
            registry.remove(videoId, false)
            registry.remove(videoId, true)
            if (registry.allReleased(videoId)) {
                stateStore.remove(videoId)
            }
            VideoPlayerResult.Success
        } catch (t: Throwable) {
            toDomainResult(VideoError.OperationFailed(videoId, "release", t.message ?: "unknown"))
        }
    }

    /**
     * Example: an inline view at 8000 with caller position 5000 uses 8000, while an inline view at
     * 0 uses 5000. startFullscreen always starts playback, so when playing is false the fullscreen
     * view is paused right after, and collectors see FullscreenRequested and Playing, then Paused.
     */
    override suspend fun enterFullscreen(
        videoId: String,
        position: Long,
        playing: Boolean
    ): VideoPlayerResult {
        return try {
            val inlineView = registry.get(videoId)
                ?: return toDomainResult(VideoError.PlayerNotInitialized(videoId))
            val fullView = registry.get(videoId, true)
                ?: return toDomainResult(VideoError.PlayerNotInitialized(videoId))

            // The inline player's own position wins over the caller's when it is known
            val pos = inlineView.currentPositionLong.takeIf { it > 0 } ?: position
            inlineView.pause()

            // The position is handed to the store before the catalog load, so it is recorded even
            // when the load fails.
            stateStore.apply(videoId, VideoEvent.PositionChanged(videoId, pos))

            // A failed load both emits an Error event and returns LoadFailed, and the inline view
            // stays paused.
            catalogLoader.loadVideo(fullView, videoId).fold(
                onSuccess = { video ->
                    startFullscreen(fullView, video, videoId, pos)
                    if (!playing) {
                        fullView.pause()
                        applyAndEmit(videoId, VideoEvent.Paused(videoId))
                    }
                    VideoPlayerResult.Success
                },
                onFailure = { error ->
                    eventFlow.tryEmit(VideoEvent.Error(videoId, error.message ?: "Catalog load failed"))
                    toDomainResult(VideoError.LoadFailed(videoId, error.message.orEmpty()))
                }
            )
        } catch (t: Throwable) {
            toDomainResult(VideoError.OperationFailed(videoId, "enterFullscreen", t.message ?: "unknown"))
        }
    }

    /**
     * The fullscreen view's position wins when it is above zero; otherwise, or with no fullscreen
     * view, the caller's position is used. The fullscreen view is removed and stopped before the
     * inline view is seeked, and the inline view starts only when playing is true.
     */
    override suspend fun exitFullscreen(
        videoId: String,
        position: Long,
        playing: Boolean
    ): VideoPlayerResult {
        return try {
            val inlineView = registry.get(videoId)
                ?: return toDomainResult(VideoError.PlayerNotInitialized(videoId))
            val fullView = registry.get(videoId, true)
            val pos = fullView?.currentPositionLong?.takeIf { it > 0 } ?: position

            registry.remove(videoId, true)

            if (pos > 0) inlineView.seekTo(pos)
            if (playing) inlineView.start()

            inlineView.post(Runnable {
                inlineView.requestLayout()
            })

            stateStore.apply(videoId, VideoEvent.PositionChanged(videoId, pos))
            // The EXIT_FULL_SCREEN listener on the inline view reports the inline view's position.
            inlineView.eventEmitter.emit(EventType.EXIT_FULL_SCREEN)
            // Sent whatever happens above, so collectors get the final play state even if the
            // inline view has no listeners.
            applyAndEmit(videoId, if (playing) VideoEvent.Playing(videoId) else VideoEvent.Paused(videoId))
            VideoPlayerResult.Success
        } catch (t: Throwable) {
            toDomainResult(VideoError.OperationFailed(videoId, "exitFullscreen", t.message ?: "unknown"))
        }
    }

    /**
     * Zero when no view is registered for this id and mode.
     */
    override fun getCurrentPosition(videoId: String, fullscreen: Boolean): Long {
        return registry.get(videoId, fullscreen)?.currentPositionLong ?: 0L
    }

    /**
     * Emits the stored state once, or nothing if there is none, then completes; later changes are
     * not followed.
     */
    override fun observeState(videoId: String): Flow<PlayerState> = flow {
        stateStore.get(videoId)?.let { emit(it) }
    }

    /**
     * New collectors get only the events sent after they subscribe.
     */
    override fun observeEvents(): Flow<VideoEvent> = eventFlow.asSharedFlow()

    /**
     * Does nothing without a fullscreen view. The work runs later on the view's queue, and the
     * once listener calls onCollapseClick on the first EXIT_FULL_SCREEN from this view only. Each
     * call adds another such listener.
     */
    override fun refreshFullscreenMediaController(videoId: String, onCollapseClick: () -> Unit) {
        val view = registry.get(videoId, true) ?: return
        view.post(Runnable {
            val controller = BrightcoveMediaController(view)
            view.setMediaController(controller)
            controller.show()
            view.eventEmitter.once(EventType.EXIT_FULL_SCREEN) { onCollapseClick() }
        })
    }
}
