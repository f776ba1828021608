/*
 * Holds the arguments of one of two dialog composables in the two-argument form that takes a
 * Composer and a changed-flags integer. invoke casts the composer, then calls the chosen dialog
 * with the two stored callbacks, the modifier, adjusted changed flags and the stored default
 * flags, and always returns Unit. Kind 0 renders the notification-permission settings dialog, and
 * any other kind renders the delete-account confirmation dialog.
 */
package app.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.presentation.features.security.DeleteAccountDialogsKt;
import com.alviren.mclaren.toolkit.permissions.PermissionsDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogComposableLambda implements Function2 {
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    public final Modifier modifier;
    public final int changed;
    public final int defaultFlags;
    // Selects which dialog invoke() renders.
    public final int kind;

    public DialogComposableLambda(Function0 firstCallback, Function0 secondCallback, Modifier modifier, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is set on the stored flags before updateChangedFlags normalizes them, so a
                // stored value of 6 goes in as 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PermissionsDialogKt.NotificationPermissionSettingsDialog(this.firstCallback, this.secondCallback, this.modifier, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DeleteAccountDialogsKt.DeleteAccountConfirmDialog(this.firstCallback, this.secondCallback, this.modifier, composer2, updateChangedFlags2, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
