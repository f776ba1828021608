/*
 * Composable content that draws a button's trailing loading indicator: an 8 dp spacer and then a
 * 16 dp circular progress indicator with a 2 dp stroke. The indicator takes the content colour of
 * the secondary or primary button style, chosen by variant. The two branches differ only in that
 * style and in their trace key and label. If Compose reports that the inputs are unchanged and
 * skipping is allowed, the group is skipped with skipToGroupEnd and nothing is drawn.
 */
package link;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.alviren.mclaren.presentation.shared.button.MCRSignup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignupTrailingContentLambda implements Function2 {
    // 0 draws the secondary button's trailing content, any other value the primary one.
    public final int variant;
    /**
     * Supplies the button style whose content colour tints the indicator; the style is read again
     * on every run.
     */
    public final MCRSignup $builder;

    public SignupTrailingContentLambda(MCRSignup mCRSignup, int variant) {
        this.variant = variant;
        this.$builder = mCRSignup;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // (intValue & 3) != 2 is false only when the two low bits equal 2, so a value of 2
                // lets the group skip, while 0, 1 or 3 force drawing; bit 0 goes in as the second
                // argument.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // traceEventEnd below is guarded by the same check, so start and end calls
                    // stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1774155896, intValue, -1, "com.alviren.mclaren.presentation.shared.button.MCRSignup.secondaryTrailingContent.<anonymous> (StickyButtonConfig.kt:163)");
                    }
                    SpacerKt.Spacer(SizeKt.width_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl((float) 8)), composer, 6);
                    ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl((float) 16)), this.$builder.secondaryButtonStyle(composer, 0).getColors().getContentColor_0d7_KjU(), Dp.constructor_impl((float) 2), 0L, 0, composer, 390, 24);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the group is skipped, the earlier output stays in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Same skip rule as the secondary branch.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1419403434, intValue, -1, "com.alviren.mclaren.presentation.shared.button.MCRSignup.primaryTrailingContent.<anonymous> (StickyButtonConfig.kt:149)");
                    }
                    SpacerKt.Spacer(SizeKt.width_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl((float) 8)), composer, 6);
                    // Only primaryButtonStyle differs here from the secondary branch; sizes,
                    // stroke and flags match.
                    ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl((float) 16)), this.$builder.primaryButtonStyle(composer, 0).getColors().getContentColor_0d7_KjU(), Dp.constructor_impl((float) 2), 0L, 0, composer, 390, 24);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
