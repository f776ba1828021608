/*
 * Restarts one of five composables when Compose recomposes a scope. Each constructor fills four
 * generic object slots, a boolean and the caller's changed flags, and records a kind that tells
 * invoke how to cast the slots and which function to call. invoke ignores the incoming int, sets
 * the force bit on the saved flags, and forwards the slots, the boolean and the same composer to
 * the chosen target. The slot order each constructor uses must match the casts in its branch.
 */
package app.zalbetec;

import android.app.Activity;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import com.alviren.mclaren.domain.feed.model.HeroCardDisplayState;
import com.alviren.mclaren.domain.zalbetec.model.SessionStateType;
import com.alviren.mclaren.domain.toolkit.video.VideoPlayerManager;
import com.alviren.mclaren.presentation.features.home.HomeScreenKt;
import com.alviren.mclaren.presentation.features.race_centre.NewCommentaryUpdateKt;
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecTab;
import com.alviren.mclaren.presentation.features.race_centre.components.header.SessionSelectorKt;
import com.alviren.mclaren.toolkit.video.VideoPlayerViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.SharedFlow;

public final class ScreenContentWrapper implements Function2 {
    /**
     * Passed to every target, but at a different argument position per kind: fifth for the
     * commentary update, third for the selector button, fourth for the player and tooltip, and
     * second for the sticky header.
     */
    public final boolean enabled;
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object third;
    // Selects which composable is restarted by invoke.
    public final int kind;
    /**
     * The caller's changed flags for the restarted call; invoke ORs in 1 before passing them on.
     */
    public final int changedFlags;

    /**
     * Kind 0: the box scope, flow, tab and list state fill slots one to four in that order.
     */
    public ScreenContentWrapper(BoxScope boxScope, SharedFlow sharedFlow, ZalbeTecTab zalbeTecTab, LazyListState lazyListState, boolean enabled, int changedFlags) {
        this.kind = 0;
        this.first = boxScope;
        this.second = sharedFlow;
        this.third = zalbeTecTab;
        this.fourth = lazyListState;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 4, which invoke handles in its default branch. The hero card state goes into slot two,
     * the callback into slot three and the list state into slot four, matching the casts there.
     */
    public ScreenContentWrapper(BoxScope boxScope, boolean enabled, HeroCardDisplayState heroCardDisplayState, LazyListState lazyListState, Function1 function1, int changedFlags) {
        this.kind = 4;
        this.first = boxScope;
        this.enabled = enabled;
        this.second = heroCardDisplayState;
        this.fourth = lazyListState;
        this.third = function1;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 1: the label, session state type, callback and modifier fill slots one to four.
     */
    public ScreenContentWrapper(String label, SessionStateType sessionStateType, boolean enabled, Function0 function0, Modifier modifier, int changedFlags) {
        this.kind = 1;
        this.first = label;
        this.second = sessionStateType;
        this.enabled = enabled;
        this.third = function0;
        this.fourth = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Takes the kind from the caller, so the slots must already hold the types that branch casts
     * to; a mismatch surfaces as ClassCastException only when invoke runs. Kinds 2 and 3 can only
     * be reached through this constructor.
     */
    public ScreenContentWrapper(Object first, Object second, Object third, boolean enabled, Object fourth, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.enabled = enabled;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every field is read once into a local before the switch. The second argument is unboxed
        // but otherwise unused, since the restart passes the saved flags instead.
        int currentKind = this.kind;
        int flags = this.changedFlags;
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (currentKind) {
            case 0:
                BoxScope boxScope = (BoxScope) firstValue;
                SharedFlow sharedFlow = (SharedFlow) secondValue;
                ZalbeTecTab zalbeTecTab = (ZalbeTecTab) thirdValue;
                LazyListState lazyListState = (LazyListState) fourthValue;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // ORing in 1 sets bit 0, the force bit in Compose's changed-flags convention, so
                // the restarted call runs its body instead of skipping; for example, saved flags 4
                // become 5 before updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                boolean commentaryEnabled = this.enabled;
                NewCommentaryUpdateKt.NewCommentaryUpdate(boxScope, sharedFlow, zalbeTecTab, lazyListState, commentaryEnabled, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                String label = (String) firstValue;
                SessionStateType sessionStateType = (SessionStateType) secondValue;
                Function0 function0 = (Function0) thirdValue;
                Modifier modifier = (Modifier) fourthValue;
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                float iconSize = SessionSelectorKt.iconSize;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                boolean selectorEnabled = this.enabled;
                SessionSelectorKt.selectorButton(label, sessionStateType, selectorEnabled, function0, modifier, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                String source = (String) firstValue;
                VideoPlayerManager videoPlayerManager = (VideoPlayerManager) secondValue;
                Activity activity = (Activity) thirdValue;
                Modifier modifier2 = (Modifier) fourthValue;
                Composer composer3 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                boolean playerEnabled = this.enabled;
                VideoPlayerViewKt.inlinePlayerView(source, videoPlayerManager, activity, playerEnabled, modifier2, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) firstValue;
                BasicTooltipState basicTooltipState = (BasicTooltipState) secondValue;
                CoroutineScope coroutineScope = (CoroutineScope) thirdValue;
                Function2 function2 = (Function2) fourthValue;
                Composer composer4 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                boolean tooltipEnabled = this.enabled;
                // BasicTooltipKt.a receives the four slots, with the boolean in fourth place.
                BasicTooltipKt.a(popupPositionProvider, basicTooltipState, coroutineScope, tooltipEnabled, function2, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            // Reached by kind 4 and by any value outside 0 to 3 given to the general constructor.
            default:
                BoxScope boxScope2 = (BoxScope) firstValue;
                HeroCardDisplayState heroCardDisplayState = (HeroCardDisplayState) secondValue;
                LazyListState lazyListState2 = (LazyListState) fourthValue;
                Function1 function1 = (Function1) thirdValue;
                Composer composer5 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                boolean headerEnabled = this.enabled;
                HomeScreenKt.HomeScreenStickyHeader(boxScope2, headerEnabled, heroCardDisplayState, lazyListState2, function1, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
        }
    }
}
