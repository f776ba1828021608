/*
 * Stores the arguments of one of six composable calls and, when Compose invokes it with a
 * Composer, calls that composable again with them, chosen by branch. Four constructors fix branch
 * at 0, 2, 3 or 4. The generic constructor takes branch from the caller and is the only way to
 * reach case 1 or the default case. invoke casts the untyped slots first, second, third and
 * callback back to each composable's parameter types, so a slot holding the wrong type throws
 * ClassCastException only when invoke runs. Every case passes changedFlags with its lowest bit set
 * through updateChangedFlags, and passes defaultFlags unchanged.
 */
package app.compose.lambdas;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.CheckboxColors;
import androidx.compose.material.CheckboxKt;
import androidx.compose.material.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.window.PopupProperties;

import com.alviren.mclaren.domain.zalbetec.model.SessionStateType;
import com.alviren.mclaren.presentation.features.race_centre.components.header.SessionSelectorKt;
import com.alviren.mclaren.toolkit.button.ActionButtonStyle;
import com.alviren.mclaren.toolkit.button.text.TextButtonKt;
import com.alviren.mclaren.toolkit.refresh.PullToRefreshIndicatorKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.collections.immutable.ImmutableList;

/**
 * Restart lambda for composables that take a flag, a callback and a modifier; {@code branch}
 * selects which composable is re-invoked.
 */
public final class ComposableSlotLambda implements Function2 { public final int branch;
    /**
     * Slots whose meaning depends on branch: case 4 reads the selected label from first, the
     * option list from second and the session state from third, while case 3 reads the refresh
     * state from first.
     */
    public final Object first, second, third;
    /**
     * Cast to Function0 in every case except 4, where the selector receives it as a Function1.
     */
    public final Function callback;
    /**
     * One boolean whose role depends on the case: enabled for the menu item, checkbox, selector
     * and button, expanded for the dropdown menu, and refreshing for pull to refresh.
     */
    public final boolean enabled;
    public final Modifier modifier;
    /**
     * changedFlags is the saved changed mask and is always ORed with 1 before updateChangedFlags;
     * defaultFlags is the default-argument mask and is passed on as is.
     */
    public final int changedFlags, defaultFlags;

