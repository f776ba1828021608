/*
 * Restarts one of four screen-level composables with captured arguments, so Compose can call it
 * again by itself. Each of the four constructors fixes kind to a different value (0 video player,
 * 1 header view, 2 app nav host, 3 promo banner) and stores its typed arguments in the same
 * Object-typed fields; invoke casts each field back to the type its kind put there and passes the
 * values on with adjusted changed flags and the untouched changed2. Because a field's type depends
 * on kind, a constructor and its invoke branch must agree on what each field holds, or the cast
 * fails with ClassCastException when invoke runs.
 */
package app.ui.composables3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextStyle;
import androidx.navigation.NavHostController;

import com.alviren.mclaren.domain.common.model.VideoSource;
import com.alviren.mclaren.presentation.shared.promobanner.PromoBannerConfig;
import com.alviren.mclaren.presentation.shared.promobanner.PromoBannerKt;
import com.alviren.mclaren.presentation.shared.video.VideoPlayerKt;
import com.alviren.mclaren.toolkit.header.HeaderViewKt;
import com.alviren.mclaren.toolkit.navigation.AppNavHostKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.collections.immutable.ImmutableList;

public final class ScreenComponentLambda implements Function2 {
    /**
     * Set only by the constructors, to 0, 1, 2 or 3, and never changed; it alone decides how the
     * other fields are read.
     */
    public final int kind;
    /**
     * Holds a VideoSource for kind 0, a Painter for kind 1, any Object for kind 2 (passed on
     * without a cast) and a PromoBannerConfig for kind 3.
     */
    public final Object value;
    public final Modifier modifier;
    /**
     * A String in kinds 0, 1 and 3, but the NavHostController in kind 2.
     */
    public final Object label;
    /**
     * A String except in kind 2, where it holds the ImmutableList given to AppNavHost.
     */
    public final Object subtitle;
    public final Object caption;
    /**
     * contentA, contentB and contentC hold composable slots in kinds 0 and 3, the header's text,
     * second Painter and TextStyle in kind 1, and Function1 handlers in kind 2.
     */
    public final Object contentA;
    public final Object contentB;
    public final Object contentC;
    /**
     * Typed as the common Function supertype because it holds a Function1 in kinds 0 and 2 and a
     * Function0 in kinds 1 and 3.
     */
    public final Function callback;
    public final int changed;
    public final int changed2;

