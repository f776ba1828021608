/*
 * Replays one of five composables that share a (Modifier, content, Composer, changed, default
 * flags) signature. The constructor captures those values along with kind. invoke receives a
 * Composer and an int from the runtime and forwards the captured values to the chosen call. Kinds
 * 0 to 3 pick a specific call, and any other value runs the default platform text context menu
 * providers.
 */
package app.compose.bridge;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SimpleLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.presentation.design_system.theme.library.preview.PreviewHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that re-invokes a {@code (Modifier, content)} composable, chosen by
 * {@link #kind}, with the captured changed and default flags.
 */
public final class ComposeForwarder implements Function2 {
    public final int kind;
    public final int changed;
    /**
     * Passed unchanged as the final argument of every call. Unlike changed, it is not rewritten
     * before use.
     */
    public final int otherFlags;
    public final Function2 content;
    public final Modifier modifier;

    public ComposeForwarder(Modifier modifier, Function2 content, int changed, int otherFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.otherFlags = otherFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        final int kind = this.kind;
        final Composer composer = (Composer) composerArg;
        final int intValue = ((Integer) changedArg).intValue();
        // Setting bit 1 before updateChangedFlags marks the replay as forced; captured 6, for
        // example, becomes 7 before the update. The calls use these captured flags, not the value
        // passed in as changedArg.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (kind) {
            case 0: {
                SelectionContainerKt.SelectionContainer(modifier, content, composer, updateChangedFlags, this.otherFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                SimpleLayoutKt.SimpleLayout(modifier, content, composer, updateChangedFlags, this.otherFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                PreviewHelpersKt.ThemedSurface(modifier, content, composer, updateChangedFlags, this.otherFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                AndroidTextContextMenuToolbarProvider_androidKt.ProvidePlatformTextContextMenuToolbar(modifier, content, composer, updateChangedFlags, this.otherFlags);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 to 3, such as 4 or -1, reaches the default providers branch.
            default: {
                PlatformDefaultTextContextMenuProviders_androidKt.ProvideDefaultPlatformTextContextMenuProviders(modifier, content, composer, updateChangedFlags, this.otherFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
