/*
 * Restart lambda for a list card: it holds every argument of one ListCard call, and when Compose
 * invokes it with a Composer it calls ListCardKt.ListCard_cd68TDI again with the same captured
 * values. The captured fields are final, so each re-run sees exactly the state of the original
 * call.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.presentation.feed.list.ListCardKt;
import com.alviren.mclaren.presentation.feed.list.ListTagConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

import kotlinx.collections.immutable.ImmutableList;

public final class ListCardComposable implements Function2 {
    public final long $backgroundColor;
    /**
     * Flag words passed on to ListCard; only this first word is altered before the call, the
     * second is forwarded as is.
     */
    public final int $$changed;
    public final int $$changed1;
    public final Function6 $itemContent;
    public final String $label;
    public final Modifier $modifier;
    public final Function1 $onTagClick;
    public final ListTagConfig $tagConfig;
    public final ImmutableList $tags;

    public ListCardComposable(ImmutableList immutableList, ListTagConfig listTagConfig, Modifier modifier, String str, Function1 function1, long j, Function6 function6, int i, int i2) {
        this.$tags = immutableList;
        this.$tagConfig = listTagConfig;
        this.$modifier = modifier;
        this.$label = str;
        this.$onTagClick = function1;
        this.$backgroundColor = j;
        this.$itemContent = function6;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        float f = ListCardKt.itemImageSize;
        // Sets the lowest bit of the first flag word before updateChangedFlags.
        ListCardKt.ListCard_cd68TDI(this.$tags, this.$tagConfig, this.$modifier, this.$label, this.$onTagClick, this.$backgroundColor, this.$itemContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }
}
