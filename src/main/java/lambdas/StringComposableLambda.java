/*
 * Holds one string and renders it as composable content, with variant choosing the body: variants
 * 0 and 1 draw it as body-styled text in the theme's onSecondary color, 2 draws a white close icon
 * with the string as its content description, and 3 and any other value draw it as text with no
 * style or color passed. Every branch has the same shape: cast the composer and changed flags, run
 * the body only if shouldExecute allows it, otherwise skip the group, and return Unit.
 */
package lambdas;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;

import com.alviren.mclaren.presentation.design_system.theme.DSTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringComposableLambda implements Function2 {
    // Selects which composable body this instance runs
    public final int variant;
    /**
     * Captured once and read by every branch; it is visible text in all variants but 2, where it
     * only labels the icon.
     */
    public final String text;

    public StringComposableLambda(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        String text = this.text;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // The first test is true unless the two low flag bits equal 2; for example flags 2
                // give (2 & 3) == 2, so the first argument is false and the second is 0, while
                // flags 1 pass true and 1.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Trace start and end are both guarded by isTraceInProgress, so each start is
                    // matched by its end within the same call.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1159226465, intValue, -1, "com.alviren.mclaren.toolkit.alert.AppAlertDialog.<anonymous> (AppAlertDialog.kt:24)");
                    }
                    // Typography and colors are read from the theme through the composer, so the
                    // text follows the current theme.
                    TextStyle body = DSTheme.INSTANCE.getTypography(composer, DSTheme.$stable).getBody();
                    TextKt.Text__4IGK_g(text, null, DSTheme.INSTANCE.getColors(composer, DSTheme.$stable).getOnSecondary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body, composer, 0, 0, 65530);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the body does not run, the composer is still moved past this group's
                    // content.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same body as variant 0; only the trace key and label differ.
            case 1:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-536796894, intValue2, -1, "com.alviren.mclaren.toolkit.alert.AppAlertDialog.<anonymous> (AppAlertDialog.kt:31)");
                    }
                    TextStyle body2 = DSTheme.INSTANCE.getTypography(composer2, DSTheme.$stable).getBody();
                    TextKt.Text__4IGK_g(text, null, DSTheme.INSTANCE.getColors(composer2, DSTheme.$stable).getOnSecondary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body2, composer2, 0, 0, 65530);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1778310959, intValue3, -1, "com.alviren.mclaren.presentation.shared.fullscreenimage.CloseButton.<anonymous> (FullScreenImageViewer.kt:303)");
                    }
                    // White is fixed here rather than taken from the theme; only the icon size
                    // comes from the theme's dimensions.
                    IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), text, SizeKt.size_3ABfNKs(Modifier.Companion_2, DSTheme.INSTANCE.getDimensions(composer3, DSTheme.$stable).getImageSizeSmaller_D9Ej5fM()), Color.Companion.getWhite_0d7_KjU(), composer3, 3072, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                int intValue4 = ((Integer) changedArg).intValue();
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1551596677, intValue4, -1, "com.alviren.mclaren.presentation.features.security.SecurityErrorDialog.<anonymous> (SecurityErrorDialog.kt:20)");
                    }
                    // Unlike variants 0 and 1, no theme style or color is passed here.
                    TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any variant outside 0 to 3 lands here, with a body identical to variant 3 apart from
            // the trace key.
            default:
                Composer composer5 = (Composer) composerArg;
                int intValue5 = ((Integer) changedArg).intValue();
                if (composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1980024162, intValue5, -1, "com.alviren.mclaren.presentation.features.settings.components.SettingsErrorDialog.<anonymous> (SettingsErrorDialog.kt:20)");
                    }
                    TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
