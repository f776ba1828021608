/*
 * Holds the arguments of one composable call so that Compose can run that call again when its
 * scope is recomposed. Each constructor files its arguments into the same object and boolean slots
 * in its own order and records a kind number. invoke casts the slots back by that kind and calls
 * the matching composable. The changed and defaultMask words are replayed with bit 0 of changed
 * set, so the target runs again instead of skipping. The first constructor serves kinds 0 to 3 and
 * takes the kind as an argument; every other constructor fixes its own kind from 4 to 9.
 */
package app.ui.composables;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.CheckboxColors;
import androidx.compose.material.CheckboxKt;
import androidx.compose.material.IconButtonKt;
import androidx.compose.material.RadioButtonColors;
import androidx.compose.material.RadioButtonKt;
import androidx.compose.material.SwitchColors;
import androidx.compose.material.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.paging.compose.LazyPagingItems;

import com.alviren.mclaren.domain.common.model.content.TrackLayers;
import com.alviren.mclaren.domain.feed.model.FeedItem;
import com.alviren.mclaren.domain.feed.model.FocusedCarouselState;
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSession;
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSessionState;
import com.alviren.mclaren.presentation.features.home.HomeScreenKt;
import com.alviren.mclaren.presentation.features.race_centre.components.header.live.LiveHeaderContentKt;
import com.alviren.mclaren.presentation.features.race_centre.components.header.review.ReviewHeaderContentKt;
import com.alviren.mclaren.presentation.feed.EngagementBarKt;
import com.alviren.mclaren.presentation.feed.article.ArticleCardKt;
import com.alviren.mclaren.presentation.shared.trackmap.TrackMapFilterChipsKt;

import dev.chrisbanes.haze.HazeState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda shared by several composables; {@code kind} selects which composable is
 * invoked again with the captured arguments.
 */
public final class ComponentContentLambda implements Function2 {
    /**
     * Selects the branch in invoke; values 0 to 8 have their own case, and anything else,
     * including the 9 set by the paging constructor, falls to the HomeScreen branch.
     */
    public final int kind;
    /**
     * First boolean argument of the target; for kinds 0 to 3 it is the checked or selected state,
     * which leads the call.
     */
    public final boolean flag;
    /**
     * The Object slots are untyped because their content depends on kind: callbackArg holds a
     * callback for kinds 0-3, 5 and 6, the track layers for kind 4 and a string for kinds 7 and 8.
     * invoke must cast it by the same mapping the constructor used, or a ClassCastException
     * follows.
     */
    public final Object callbackArg;
    /**
     * Holds a Modifier for every kind except 7 and 8, where it carries the session state.
     */
    public final Object modifierArg;
    public final boolean flag1;
    /**
     * Interaction source for kinds 0-3, first action for kind 4, first string for kind 5, article
     * for kind 6, session for kinds 7 and 8, and paging items for kind 9.
     */
    public final Object sourceArg;
    /**
     * Colors for kinds 0, 2 and 3, icon content for 1, second action for 4, second string for 5
     * and 7, second callback for 6, haze state for 8 and carousel state for 9.
     */
    public final Object extraArg;
    /**
     * Changed flags the target received on its original call; invoke sets bit 0 before replaying
     * them.
     */
    public final int changed;
    /**
     * Bitmask of parameters left at their default values, replayed unchanged so the target
     * recomputes the same defaults.
     */
    public final int defaultMask;

