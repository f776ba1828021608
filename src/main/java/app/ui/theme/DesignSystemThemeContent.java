/*
 * Replays a DesignSystemTheme call with the captured dark-theme and dynamic-colour switches and
 * the content composable when invoked with a Composer. The Integer second argument is unboxed and
 * ignored.
 */
package app.ui.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alviren.mclaren.presentation.design_system.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DesignSystemThemeContent implements Function2 {
    public final boolean darkTheme;

    public final boolean dynamicColor;

    public final Function2 content;

    public final int changed;

    public final int defaults;

    public DesignSystemThemeContent(boolean darkTheme, final boolean dynamicColor, Function2 content, int changed, int defaults) {
        this.darkTheme = darkTheme;
        this.dynamicColor = dynamicColor;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changed gets bit 0 set before updateChangedFlags, e.g. 0 becomes 1, while the defaults
        // mask is forwarded unchanged. The wrapped content is passed through as stored for the
        // theme to call.
        ThemeKt.DesignSystemTheme(this.darkTheme, this.dynamicColor, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
