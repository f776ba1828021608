/*
 * Takes a string identifier and asks the captured HeroCardViewModel to refresh the matching hero
 * card through _access$refreshHeroCard, then returns Unit.
 */
package app.herocard;

import com.alviren.mclaren.presentation.feed.herocard.HeroCardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Refreshes the hero card identified by the given string.
public final class HeroCardRefreshCallback implements Function1 {
    public final int $arg;
    public final HeroCardViewModel this$0;

    public HeroCardRefreshCallback(HeroCardViewModel heroCardViewModel, int i) {
        this.$arg = i;
        this.this$0 = heroCardViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.$arg;
        HeroCardViewModel heroCardViewModel = this.this$0;
        // A non-String argument fails this cast with a ClassCastException. Both $arg branches make
        // the same call, so $arg does not change the result.
        String it = (String) obj;
        switch (i) {
            case 0:
                HeroCardViewModel._access$refreshHeroCard(heroCardViewModel, it);
                return Unit.INSTANCE;
            default:
                HeroCardViewModel._access$refreshHeroCard(heroCardViewModel, it);
                return Unit.INSTANCE;
        }
    }
}