    /**
     * Kind 0 constructor; its argument order matches the VideoPlayer call in invoke, so every
     * field lands in the slot of the same name.
     */
    public ScreenComponentLambda(VideoSource value, Modifier modifier, String label, String subtitle, String caption, Function2 contentA, Function2 contentB, Function3 contentC, Function1 callback, int changed, int changed2) {
        this.kind = 0;
        this.value = value;
        this.modifier = modifier;
        this.label = label;
        this.subtitle = subtitle;
        this.caption = caption;
        this.contentA = contentA;
        this.contentB = contentB;
        this.contentC = contentC;
        this.callback = callback;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Kind 3 constructor; the first Function0 is kept in contentB and the second in callback, and
     * invoke passes them to PromoBanner in that same order, so swapping either side swaps the two
     * actions.
     */
    public ScreenComponentLambda(PromoBannerConfig value, String label, String subtitle, String caption, Function0 contentB, Function0 callback, Function2 contentA, Modifier modifier, Function3 contentC, int changed, int changed2) {
        this.kind = 3;
        this.value = value;
        this.label = label;
        this.subtitle = subtitle;
        this.caption = caption;
        this.contentB = contentB;
        this.callback = callback;
        this.contentA = contentA;
        this.modifier = modifier;
        this.contentC = contentC;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Kind 2 constructor; label carries the NavHostController and subtitle the list, so these
     * fields hold no text here.
     */
    public ScreenComponentLambda(Object value, NavHostController label, Function1 callback, Modifier modifier, ImmutableList subtitle, Function1 caption, Function1 contentA, Function1 contentB, Function1 contentC, int changed, int changed2) {
        this.kind = 2;
        this.value = value;
        this.label = label;
        this.callback = callback;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.caption = caption;
        this.contentA = contentA;
        this.contentB = contentB;
        this.contentC = contentC;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Kind 1 constructor; value receives the first Painter and contentB the second, matching the
     * HeaderView argument order.
     */
    public ScreenComponentLambda(String label, String subtitle, Modifier modifier, String caption, Painter value, String contentA, Painter contentB, TextStyle contentC, Function0 callback, int changed, int changed2) {
        this.kind = 1;
        this.label = label;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.caption = caption;
        this.value = value;
        this.contentA = contentA;
        this.contentB = contentB;
        this.contentC = contentC;
        this.callback = callback;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                VideoSource videoSource = (VideoSource)value;
                String labelText = (String)label;
                String subtitleText = (String)subtitle;
                String captionText = (String)caption;
                Function2 firstContent = (Function2)contentA;
                Function2 secondContent = (Function2)contentB;
                Function3 thirdContent = (Function3)contentC;
                Function1 onEvent = (Function1)callback;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // Bit 0 of the captured flags is set first, so a captured 0 reaches
                // updateChangedFlags as 1.
                int updated = changed | 1;
                int finalChanged = RecomposeScopeImplKt.updateChangedFlags(updated);
                // The argument order repeats the kind 0 constructor's order, with the adjusted
                // flags and changed2 appended.
                VideoPlayerKt.VideoPlayer(
                        videoSource,
                        this.modifier,
                        labelText,
                        subtitleText,
                        captionText,
                        firstContent,
                        secondContent,
                        thirdContent,
                        onEvent,
                        composer,
                        finalChanged,
                        changed2
                );
                return Unit.INSTANCE;
            }
            case 1: {
                String labelText = (String)label;
                String subtitleText = (String)subtitle;
                String captionText = (String)caption;
                Painter painter = (Painter)value;
                String contentText = (String)contentA;
                Painter secondPainter = (Painter)contentB;
                TextStyle textStyle = (TextStyle)contentC;
                Function0 onClick = (Function0)callback;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                int updated = changed | 1;
                int finalChanged = RecomposeScopeImplKt.updateChangedFlags(updated);
                HeaderViewKt.HeaderView(
                        labelText,
                        subtitleText,
                        this.modifier,
                        captionText,
                        painter,
                        contentText,
                        secondPainter,
                        textStyle,
                        onClick,
                        composer,
                        finalChanged,
                        changed2
                );
                return Unit.INSTANCE;
            }
            case 2: {
                NavHostController navHostController = (NavHostController)label;
                Function1 onEvent = (Function1)callback;
                ImmutableList items = (ImmutableList)subtitle;
                Function1 firstHandler = (Function1)caption;
                Function1 secondHandler = (Function1)contentA;
                Function1 thirdHandler = (Function1)contentB;
                Function1 fourthHandler = (Function1)contentC;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                int updated = changed | 1;
                int finalChanged = RecomposeScopeImplKt.updateChangedFlags(updated);
                // value is forwarded as a plain Object with no cast, so kind 2 cannot fail on it.
                AppNavHostKt.AppNavHost(
                        this.value,
                        navHostController,
                        onEvent,
                        this.modifier,
                        items,
                        firstHandler,
                        secondHandler,
                        thirdHandler,
                        fourthHandler,
                        composer,
                        finalChanged,
                        changed2
                );
                return Unit.INSTANCE;
            }
            // Only kind 3 can reach here, since the four constructors set no kind other than 0 to
            // 3.
            default: {
                PromoBannerConfig promoBannerConfig = (PromoBannerConfig)value;
                String labelText = (String)label;
                String subtitleText = (String)subtitle;
                String captionText = (String)caption;
                Function0 firstAction = (Function0)contentB;
                Function0 secondAction = (Function0)callback;
                Function2 firstContent = (Function2)contentA;
                Function3 thirdContent = (Function3)contentC;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                int updated = changed | 1;
                int finalChanged = RecomposeScopeImplKt.updateChangedFlags(updated);
                // The arguments follow the kind 3 constructor's order, with contentB before
                // callback as the two actions.
                PromoBannerKt.PromoBanner(
                        promoBannerConfig,
                        labelText,
                        subtitleText,
                        captionText,
                        firstAction,
                        secondAction,
                        firstContent,
                        this.modifier,
                        thirdContent,
                        composer,
                        finalChanged,
                        changed2
                );
                return Unit.INSTANCE;
            }
        }
    }
}
