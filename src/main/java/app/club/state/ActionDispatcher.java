/*
 * Turns a no-argument callback into one fixed UI action. Each instance holds an action consumer
 * and a variant number, and every invoke sends the action for that variant to the consumer, then
 * returns Unit. Variants 0 to 28 map to club, racing, navigation, dynamic-page, security, settings
 * and notifications actions, and any other number falls through to the notifications back action.
 * No state changes between calls, so repeated calls on one instance send the same kind of action
 * each time.
 */
package app.club.state;

import com.alviren.mclaren.deeplink.AppDeepLinks;
import com.alviren.mclaren.domain.shop.model.ShopPage;
import com.alviren.mclaren.domain.web.model.WebAppPage;
import com.alviren.mclaren.presentation.features.club.ClubActions;
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageActions;
import com.alviren.mclaren.presentation.features.notifications.NotificationsActions;
import com.alviren.mclaren.presentation.features.racing.RacingActions;
import com.alviren.mclaren.presentation.features.security.SecurityActions;
import com.alviren.mclaren.presentation.features.settings.SettingsActions;
import com.alviren.mclaren.toolkit.navigation.NavigationAction;

import app.auth.settings.SettingsRoutes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** @noinspection ALL*/
public final class ActionDispatcher implements Function0 {
    /**
     * Receives the selected action on each invoke, and its return value is discarded.
     */
    public final Function1 onAction;
    /**
     * Fixed at construction and selects a case below; values outside 0 to 28 take the default
     * branch.
     */
    public final int variant;

    /**
     * Takes the consumer first and the variant second, though the fields are assigned the other
     * way round. A null consumer is not rejected here and only fails when invoke runs.
     */
    public ActionDispatcher(Function1 function1, int variant) {
        this.variant = variant;
        this.onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // For example, variant 14 sends the reset-password action, while 29 or -1 reaches the
        // default and sends the notifications back action.
        switch (this.variant) {
            case 0:
                this.onAction.invoke(ClubActions.Refresh.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.onAction.invoke(ClubActions.NavigateToSettings.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.onAction.invoke(ClubActions.SignUp.INSTANCE);
                return Unit.INSTANCE;
            // Cases 3 and 4 send the same racing refresh action, so either number behaves the
            // same.
            case 3:
                this.onAction.invoke(RacingActions.Refresh.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.onAction.invoke(RacingActions.Refresh.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.onAction.invoke(NavigationAction.NavigateUp.INSTANCE);
                return Unit.INSTANCE;
            // Variants 6, 7, 9 and 12 all send the dynamic-page refresh, and 8, 10 and 11 all send
            // its back action. Editing one case leaves the others that send the same action
            // unchanged.
            case 6:
                this.onAction.invoke(DynamicPageActions.Refresh.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.onAction.invoke(DynamicPageActions.Refresh.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.onAction.invoke(DynamicPageActions.OnBackPressed.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.onAction.invoke(DynamicPageActions.Refresh.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.onAction.invoke(DynamicPageActions.OnBackPressed.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.onAction.invoke(DynamicPageActions.OnBackPressed.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.onAction.invoke(DynamicPageActions.Refresh.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.onAction.invoke(SecurityActions.OnBackPressed.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                this.onAction.invoke(SecurityActions.OnResetPasswordClicked.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                this.onAction.invoke(SecurityActions.OnDeleteAccountClicked.INSTANCE);
                return Unit.INSTANCE;
            // From here some cases build a new action object on every call, carrying a web page,
            // route or link, instead of sending a shared instance.
            case 16:
                this.onAction.invoke(new SettingsActions.OnWebEnvLinkClicked(WebAppPage.PERSONAL_DETAILS));
                return Unit.INSTANCE;
            case 17:
                this.onAction.invoke(new SettingsActions.OnNavigate(SettingsRoutes.PROFILE));
                return Unit.INSTANCE;
            case 18:
                this.onAction.invoke(new SettingsActions.OnNavigate(SettingsRoutes.SECURITY));
                return Unit.INSTANCE;
            // Builds the route from the shop deep link with the order-history page path encoded
            // into it, then sends its URI pattern as the navigation target. This is rebuilt on
            // each call.
            case 19:
                AppDeepLinks.Shop shop = AppDeepLinks.Shop.INSTANCE;
                ShopPage.OrderHistory orderHistory = ShopPage.OrderHistory.INSTANCE;
                this.onAction.invoke(new SettingsActions.OnNavigate(shop.withEncodedUrl(orderHistory.getPath()).uriPattern()));
                return Unit.INSTANCE;
            case 20:
                this.onAction.invoke(SettingsActions.OnSignOutClicked.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                this.onAction.invoke(new SettingsActions.OnExternalLinkClicked("https://www.racing-team.example/racing/privacy-policy/"));
                return Unit.INSTANCE;
            case 22:
                this.onAction.invoke(SettingsActions.OnManageConsentClicked.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                this.onAction.invoke(SettingsActions.OnBackPressed.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                this.onAction.invoke(SettingsActions.OnJoinClicked.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                this.onAction.invoke(SettingsActions.OnLoginClicked.INSTANCE);
                return Unit.INSTANCE;
            // Sends the same profile navigation as case 17.
            case 26:
                this.onAction.invoke(new SettingsActions.OnNavigate(SettingsRoutes.PROFILE));
                return Unit.INSTANCE;
            case 27:
                this.onAction.invoke(NotificationsActions.OnOpenSettings.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                this.onAction.invoke(NotificationsActions.OnDismissPermissionDialog.INSTANCE);
                return Unit.INSTANCE;
            // Catches every variant other than 0 to 28, so an unexpected number still dispatches
            // the notifications back action instead of failing.
            default:
                this.onAction.invoke(NotificationsActions.OnBackPressed.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
