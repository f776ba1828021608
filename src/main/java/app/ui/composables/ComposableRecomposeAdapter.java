/*
 * Captures the arguments of one of seven composables and re-runs that call when the recompose
 * scope invokes it. Five constructors spread the values over the untyped first, second and third
 * slots plus a modifier and one boolean. invoke switches on kind, casts each slot to the type that
 * composable takes and forwards the stored masks. Two constructors take kind as a parameter, so
 * the caller, not the constructor, decides which cast layout applies.
 */
package app.ui.composables;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.domain.feed.model.Countdown;
import com.alviren.mclaren.domain.feed.model.FeedItem;
import com.alviren.mclaren.domain.feed.model.HeroCardDisplayState;
import com.alviren.mclaren.domain.feed.model.HeroCardWrappedType;
import com.alviren.mclaren.domain.permissions.model.PermissionGroup;
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecLaps;
import com.alviren.mclaren.presentation.features.race_centre.components.header.live.SessionInfoRowKt;
import com.alviren.mclaren.presentation.feed.herocard.HeroCardBottomSectionKt;
import com.alviren.mclaren.presentation.feed.herocard.StickyHeaderContentKt;
import com.alviren.mclaren.presentation.feed.racing.RacingMetadataKt;
import com.alviren.mclaren.presentation.permissions.compose.RationaleDialogKt;
import com.alviren.mclaren.presentation.shared.button.StickyBottomButtonKt;
import com.alviren.mclaren.presentation.shared.button.StickyButtonConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recompose-scope callback that re-runs one composable with its captured arguments.
 *
 * kind 0: IconButton
 * kind 1: HeroCardBottomSection
 * kind 2: StickyHeaderContent
 * kind 3: RationaleDialog
 * kind 4: SessionInfoRow
 * kind 5: StickyBottomButtons
 * any other kind: RacingMetadata
 */
public final class ComposableRecomposeAdapter implements Function2 {

    /**
     * Three constructors set this to a constant, but two take it from the caller. Those callers
     * must pick a kind whose case casts the slots to the types they stored.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Modifier modifier;
    /**
     * Holds the one boolean each composable takes: enabled for IconButton, showSettingsButton for
     * RationaleDialog, isLive for SessionInfoRow, and the first or third boolean argument for the
     * rest.
     */
    public final boolean aux;
    public final int changedFlags;
    public final int defaultFlags;

    /** kind 0: IconButton — first=onClick, second=interactionSource, third=content, aux=enabled */
    public ComposableRecomposeAdapter(Function0 onClick, Modifier modifier, boolean aux,
                                      MutableInteractionSource interactionSource, Function2 content,
                                      int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.first = onClick;
        this.modifier = modifier;
        this.aux = aux;
        this.second = interactionSource;
        this.third = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /** kind 1: HeroCardBottomSection, any other kind: RacingMetadata — first, second, aux, third, modifier */
    public ComposableRecomposeAdapter(Object first, Object second,
                                      boolean aux, Object third,
                                      Modifier modifier,
                                      int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.aux = aux;
        this.third = third;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /** kind 2: StickyHeaderContent, kind 5: StickyBottomButtons — aux, second, first, third, modifier */
    public ComposableRecomposeAdapter(boolean aux, Object state, Function0 firstAction,
                                      Function0 secondAction, Modifier modifier,
                                      int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.aux = aux;
        this.second = state;
        this.first = firstAction;
        this.third = secondAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /** kind 3: RationaleDialog — first=permissionGroup, second=onContinue, third=onDismiss, aux=showSettingsButton */
    public ComposableRecomposeAdapter(PermissionGroup permissionGroup, boolean showSettingsButton,
                                      Function1 onContinue, Modifier modifier,
                                      Function1 onDismiss,
                                      int changedFlags, int defaultFlags) {
        this.kind = 3;
        this.first = permissionGroup;
        this.aux = showSettingsButton;
        this.second = onContinue;
        this.modifier = modifier;
        this.third = onDismiss;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /** kind 4: SessionInfoRow — first=sessionType, second=sessionState, third=formattedDate, aux=isLive */
    public ComposableRecomposeAdapter(String sessionType, ZalbeTecLaps sessionState,
                                      String formattedDate, boolean isLive,
                                      Modifier modifier,
                                      int changedFlags, int defaultFlags) {
        this.kind = 4;
        this.first = sessionType;
        this.second = sessionState;
        this.third = formattedDate;
        this.aux = isLive;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set before the update, so a stored 2 becomes 3. The default mask is forwarded
        // unchanged.
        int cf = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        switch (kind) {
            case 0:
                float iconButtonDp = IconButtonKt.a;
                IconButtonKt.IconButton((Function0) first, modifier, aux,
                        (MutableInteractionSource) second, (Function2) third, composer, cf, defaultFlags);
                return Unit.INSTANCE;
            case 1:
                HeroCardBottomSectionKt.HeroCardBottomSection((FeedItem.HeroCard) first, (Countdown) second,
                        aux, (Function1) third, modifier, composer, cf, defaultFlags);
                return Unit.INSTANCE;
            case 2:
                // Reads state from second and the actions from first and third, mirroring the
                // boolean-first constructor rather than the slot names.
                StickyHeaderContentKt.StickyHeaderContent(aux, (HeroCardDisplayState) second,
                        (Function0) first, (Function0) third, modifier, composer, cf, defaultFlags);
                return Unit.INSTANCE;
            case 3:
                RationaleDialogKt.RationaleDialog((PermissionGroup) first, aux,
                        (Function1) second, modifier, (Function1) third, composer, cf, defaultFlags);
                return Unit.INSTANCE;
            case 4:
                float sessionInfoDp = SessionInfoRowKt.a;
                SessionInfoRowKt.SessionInfoRow((String) first, (ZalbeTecLaps) second, (String) third,
                        aux, modifier, composer, cf, defaultFlags);
                return Unit.INSTANCE;
            case 5:
                StickyBottomButtonKt.StickyBottomButtons(aux, (StickyButtonConfig) second,
                        (Function0) first, (Function0) third, modifier, composer, cf, defaultFlags);
                return Unit.INSTANCE;
            // Reached for any kind outside 0 to 5, which only the general constructor can produce.
            default:
                RacingMetadataKt.RacingMetadata((HeroCardWrappedType) first, (String) second, aux,
                        (String) third, modifier, composer, cf, defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
