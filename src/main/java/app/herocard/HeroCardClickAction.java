/*
 * Turns a tap on a hero card into a HeroCardActions event and hands it to onAction. The selector
 * chooses the event and which link URL it carries. The card and callback are fixed at
 * construction, and link URLs are read from the card only when invoke runs.
 */
package app.herocard;

import com.alviren.mclaren.domain.feed.model.FeedItem;
import com.alviren.mclaren.domain.feed.model.FeedItemAction;
import com.alviren.mclaren.domain.navigation.interaction.HeroCardActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Sends a hero card click action to onAction; selector selects which action.
public final class HeroCardClickAction implements Function0 {
    /**
     * Selectors 0, 4, 6 and any value outside 0 to 6 send a button click with the primary link
     * URL. Selector 5 sends one with the secondary link URL, 1 and 3 send a card click, and 2
     * sends a partner logo click.
     */
    public final int selector;
    public final FeedItem.HeroCard card;
    public final Function1 onAction;

    /**
     * This constructor fixes the selector at 2, so the instance only ever reports partner logo
     * clicks.
     */
    public HeroCardClickAction(FeedItem.HeroCard heroCard, Function1 onAction) {
        this.selector = 2;
        this.card = heroCard;
        this.onAction = onAction;
    }

    /**
     * Argument order is the reverse of the other constructor, and selector selects the action.
     */
    public HeroCardClickAction(Function1 onAction, FeedItem.HeroCard heroCard, int selector) {
        this.selector = selector;
        this.onAction = onAction;
        this.card = heroCard;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FeedItemAction.DeepLink secondaryLink;
        FeedItemAction.DeepLink primaryLink;
        switch (this.selector) {
            case 0:
                // A card with no primary link still sends the button click event, with a null URL,
                // rather than skipping the call.
                this.onAction.invoke(new HeroCardActions.OnHeroCardButtonClicked(this.card, (primaryLink = this.card.getPrimaryLink()) == null ? null : primaryLink.getUrl()));
                return Unit.INSTANCE;
            case 1:
                this.onAction.invoke(new HeroCardActions.OnHeroCardClicked(this.card));
                return Unit.INSTANCE;
            case 2:
                String partnerLinkUrl = this.card.getPartnerLinkUrl();
                // With no partner URL nothing is sent, so a tap on a card without a partner link
                // does nothing.
                if (partnerLinkUrl != null) {
                    this.onAction.invoke(new HeroCardActions.OnPartnerLogoClicked(partnerLinkUrl));
                }
                return Unit.INSTANCE;
            case 3:
                this.onAction.invoke(new HeroCardActions.OnHeroCardClicked(this.card));
                return Unit.INSTANCE;
            case 4:
                this.onAction.invoke(new HeroCardActions.OnHeroCardButtonClicked(this.card, (primaryLink = this.card.getPrimaryLink()) == null ? null : primaryLink.getUrl()));
                return Unit.INSTANCE;
            case 5:
                // Only this branch reads the secondary link. As with the primary link, a missing
                // one gives a null URL in the event.
                this.onAction.invoke(new HeroCardActions.OnHeroCardButtonClicked(this.card, (secondaryLink = this.card.getSecondaryLink()) == null ? null : secondaryLink.getUrl()));
                return Unit.INSTANCE;
            case 6:
                this.onAction.invoke(new HeroCardActions.OnHeroCardButtonClicked(this.card, (primaryLink = this.card.getPrimaryLink()) == null ? null : primaryLink.getUrl()));
                return Unit.INSTANCE;
            default:
                this.onAction.invoke(new HeroCardActions.OnHeroCardButtonClicked(this.card, (primaryLink = this.card.getPrimaryLink()) == null ? null : primaryLink.getUrl()));
                return Unit.INSTANCE;
        }
    }
}