    /**
     * Generic form for kinds 0 to 3: checked and enabled become flag and flag1. callback is a
     * Function1 for kinds 0, 1 and 3 but a Function0 for kind 2, and extra is a colors object, or
     * icon content for kind 1.
     */
    public ComponentContentLambda(int changed, int defaultMask, int kind, MutableInteractionSource interactionSource, Modifier modifier, Object extra, Function callback, boolean checked, boolean enabled) {
        this.kind = kind;
        this.flag = checked;
        this.callbackArg = callback;
        this.modifierArg = modifier;
        this.flag1 = enabled;
        this.sourceArg = interactionSource;
        this.extraArg = extra;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Kind 9 captures the paging items, and invoke sends them to HomeScreen through the default
     * branch.
     */
    public ComponentContentLambda(LazyPagingItems items, Modifier modifier, Function1 callback, boolean flag, boolean flag1, FocusedCarouselState carouselState, int changed, int defaultMask) {
        this.kind = 9;
        this.sourceArg = items;
        this.modifierArg = modifier;
        this.callbackArg = callback;
        this.flag = flag;
        this.flag1 = flag1;
        this.extraArg = carouselState;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Kind 4 stores the track layers in callbackArg and the two actions in sourceArg and extraArg,
     * in the order invoke passes them to TrackMapFilterChips.
     */
    public ComponentContentLambda(TrackLayers trackLayers, boolean flag, boolean flag1, Function0 action, Function0 action1, Modifier modifier, int changed, int defaultMask) {
        this.kind = 4;
        this.callbackArg = trackLayers;
        this.flag = flag;
        this.flag1 = flag1;
        this.sourceArg = action;
        this.extraArg = action1;
        this.modifierArg = modifier;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Kind 6 keeps the article in sourceArg and the two Function1 callbacks in callbackArg and
     * extraArg; the first is passed ahead of the second.
     */
    public ComponentContentLambda(FeedItem.Article article, Function1 callback, Function1 callback1, Modifier modifier, boolean flag, boolean flag1, int changed, int defaultMask) {
        this.kind = 6;
        this.sourceArg = article;
        this.callbackArg = callback;
        this.extraArg = callback1;
        this.modifierArg = modifier;
        this.flag = flag;
        this.flag1 = flag1;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Kind 7 puts the session state in modifierArg even though it is no Modifier, and invoke reads
     * it back from there.
     */
    public ComponentContentLambda(String text, ZalbeTecSessionState sessionState, ZalbeTecSession session, String text1, boolean flag, boolean flag1, int changed, int defaultMask) {
        this.kind = 7;
        this.callbackArg = text;
        this.modifierArg = sessionState;
        this.sourceArg = session;
        this.extraArg = text1;
        this.flag = flag;
        this.flag1 = flag1;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Kind 8 uses the same layout as kind 7, except that extraArg carries the haze state in place
     * of a second string.
     */
    public ComponentContentLambda(String text, ZalbeTecSessionState sessionState, ZalbeTecSession session, boolean flag, HazeState hazeState, boolean flag1, int changed, int defaultMask) {
        this.kind = 8;
        this.callbackArg = text;
        this.modifierArg = sessionState;
        this.sourceArg = session;
        this.flag = flag;
        this.extraArg = hazeState;
        this.flag1 = flag1;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Kind 5 puts the two strings into sourceArg and extraArg and the callback into callbackArg.
     */
    public ComponentContentLambda(String text, String text1, boolean flag, Modifier modifier, boolean flag1, Function1 callback, int changed, int defaultMask) {
        this.kind = 5;
        this.sourceArg = text;
        this.extraArg = text1;
        this.flag = flag;
        this.modifierArg = modifier;
        this.flag1 = flag1;
        this.callbackArg = callback;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        int changedFlags = this.changed;
        Object extraArg = this.extraArg;
        Object callbackArg = this.callbackArg;
        Object modifierArg = this.modifierArg;
        Object sourceArg = this.sourceArg;
        // Dispatch goes by kind alone and the slots are cast without checks, so a kind that
        // doesn't match the constructor used would fail with a ClassCastException.
        switch (kind) {
            case 0:
                {
                    Function1 function = (Function1) callbackArg;
                    Modifier modifier = (Modifier) modifierArg;
                    MutableInteractionSource source = (MutableInteractionSource) sourceArg;
                    CheckboxColors colors = (CheckboxColors) extraArg;
                    Composer composer2 = (Composer) composer;
                    ((Integer) changed).intValue();
                    float dimension = CheckboxKt.a;
                    // OR-ing in 1 sets bit 0, which the Compose runtime reads as a forced
                    // recomposition, so the target runs again rather than skipping. For example,
                    // captured flags 6 become 7 before updateChangedFlags.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // The argument order follows the constructor: flag is the checked state and
                    // flag1 the enabled state.
                    CheckboxKt.Checkbox(flag, function, modifier, flag1, source, colors, composer2, updateChangedFlags, defaultMask);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Function1 function = (Function1) callbackArg;
                    Modifier modifier = (Modifier) modifierArg;
                    MutableInteractionSource source = (MutableInteractionSource) sourceArg;
                    // Kind 1 carries icon content in extraArg, so it is cast to Function2 rather
                    // than to a colors type.
                    Function2 function1 = (Function2) extraArg;
                    Composer composer2 = (Composer) composer;
                    ((Integer) changed).intValue();
                    float dimension = IconButtonKt.a;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    IconButtonKt.IconToggleButton(flag, function, modifier, flag1, source, function1, composer2, updateChangedFlags, defaultMask);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Kind 2 is the only toggle whose callback is a Function0, because the radio
                    // button's click takes no value.
                    Function0 function = (Function0) callbackArg;
                    Modifier modifier = (Modifier) modifierArg;
                    MutableInteractionSource source = (MutableInteractionSource) sourceArg;
                    RadioButtonColors colors = (RadioButtonColors) extraArg;
                    Composer composer2 = (Composer) composer;
                    ((Integer) changed).intValue();
                    float dimension = RadioButtonKt.a;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    RadioButtonKt.RadioButton(flag, function, modifier, flag1, source, colors, composer2, updateChangedFlags, defaultMask);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Function1 function = (Function1) callbackArg;
                    Modifier modifier = (Modifier) modifierArg;
                    MutableInteractionSource source = (MutableInteractionSource) sourceArg;
                    SwitchColors colors = (SwitchColors) extraArg;
                    Composer composer2 = (Composer) composer;
                    ((Integer) changed).intValue();
                    float dimension = SwitchKt.a;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    SwitchKt.Switch(flag, function, modifier, flag1, source, colors, composer2, updateChangedFlags, defaultMask);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Kind 4 reads its slots in a different order: callbackArg holds the layers
                    // and sourceArg the first action.
                    TrackLayers layers = (TrackLayers) callbackArg;
                    Function0 function = (Function0) sourceArg;
                    Function0 function1 = (Function0) extraArg;
                    Modifier modifier = (Modifier) modifierArg;
                    Composer composer2 = (Composer) composer;
                    ((Integer) changed).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    TrackMapFilterChipsKt.TrackMapFilterChips(layers, flag, flag1, function, function1, modifier, composer2, updateChangedFlags, defaultMask);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    String s = (String) sourceArg;
                    String s1 = (String) extraArg;
                    Modifier modifier = (Modifier) modifierArg;
                    Function1 function = (Function1) callbackArg;
                    Composer composer2 = (Composer) composer;
                    ((Integer) changed).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    EngagementBarKt.EngagementBar(s, s1, flag, modifier, flag1, function, composer2, updateChangedFlags, defaultMask);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    FeedItem.Article article = (FeedItem.Article) sourceArg;
                    Function1 function = (Function1) callbackArg;
                    Function1 function1 = (Function1) extraArg;
                    Modifier modifier = (Modifier) modifierArg;
                    Composer composer2 = (Composer) composer;
                    ((Integer) changed).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ArticleCardKt.ArticleCard(article, function, function1, modifier, flag, flag1, composer2, updateChangedFlags, defaultMask);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    String s = (String) callbackArg;
                    // The session state comes from modifierArg, where the kind 7 constructor
                    // stored it.
                    ZalbeTecSessionState state = (ZalbeTecSessionState) modifierArg;
                    ZalbeTecSession session = (ZalbeTecSession) sourceArg;
                    String s1 = (String) extraArg;
                    Composer composer2 = (Composer) composer;
                    ((Integer) changed).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    LiveHeaderContentKt.LiveHeaderContent(s, state, session, s1, flag, flag1, composer2, updateChangedFlags, defaultMask);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    String s = (String) callbackArg;
                    ZalbeTecSessionState state = (ZalbeTecSessionState) modifierArg;
                    ZalbeTecSession session = (ZalbeTecSession) sourceArg;
                    HazeState hazeState = (HazeState) extraArg;
                    Composer composer2 = (Composer) composer;
                    ((Integer) changed).intValue();
                    float dimension = ReviewHeaderContentKt.dimension;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Unlike kind 7, flag sits between the session and the haze state here,
                    // matching the kind 8 constructor.
                    ReviewHeaderContentKt.ReviewHeaderContent(s, state, session, flag, hazeState, flag1, composer2, updateChangedFlags, defaultMask);
                    return Unit.INSTANCE;
                }
            // Reached by kind 9 and by any kind outside 0 to 8.
            default:
                {
                    LazyPagingItems items = (LazyPagingItems) sourceArg;
                    Modifier modifier = (Modifier) modifierArg;
                    Function1 function = (Function1) callbackArg;
                    FocusedCarouselState state = (FocusedCarouselState) extraArg;
                    Composer composer2 = (Composer) composer;
                    ((Integer) changed).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // flag and flag1 go after the callback and before the carousel state, matching
                    // the kind 9 constructor's parameter order.
                    HomeScreenKt.HomeScreen(items, modifier, function, flag, flag1, state, composer2, updateChangedFlags, defaultMask);
                    return Unit.INSTANCE;
                }
        }
    }
}