    /**
     * Fixes branch 2; first holds the scope because invoke calls ExposedDropdownMenu on it as the
     * receiver.
     */
    public ComposableSlotLambda(ExposedDropdownMenuBoxScope scope, boolean enabled, Function0 callback, Modifier modifier, ScrollState second, Function3 third, int changedFlags,
            int defaultFlags) {
        this.branch = 2;
        this.first = scope;
        this.enabled = enabled;
        this.callback = callback;
        this.modifier = modifier;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

     /**
      * Generic constructor: the caller supplies branch, and because the other constructors fix 0,
      * 2, 3 and 4, only this one can build case 1 or the default case; each value must sit in the
      * slot that case casts from, such as a ToggleableState in first for case 1.
      */
     public ComposableSlotLambda(Object first, Function0 callback, Modifier modifier, boolean enabled, Object second, Object third, int changedFlags, int defaultFlags, int branch) {
            this.branch = branch;
            this.first = first;
            this.callback = callback;
            this.modifier = modifier;
            this.enabled = enabled;
            this.second = second;
            this.third = third;
            this.changedFlags = changedFlags;
            this.defaultFlags = defaultFlags;
        }

    /**
     * Fixes branch 0 for a context menu item, with colors in second and the item content in third.
     */
    public ComposableSlotLambda(String label, boolean enabled, ContextMenuColors colors, Modifier modifier, Function3 third, Function0 callback, int changedFlags, int defaultFlags) {
        this.branch = 0;
        this.first = label;
        this.enabled = enabled;
        this.second = colors;
        this.modifier = modifier;
        this.third = third;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes branch 4; the option list goes into second and the label into first, the reverse of
     * the parameter order, and case 4 undoes this swap.
     */
    public ComposableSlotLambda(ImmutableList options, String selectedLabel, SessionStateType sessionState, boolean enabled, Function1 callback, Modifier modifier, int changedFlags, int defaultFlags) {
        this.branch = 4;
        this.second = options;
        this.first = selectedLabel;
        this.third = sessionState;
        this.enabled = enabled;
        this.callback = callback;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes branch 3; the state goes into first, the parameter named second becomes the content
     * and the one named third the indicator, which is how case 3 reads them.
     */
    public ComposableSlotLambda(boolean enabled, Function0 callback, Modifier modifier, PullToRefreshState state, Function3 third, Function3 second, int changedFlags, int defaultFlags) {
        this.branch = 3;
        this.enabled = enabled;
        this.callback = callback;
        this.modifier = modifier;
        this.first = state;
        this.third = third;
        this.second = second;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }


    /**
     * Runs when Compose restarts the scope, with the Composer and a boxed changed int; the fields
     * are copied to locals once, then the matching case casts them, calls its composable and
     * returns Unit.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int branch = this.branch;
        int changedFlags = this.changedFlags;
        Object third = this.third;
        Object second = this.second;
        Function function = this.callback;
        Object first = this.first;
        // Any branch value outside 0 to 4 reaches the TextButton default, so a wrong value does
        // not throw here but at that case's casts if the slots hold other types.
        switch (branch) {
            case 0:
               String label = (String) first;
                ContextMenuColors colors = (ContextMenuColors) second;
                Function3 content = (Function3) third;
                Function0 onClick = (Function0) function;
                Composer $composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Reads a static field, which initializes the owning class.
                PopupProperties popupProperties = ContextMenuUi_androidKt.a;
                // Example: a saved mask of 6 (binary 110) becomes 7 before updateChangedFlags, so
                // the item always gets bit 0 set; every case repeats this step.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                boolean itemEnabled = this.enabled;

                ContextMenuUi_androidKt.ContextMenuItem(label, itemEnabled, colors, modifier, content, onClick, $composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                ToggleableState state = (ToggleableState) first;
                Function0 onClick2 = (Function0) function;
                MutableInteractionSource interactionSource = (MutableInteractionSource) second;
                CheckboxColors colors2 = (CheckboxColors) third;
                Composer $composer2 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Reads a static field, which initializes the owning class.
                float checkboxValue = CheckboxKt.a;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                boolean checkboxEnabled = this.enabled;

                // The argument order matches the generic constructor's parameter order (first,
                // callback, modifier, enabled, second, third), so the caller can pass the checkbox
                // arguments in their natural order.
                CheckboxKt.TriStateCheckbox(state, onClick2, this.modifier, checkboxEnabled, interactionSource, colors2, $composer2, updateChangedFlags2, this.defaultFlags);
                return Unit.INSTANCE;
            case 2:
                ExposedDropdownMenuBoxScope exposedDropdownMenuBoxScope = (ExposedDropdownMenuBoxScope) first;

                Function0 onDismissRequest = (Function0) function;

                ScrollState scrollState = (ScrollState) second;
                Function3 content2 = (Function3) third;
                Composer $composer4 = (Composer) composerObject;
                ((Integer) changedObject).intValue();

                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                boolean expanded = this.enabled;
                Modifier modifier = this.modifier;

                // ExposedDropdownMenu is an instance call on the captured scope, so a null first
                // throws NullPointerException here, while the other cases make static calls.
                exposedDropdownMenuBoxScope.ExposedDropdownMenu(expanded, onDismissRequest, modifier, scrollState, content2, $composer4, updateChangedFlags4, this.defaultFlags);
                return Unit.INSTANCE;
            case 3:
                Function0 onRefresh = (Function0) function;
                PullToRefreshState state2 = (PullToRefreshState) first;
                Function3 indicator = (Function3) third;
                Function3 content3 = (Function3) second;
                Composer $composer5 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                boolean refreshing = this.enabled;
                Modifier modifier2 = this.modifier;

                // The content comes from second and the indicator from third, matching where the
                // branch-3 constructor stored them.
                PullToRefreshIndicatorKt.PullToRefresh(refreshing, onRefresh, modifier2, state2, indicator, content3, $composer5, updateChangedFlags5, this.defaultFlags);
                return Unit.INSTANCE;
            case 4:
                ImmutableList options = (ImmutableList) second;
                String selectedLabel = (String) first;
                SessionStateType selectedSessionState = (SessionStateType) third;
                Function1 onOptionSelected = (Function1) function;
                Composer $composer6 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Reads a static field, which initializes the owning class.
                float iconSize = SessionSelectorKt.iconSize;
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                boolean selectorEnabled = this.enabled;
                Modifier modifier3 = this.modifier;

                SessionSelectorKt.SessionSelector(options, selectedLabel, selectedSessionState, selectorEnabled, onOptionSelected, modifier3, $composer6, updateChangedFlags6, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                String str = (String) first;
                Function0 onClick3 = (Function0) function;
                ActionButtonStyle style = (ActionButtonStyle) second;
                Function2 label2 = (Function2) third;
                Composer $composer7 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                boolean buttonEnabled = this.enabled;
                Modifier modifier4 = this.modifier;

                // Reached only through the generic constructor with a branch outside 0 to 4; first
                // must hold the text, second an ActionButtonStyle and third a Function2 label.
                TextButtonKt.TextButton(str, onClick3, modifier4, buttonEnabled, style, label2, $composer7, updateChangedFlags7, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
