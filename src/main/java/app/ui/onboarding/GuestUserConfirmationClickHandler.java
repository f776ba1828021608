/*
 * Adapts a guest-user confirmation view model into a no-argument Kotlin function. Invoking it
 * sends one fixed action object to the view model's onAction and returns Unit.
 */
package app.ui.onboarding;

import com.alviren.mclaren.presentation.features.onboarding.guestuserconfirmation.GuestUserConfirmationActions;
import com.alviren.mclaren.presentation.features.onboarding.guestuserconfirmation.GuestUserConfirmationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GuestUserConfirmationClickHandler implements Function0 {
    // Selects which action is sent to the view model.
    public final int variant;
    public final GuestUserConfirmationViewModel viewModel;

    public GuestUserConfirmationClickHandler(GuestUserConfirmationViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Variant 0 sends the unlock-full-access action. Any other value, not just 1, sends the
        // continue-as-guest action. Both actions are shared INSTANCE objects, so nothing is
        // allocated per call.
        switch (this.variant) {
            case 0:
                this.viewModel.onAction(GuestUserConfirmationActions.OnUnlockFullAccessClicked.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.viewModel.onAction(GuestUserConfirmationActions.OnContinueAsGuestClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
