/*
 * Wraps a competition entry card and a click callback as a no-argument Kotlin function; invoking
 * it sends a CompetitionActions.OnCompetitionCTAClicked action carrying the card to the callback
 * and returns Unit.
 */
package app.feed.ui;

import androidx.compose.ui.Modifier;

import com.alviren.mclaren.domain.feed.model.FeedItem;
import com.alviren.mclaren.domain.navigation.interaction.CompetitionActions;
import com.alviren.mclaren.presentation.feed.FeedCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CompetitionCtaClickHandler implements Function0 {
    public final int variant;
    public final Function1 onClick;
    public final FeedItem.CompetitionEntryCard card;

    public CompetitionCtaClickHandler(Function1 onClick, FeedItem.CompetitionEntryCard card, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.card = card;
    }

    @Override
    public final Object invoke() {
        // Variant 0 and every other value both call onClick exactly once with a new
        // OnCompetitionCTAClicked built from the stored card. Unit.INSTANCE is returned because
        // the Function0 contract needs an Object result.
        switch (this.variant) {
            case 0:
                Function1 callback = this.onClick;
                FeedItem.CompetitionEntryCard card = this.card;
                callback.invoke(new CompetitionActions.OnCompetitionCTAClicked(card));
                return Unit.INSTANCE;
            default:
                Function1 listener = this.onClick;
                FeedItem.CompetitionEntryCard entryCard = this.card;
                Modifier modifier = FeedCardKt.emptyClickableModifier;
                listener.invoke(new CompetitionActions.OnCompetitionCTAClicked(entryCard));
                return Unit.INSTANCE;
        }
    }
}
