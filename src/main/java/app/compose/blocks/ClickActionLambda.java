/*
 * Wraps a click handler as a no-argument Function0 whose invoke builds one navigation action from
 * the stored deep link and passes it to the stored callback. Kind 0 sends
 * StandingsActions.OnSeeFullStandingsClicked carrying only the link's URL string. Every other kind
 * sends UpgradeBannerActions.OnUpgradeBannerCTAClicked carrying the whole DeepLink. Either way the
 * callback's result is dropped and Unit is returned.
 */
package app.compose.blocks;

import com.alviren.mclaren.domain.feed.model.FeedItemAction;
import com.alviren.mclaren.domain.navigation.interaction.StandingsActions;
import com.alviren.mclaren.domain.navigation.interaction.UpgradeBannerActions;
import com.alviren.mclaren.presentation.feed.standings.StandingsStickyComponentsRendererKt;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickActionLambda implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final FeedItemAction.DeepLink link;

    public ClickActionLambda(Function1 callback, FeedItemAction.DeepLink link, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.link = link;
    }

    @Override
    public final Object invoke() {
        int kindValue = kind;
        FeedItemAction.DeepLink deepLink = link;
        Function1 function1 = callback;
        switch (kindValue) {
            case 0:
                LinkedHashMap linkedHashMap = StandingsStickyComponentsRendererKt.componentMap;
                // Only the URL is forwarded here, so link must be non-null for kind 0; a null link
                // throws NullPointerException before the callback runs.
                function1.invoke(new StandingsActions.OnSeeFullStandingsClicked(deepLink.getUrl()));
                return Unit.INSTANCE;
            default:
                function1.invoke(new UpgradeBannerActions.OnUpgradeBannerCTAClicked(deepLink));
                return Unit.INSTANCE;
        }
    }
}
