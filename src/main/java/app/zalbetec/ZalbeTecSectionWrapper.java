/*
 * Restarts one of four composables, chosen by kind: the dropdown overlay, the session dropdown,
 * the app update bottom sheet, or the video player callback refresh. A constructor fills three
 * object slots, a boolean, a function slot, a fifth slot and the changed flags. invoke then casts
 * each slot to the type its branch needs. It calls the target with the forced flags and the
 * composer it receives.
 */
package app.zalbetec;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSessionState;
import com.alviren.mclaren.domain.toolkit.video.VideoPlayerManager;
import com.alviren.mclaren.presentation.features.appupdate.composable.AppUpdateBottomSheetKt;
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecContent;
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecScreenKt;
import com.alviren.mclaren.presentation.features.race_centre.components.header.SessionSelectorKt;
import com.alviren.mclaren.toolkit.video.VideoPlayerViewKt;

import dev.chrisbanes.haze.HazeState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class ZalbeTecSectionWrapper implements Function2 {
    public final boolean flag;
    /**
     * Declared as kotlin.Function so it can carry either arity: a Function1 for kinds 0 and 1 and
     * the default branch, and a Function0 for kind 2.
     */
    public final Function fourth;
    /**
     * Holds a Function0 for kinds 0 and 2, a Modifier for kind 1, and a Function1 for the default
     * branch.
     */
    public final Object fifth;
    public final Object first;
    public final Object second;
    public final Object third;
    // Selects which composable is restarted by invoke.
    public final int kind;
    public final int changedFlags;

    /**
     * Kind 2: the first callback goes into fifth and the second into fourth. invoke reads them
     * back in the same order, so the bottom sheet gets them as given.
     */
    public ZalbeTecSectionWrapper(String firstText, String secondText, String thirdText, boolean flag, Function0 firstCallback, Function0 secondCallback, int changedFlags) {
        this.kind = 2;
        this.first = firstText;
        this.second = secondText;
        this.third = thirdText;
        this.flag = flag;
        this.fifth = firstCallback;
        this.fourth = secondCallback;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 0: the no-argument callback goes into fifth and the one-argument one into fourth,
     * matching the casts in the first branch.
     */
    public ZalbeTecSectionWrapper(boolean flag, ZalbeTecContent zalbeTecContent, ZalbeTecSessionState zalbeTecSessionState, HazeState hazeState, Function0 function0, Function1 function1, int changedFlags) {
        this.kind = 0;
        this.flag = flag;
        this.first = zalbeTecContent;
        this.second = zalbeTecSessionState;
        this.third = hazeState;
        this.fifth = function0;
        this.fourth = function1;
        this.changedFlags = changedFlags;
    }

    /**
     * General form with a caller-chosen kind. It is the only way to reach kind 1 or the default
     * branch, and its slots must match the casts there, or invoke throws ClassCastException.
     */
    public ZalbeTecSectionWrapper(Object first, Object second, Object third, boolean flag, Function1 function1, Object fifth, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = function1;
        this.fifth = fifth;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Fields are copied to locals first. The incoming int is unboxed but not used, since the
        // saved flags are passed instead.
        int currentKind = this.kind;
        int flags = this.changedFlags;
        Object fifthValue = this.fifth;
        Function function = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (currentKind) {
            case 0:
                ZalbeTecContent zalbeTecContent = (ZalbeTecContent) firstValue;
                ZalbeTecSessionState zalbeTecSessionState = (ZalbeTecSessionState) secondValue;
                HazeState hazeState = (HazeState) thirdValue;
                Function0 overlayCallback = (Function0) fifthValue;
                Function1 overlayHandler = (Function1) function;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                float minScrollableHeight = ZalbeTecScreenKt.MinScrollableHeight;
                // Setting bit 0 forces the overlay to recompose rather than skip; for example,
                // flags 0 become 1.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                boolean overlayFlag = this.flag;
                ZalbeTecScreenKt.DropdownOverlayContent(overlayFlag, zalbeTecContent, zalbeTecSessionState, hazeState, overlayCallback, overlayHandler, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                ImmutableList immutableList = (ImmutableList) firstValue;
                String label = (String) secondValue;
                HazeState hazeState2 = (HazeState) thirdValue;
                Function1 selectHandler = (Function1) function;
                Modifier modifier = (Modifier) fifthValue;
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                float iconSize = SessionSelectorKt.iconSize;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                boolean selectorFlag = this.flag;
                // The boolean goes fourth here, between the haze state and the handler.
                SessionSelectorKt.dropdownContent(immutableList, label, hazeState2, selectorFlag, selectHandler, modifier, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                String firstText = (String) firstValue;
                String secondText = (String) secondValue;
                String thirdText = (String) thirdValue;
                Function0 firstCallback = (Function0) fifthValue;
                Function0 secondCallback = (Function0) function;
                Composer composer3 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                boolean sheetFlag = this.flag;
                // Here the boolean sits fourth, before the two callbacks taken from fifth and
                // fourth.
                AppUpdateBottomSheetKt.AppUpdateBottomSheet(firstText, secondText, thirdText, sheetFlag, firstCallback, secondCallback, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            // Reached by any kind other than 0, 1 and 2.
            default:
                String source = (String) firstValue;
                Activity activity = (Activity) secondValue;
                VideoPlayerManager videoPlayerManager = (VideoPlayerManager) thirdValue;
                Function1 firstHandler = (Function1) function;
                Function1 secondHandler = (Function1) fifthValue;
                Composer composer4 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                boolean playerFlag = this.flag;
                // The handler from the function slot is passed before the one from the fifth slot.
                VideoPlayerViewKt.refreshOverlayCallbacksOnRecomposition(source, activity, videoPlayerManager, playerFlag, firstHandler, secondHandler, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
