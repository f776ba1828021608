/*
 * Runs one of two in-app update flows on the helper when invoked as a no-argument callback,
 * choosing the flow from the variant fixed at construction.
 */
package app.actions;

import com.alviren.mclaren.presentation.features.appupdate.composable.InAppUpdateHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InAppUpdateAction implements Function0 {
    public final int variant;
    public final InAppUpdateHelper inAppUpdateHelper;

    public InAppUpdateAction(InAppUpdateHelper inAppUpdateHelper, int variant) {
        this.variant = variant;
        this.inAppUpdateHelper = inAppUpdateHelper;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        InAppUpdateHelper inAppUpdateHelper = this.inAppUpdateHelper;
        // Only variant 0 starts the immediate flow; every other value, including negative ones,
        // falls through to the flexible flow.
        switch (variant) {
            case 0:
                inAppUpdateHelper.launchImmediateUpdate();
                return Unit.INSTANCE;
            default:
                inAppUpdateHelper.launchFlexibleUpdate();
                return Unit.INSTANCE;
        }
    }
}
