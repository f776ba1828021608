/*
 * Replays one of three composable calls after a scope restart: paging content with an error, a
 * video player, or a composable lambda taking seven arguments. Each constructor fixes its own
 * variant and its own mapping of parameters onto the target and seven object slots, and invoke
 * casts the slots back using that mapping. The two typed branches set bit 0 before
 * updateChangedFlags, while the lambda branch sets it after.
 */
package app.compose.lambdas2;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.paging.compose.LazyPagingItems;

import com.alviren.mclaren.domain.common.model.VideoSource;
import com.alviren.mclaren.presentation.shared.video.VideoPlayerKt;
import com.alviren.mclaren.toolkit.paging.RenderPagingContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/* Restarts the paging error renderer, the Brightcove player or a composable lambda; the variant selects which one. */
public final class PagingVideoLambda implements Function2 {
    /**
     * Fixed by the constructor used: 0 error renderer, 1 video player, 2 composable lambda, which
     * the default branch handles.
     */
    public final int variant;
    public final Object target;
    /**
     * Slot names do not follow parameter order; for example, the error constructor keeps
     * itemContent in fifthArgument and the modifier in seventhArgument.
     */
    public final Object firstArgument;
    public final Object secondArgument;
    public final Object thirdArgument;
    public final Object fourthArgument;
    public final Object fifthArgument;
    public final Object sixthArgument;
    public final Object seventhArgument;
    /**
     * Captured changed flags; the int given to invoke is only unboxed, never used.
     */
    public final int changed;

    /**
     * Constructor for variant 2, whose seven arguments are forwarded in this order to the lambda.
     */
    public PagingVideoLambda(ComposableLambdaImpl target, Object firstArgument, Object secondArgument,
            Object thirdArgument, Object fourthArgument, Object fifthArgument, Object sixthArgument,
            Object seventhArgument, int changed) {
        variant = 2;
        this.target = target;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
        this.thirdArgument = thirdArgument;
        this.fourthArgument = fourthArgument;
        this.fifthArgument = fifthArgument;
        this.sixthArgument = sixthArgument;
        this.seventhArgument = seventhArgument;
        this.changed = changed;
    }

    /**
     * Error renderer layout: loading and empty content in the third and fourth slots, item content
     * and list state in the fifth and sixth, modifier in the seventh.
     */
    public PagingVideoLambda(LazyPagingItems items, Throwable error, Function3 errorContent, Function4 itemContent,
            LazyListState listState, Function3 loadingContent, Function3 emptyContent, Modifier modifier,
            int changed) {
        variant = 0;
        this.target = items;
        this.firstArgument = error;
        this.secondArgument = errorContent;
        this.fifthArgument = itemContent;
        this.sixthArgument = listState;
        this.thirdArgument = loadingContent;
        this.fourthArgument = emptyContent;
        this.seventhArgument = modifier;
        this.changed = changed;
    }

    /**
     * Player layout: controls in secondArgument, placeholder and progress indicator in the third
     * and fourth slots, tag and event callback in the fifth and sixth.
     */
    public PagingVideoLambda(VideoSource.Brightcove video, String videoId, Function2 placeholder,
            Function2 progressIndicator, Function3 controls, Modifier modifier, String tag, Function1 onPlayerEvent,
            int changed) {
        variant = 1;
        this.target = video;
        this.firstArgument = videoId;
        this.thirdArgument = placeholder;
        this.fourthArgument = progressIndicator;
        this.secondArgument = controls;
        this.seventhArgument = modifier;
        this.fifthArgument = tag;
        this.sixthArgument = onPlayerEvent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    LazyPagingItems items = (LazyPagingItems) this.target;
                    Throwable error = (Throwable) this.firstArgument;
                    Function3 errorContent = (Function3) this.secondArgument;
                    Function4 itemContent = (Function4) this.fifthArgument;
                    LazyListState listState = (LazyListState) this.sixthArgument;
                    Function3 loadingContent = (Function3) this.thirdArgument;
                    Function3 emptyContent = (Function3) this.fourthArgument;
                    Modifier modifier = (Modifier) this.seventhArgument;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Gathers the scattered slots back into the callee's parameter order; bit 0 is
                    // set before updateChangedFlags, so a captured 2 is passed in as 3.
                    RenderPagingContentKt.RenderPagingContentWithError(items, error, errorContent, itemContent,
                            listState, loadingContent, emptyContent, modifier, composer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    VideoSource.Brightcove video = (VideoSource.Brightcove) this.target;
                    String videoId = (String) this.firstArgument;
                    Function2 placeholder = (Function2) this.thirdArgument;
                    Function2 progressIndicator = (Function2) this.fourthArgument;
                    Function3 controls = (Function3) this.secondArgument;
                    Modifier modifier = (Modifier) this.seventhArgument;
                    String tag = (String) this.fifthArgument;
                    Function1 onPlayerEvent = (Function1) this.sixthArgument;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The same reordering for the player, with the video source from target and
                    // the id from firstArgument.
                    VideoPlayerKt.BrightcoveVideoPlayer(video, videoId, placeholder, progressIndicator, controls,
                            modifier, tag, onPlayerEvent, composer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.target;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Bit 0 is set after updateChangedFlags here, so the flags passed to the
                    // lambda are odd whatever updateChangedFlags returns for the captured value.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed) | 1;
                    // Passes the seven slots in field order, which matches the order of the
                    // variant 2 constructor's parameters.
                    lambda.invoke(this.firstArgument, this.secondArgument, this.thirdArgument, this.fourthArgument,
                            this.fifthArgument, this.sixthArgument, this.seventhArgument, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
