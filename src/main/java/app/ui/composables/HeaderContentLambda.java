/*
 * Stores all arguments of one of two composable calls, a text field decoration box or a header, so
 * the recompose scope can repeat that call. Both constructors write into the same fields, whose
 * names give the kind 0 meaning before the kind 1 meaning, and invoke casts each field back by the
 * same mapping. The two changed words and the default mask are replayed, with bit 0 set on the
 * first word only, to force the target to run again.
 */
package app.ui.composables;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.VisualTransformation;

import com.alviren.mclaren.domain.feed.model.Countdown;
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSession;
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSessionState;
import com.alviren.mclaren.presentation.features.race_centre.components.header.ZalbeTecHeaderKt;

import dev.chrisbanes.haze.HazeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

/**
 * Restart lambda that invokes either {@code TextFieldDecorationBox} (kind 0) or
 * {@code ZalbeTecHeader} (kind 1) again with the captured arguments.
 */
public final class HeaderContentLambda implements Function2 {
    public final int kind;
    /**
     * Shared slots: each one holds a different type for each kind, and invoke must read it with
     * the cast that matches the constructor, or the cast throws.
     */
    public final Object defaultsOrSessions;
    /**
     * The one non-boolean slot typed the same for both kinds: the field text for kind 0 and the
     * title for kind 1.
     */
    public final String text;
    public final Object innerTextFieldOrText;
    /**
     * The three booleans keep their argument order: enabled, singleLine and isError for kind 0,
     * and the header's three flags in order for kind 1.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object transformationOrHazeState;
    public final Object interactionSourceOrCallback;
    public final boolean thirdFlag;
    public final Object labelOrSessionState;
    public final Object placeholderOrSession;
    public final Object leadingIconOrCountdown;
    public final Object trailingIconOrCountdown;
    public final Object colorsOrAction;
    public final Object paddingOrModifier;
    /**
     * Compose packs the change state of about ten parameters into one int, so these targets need a
     * second word. changed covers the leading parameters and changed1 the rest.
     */
    public final int changed;
    public final int changed1;
    /**
     * Parameters that took their default values, replayed as captured so the target recomputes
     * them.
     */
    public final int defaultMask;

    /**
     * Kind 0 keeps the TextFieldDefaults receiver so that invoke can call the decoration box on
     * the same instance.
     */
    public HeaderContentLambda(TextFieldDefaults defaults, String text, Function2 innerTextField, boolean enabled, boolean singleLine, VisualTransformation visualTransformation, InteractionSource interactionSource, boolean isError, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, TextFieldColors colors, PaddingValues contentPadding, int changed, int changed1, int defaultMask) {
        this.kind = 0;
        this.defaultsOrSessions = defaults;
        this.text = text;
        this.innerTextFieldOrText = innerTextField;
        this.firstFlag = enabled;
        this.secondFlag = singleLine;
        this.transformationOrHazeState = visualTransformation;
        this.interactionSourceOrCallback = interactionSource;
        this.thirdFlag = isError;
        this.labelOrSessionState = label;
        this.placeholderOrSession = placeholder;
        this.leadingIconOrCountdown = leadingIcon;
        this.trailingIconOrCountdown = trailingIcon;
        this.colorsOrAction = colors;
        this.paddingOrModifier = contentPadding;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultMask = defaultMask;
    }

    /**
     * Kind 1 stores the arguments of ZalbeTecHeader. text holds the title, while the second
     * string goes into innerTextFieldOrText.
     */
    public HeaderContentLambda(String title, ImmutableList sessions, String secondText, ZalbeTecSessionState sessionState, ZalbeTecSession session, Countdown countdown, Countdown countdown1, boolean firstFlag, boolean secondFlag, boolean thirdFlag, HazeState hazeState, Function1 callback, Function0 action, Modifier modifier, int changed, int changed1, int defaultMask) {
        this.kind = 1;
        this.text = title;
        this.defaultsOrSessions = sessions;
        this.innerTextFieldOrText = secondText;
        this.labelOrSessionState = sessionState;
        this.placeholderOrSession = session;
        this.leadingIconOrCountdown = countdown;
        this.trailingIconOrCountdown = countdown1;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.transformationOrHazeState = hazeState;
        this.interactionSourceOrCallback = callback;
        this.colorsOrAction = action;
        this.paddingOrModifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                {
                    // These casts follow the kind 0 constructor's layout; each Function2 slot is a
                    // composable slot such as the label or the trailing icon.
                    TextFieldDefaults defaults = (TextFieldDefaults) this.defaultsOrSessions;
                    Function2 function = (Function2) this.innerTextFieldOrText;
                    VisualTransformation transformation = (VisualTransformation) this.transformationOrHazeState;
                    InteractionSource source = (InteractionSource) this.interactionSourceOrCallback;
                    Function2 function1 = (Function2) this.labelOrSessionState;
                    Function2 function2 = (Function2) this.placeholderOrSession;
                    Function2 function3 = (Function2) this.leadingIconOrCountdown;
                    Function2 function4 = (Function2) this.trailingIconOrCountdown;
                    TextFieldColors colors = (TextFieldColors) this.colorsOrAction;
                    PaddingValues values = (PaddingValues) this.paddingOrModifier;
                    Composer composer2 = (Composer) composer;
                    ((Integer) changed).intValue();
                    TextFieldDefaults instance = TextFieldDefaults.INSTANCE;
                    // Bit 0 is forced on the first word only, and the second word passes through
                    // updateChangedFlags as captured. For instance, captured changed 0 becomes 1
                    // before normalising.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                    // Called on the captured receiver; text and the three booleans are read
                    // straight from their fields because they need no cast.
                    defaults.TextFieldDecorationBox(this.text, function, this.firstFlag, this.secondFlag, transformation, source, this.thirdFlag, function1, function2, function3, function4, colors, values, composer2, updateChangedFlags, updateChangedFlags1, this.defaultMask);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any kind other than 0 arrives here, and these casts match only the kind 1
                    // constructor's layout.
                    ImmutableList list = (ImmutableList) this.defaultsOrSessions;
                    String s = (String) this.innerTextFieldOrText;
                    ZalbeTecSessionState state = (ZalbeTecSessionState) this.labelOrSessionState;
                    ZalbeTecSession session = (ZalbeTecSession) this.placeholderOrSession;
                    Countdown countdown = (Countdown) this.leadingIconOrCountdown;
                    Countdown countdown1 = (Countdown) this.trailingIconOrCountdown;
                    HazeState hazeState = (HazeState) this.transformationOrHazeState;
                    Function1 function = (Function1) this.interactionSourceOrCallback;
                    Function0 function1 = (Function0) this.colorsOrAction;
                    Modifier modifier = (Modifier) this.paddingOrModifier;
                    Composer composer2 = (Composer) composer;
                    ((Integer) changed).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                    // The title comes from text and the second string from innerTextFieldOrText,
                    // matching where the kind 1 constructor stored them.
                    ZalbeTecHeaderKt.ZalbeTecHeader(this.text, list, s, state, session, countdown, countdown1, this.firstFlag, this.secondFlag, this.thirdFlag, hazeState, function, function1, modifier, composer2, updateChangedFlags, updateChangedFlags1, this.defaultMask);
                    return Unit.INSTANCE;
                }
        }
    }
}
