/*
 * Turns a tap on a feed article into one event sent to the stored callback, chosen by kind. Kinds
 * 0 and 2 wrap the article's image in a one-image carousel and report a tap on it; kinds 1, 3 and
 * any other value report a click on the article itself. The two constructors take the same three
 * values in different orders and store them alike, so callers may use either one.
 */
package app.carousel;

import com.alviren.mclaren.domain.common.model.Image;
import com.alviren.mclaren.domain.feed.model.FeedItem;
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions;
import com.alviren.mclaren.domain.navigation.interaction.ImageCarouselActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.collections.immutable.ExtensionsKt;

public final class ArticleClickAction implements Function0 {
    /**
     * Branch selector fixed at construction; only 0 and 2 produce an image event, so a value such
     * as 5 falls to the default click branch.
     */
    public final int kind;
    public final FeedItem.Article article;
    public final Function1 callback;

    public ArticleClickAction(FeedItem.Article article, Function1 callback, int kind) {
        this.kind = kind;
        this.article = article;
        this.callback = callback;
    }

    public ArticleClickAction(Function1 callback, FeedItem.Article article, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.article = article;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Function1 callback = this.callback;
                FeedItem.Article article = this.article;
                // The single Image reuses the article's id, image URL and title; its second and
                // fourth arguments are always 0 and null here.
                Image image = new Image(
                        article.getId(),
                        0,
                        article.getImageUrl(),
                        null,
                        article.getTitle()
                );
                // The index 0 points at the only entry of the one-element list, and the article id
                // goes along with it.
                callback.invoke(new ImageCarouselActions.OnImageTapped(
                        ExtensionsKt.persistentListOf(image),
                        0,
                        this.article.getId()
                ));
                // Unit.INSTANCE is returned because Function0.invoke must yield an Object.
                return Unit.INSTANCE;
            }
            case 1: {
                this.callback.invoke(new FeedItemInteractions.OnFeedItemClicked(
                        this.article
                ));
                return Unit.INSTANCE;
            }
            case 2: {
                Function1 callback = this.callback;
                FeedItem.Article article = this.article;
                Image image = new Image(
                        article.getId(),
                        0,
                        article.getImageUrl(),
                        null,
                        article.getTitle()
                );
                callback.invoke(new ImageCarouselActions.OnImageTapped(
                        ExtensionsKt.persistentListOf(image),
                        0,
                        this.article.getId()
                ));
                return Unit.INSTANCE;
            }
            case 3: {
                this.callback.invoke(new FeedItemInteractions.OnFeedItemClicked(
                        this.article
                ));
                return Unit.INSTANCE;
            }
            // Any kind outside 0 to 3 behaves like kinds 1 and 3 and reports a click on the
            // article.
            default: {
                callback.invoke(new FeedItemInteractions.OnFeedItemClicked(
                        article
                ));
                return Unit.INSTANCE;
            }
        }
    }
}
