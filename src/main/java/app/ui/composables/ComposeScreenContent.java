/*
 * Holds the arguments of one composable call and, when invoked with a Composer, repeats it,
 * choosing by kind among SwipeToDismiss, TrackMapView, ErrorLayout, RenderContent,
 * FaqAccordionView and ContentImage. The six Object fields are shared slots whose meaning changes
 * with kind. Each typed constructor fills them in the order its branch in invoke reads them back.
 * Every branch forwards changedFlags with bit 0 set through updateChangedFlags and passes
 * defaultsFlags unchanged.
 */
package app.ui.composables;

import androidx.compose.material.DismissState;
import androidx.compose.material.SwipeToDismissKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.domain.common.model.content.ContentBlock;
import com.alviren.mclaren.domain.common.model.content.TrackLayers;
import com.alviren.mclaren.presentation.shared.faq.FaqAccordionViewKt;
import com.alviren.mclaren.presentation.shared.image.ContentImageKt;
import com.alviren.mclaren.presentation.shared.image.ImageRenderConfig;
import com.alviren.mclaren.presentation.shared.trackmap.TrackMapViewKt;
import com.alviren.mclaren.toolkit.error.AppErrorScreenKt;
import com.alviren.mclaren.toolkit.ui_state.UiStateHolder;
import com.alviren.mclaren.toolkit.ui_state.UiStateHolderSlotKt;

import java.util.Set;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlinx.collections.immutable.ImmutableList;

/**
 * Restart lambdas that call a captured composable again with its arguments, selected by kind.
 */
public final class ComposeScreenContent implements Function2 {

    /**
     * Field names describe slot positions only loosely. For kind 3, modifier holds a Function2,
     * and for kind 4, content holds a String, so read each slot through the cast in the matching
     * branch.
     */
    public final Object content;
    public final Object firstArg;
    public final Object fifthArg;
    public final Object modifier;
    public final Object secondArg;
    public final Object thirdArg;
    public final int defaultsFlags;
    public final int changedFlags;
    public final int kind;

    /**
     * The only constructor that takes kind as a parameter, and the only way to reach kind 0
     * (SwipeToDismiss) or the default branch (ContentImage). Because the slots are typed Object or
     * Function here, a kind that does not match the stored values fails with ClassCastException
     * only when invoke runs.
     */
    public ComposeScreenContent(Object firstArg, Modifier modifier, Object secondArg, Object thirdArg, Function content, Function fifthArg, int changedFlags, int defaultsFlags, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.modifier = modifier;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.content = content;
        this.fifthArg = fifthArg;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    /**
     * Kind 1: content carries the RichText and fifthArg the Function0, matching the order in which
     * TrackMapView receives them.
     */
    public ComposeScreenContent(String firstArg, String secondArg, TrackLayers thirdArg, ContentBlock.RichText content, Function0 fifthArg, Modifier modifier, int changedFlags, int defaultsFlags) {
        kind = 1;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.content = content;
        this.fifthArg = fifthArg;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    /**
     * Kind 2: thirdArg holds a second Modifier, which ErrorLayout takes right after modifier.
     */
    public ComposeScreenContent(Function2 firstArg, String secondArg, Modifier modifier, Modifier thirdArg, Function2 content, String fifthArg, int changedFlags, int defaultsFlags) {
        kind = 2;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.modifier = modifier;
        this.thirdArg = thirdArg;
        this.content = content;
        this.fifthArg = fifthArg;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    /**
     * Kind 3: modifier, secondArg and thirdArg hold the three Function2 slots in that order,
     * fifthArg holds the Function4 and content holds the Function3.
     */
    public ComposeScreenContent(UiStateHolder firstArg, Function2 modifier, Function2 secondArg, Function2 thirdArg, Function4 fifthArg, Function3 content, int changedFlags, int defaultsFlags) {
        kind = 3;
        this.firstArg = firstArg;
        this.modifier = modifier;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fifthArg = fifthArg;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    /**
     * Kind 4: content holds the third String, and thirdArg holds the Function1, which
     * FaqAccordionView takes after the modifier.
     */
    public ComposeScreenContent(String firstArg, String secondArg, String content, ImmutableList fifthArg, Modifier modifier, Function1 thirdArg, int changedFlags, int defaultsFlags) {
        kind = 4;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.content = content;
        this.fifthArg = fifthArg;
        this.modifier = modifier;
        this.thirdArg = thirdArg;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed and discarded; the repeated call uses the stored
        // changedFlags instead.
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                float f = SwipeToDismissKt.a;
                // OR-ing 1 sets bit 0, which ComposableLambdaSet3 passes to shouldExecute as its
                // second argument, so the repeated call carries that bit whatever the original
                // mask held.
                SwipeToDismissKt.SwipeToDismiss((DismissState) firstArg, (Modifier) modifier, (Set) secondArg, (Function1) thirdArg, (Function3) content, (Function3) fifthArg, $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultsFlags);
                return Unit.INSTANCE;
            case 1:
                TrackMapViewKt.TrackMapView((String) firstArg, (String) secondArg, (TrackLayers) thirdArg, (ContentBlock.RichText) content, (Function0) fifthArg, (Modifier) modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultsFlags);
                return Unit.INSTANCE;
            case 2:
                AppErrorScreenKt.ErrorLayout((Function2) firstArg, (String) secondArg, (Modifier) modifier, (Modifier) thirdArg, (Function2) content, (String) fifthArg, $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultsFlags);
                return Unit.INSTANCE;
            case 3:
                UiStateHolderSlotKt.RenderContent((UiStateHolder) firstArg, (Function2) modifier, (Function2) secondArg, (Function2) thirdArg, (Function4) fifthArg, (Function3) content, $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultsFlags);
                return Unit.INSTANCE;
            case 4:
                FaqAccordionViewKt.FaqAccordionView((String) firstArg, (String) secondArg, (String) content, (ImmutableList) fifthArg, (Modifier) modifier, (Function1) thirdArg, $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultsFlags);
                return Unit.INSTANCE;
            // Every kind above 4 lands here. The generic constructor is the only one that can set
            // such a kind, and this branch expects two Strings, an ImageRenderConfig and two
            // Function0 values in the slots.
            default:
                ContentImageKt.ContentImage((String) firstArg, (Modifier) modifier, (String) secondArg, (ImageRenderConfig) thirdArg, (Function0) content, (Function0) fifthArg, $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultsFlags);
                return Unit.INSTANCE;
        }
    }
}
