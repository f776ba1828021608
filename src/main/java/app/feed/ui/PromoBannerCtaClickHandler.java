/*
 * Turns a promo banner and a click callback into a no-argument Kotlin function that reports a CTA
 * click. On invoke it reads the banner's primary deep link. Only when one exists does it send a
 * PromoBannerActions.OnPromoBannerCTAClicked, carrying the banner and that link, to the callback.
 */
package app.feed.ui;

import androidx.compose.ui.Modifier;

import com.alviren.mclaren.domain.feed.model.FeedItem;
import com.alviren.mclaren.domain.feed.model.FeedItemAction;
import com.alviren.mclaren.domain.navigation.interaction.PromoBannerActions;
import com.alviren.mclaren.presentation.feed.FeedCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PromoBannerCtaClickHandler implements Function0 {
    public final int variant;
    public final FeedItem.PromoBanner banner;
    public final Function1 onClick;

    public PromoBannerCtaClickHandler(FeedItem.PromoBanner banner, Function1 onClick, int variant) {
        this.variant = variant;
        this.banner = banner;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        // Both branches send the same action. A banner without a primary link makes invoke a no-op
        // that still returns Unit.
        switch (this.variant) {
            case 0:
                FeedItem.PromoBanner promoBanner = this.banner;
                Function1 callback = this.onClick;
                Modifier modifier = FeedCardKt.emptyClickableModifier;
                FeedItemAction.DeepLink primaryLink = promoBanner.getPrimaryLink();
                // The link is read once into a local, so the same instance is null-checked and
                // then sent.
                if (primaryLink != null) {
                    callback.invoke(new PromoBannerActions.OnPromoBannerCTAClicked(promoBanner, primaryLink));
                }
                return Unit.INSTANCE;
            default:
                FeedItem.PromoBanner clickedBanner = this.banner;
                Function1 listener = this.onClick;
                FeedItemAction.DeepLink link = clickedBanner.getPrimaryLink();
                if (link != null) {
                    listener.invoke(new PromoBannerActions.OnPromoBannerCTAClicked(clickedBanner, link));
                }
                return Unit.INSTANCE;
        }
    }
}
