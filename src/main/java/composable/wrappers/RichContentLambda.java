/*
 * Replays one of five rich-content or screen composables from stored arguments, through
 * Function2's invoke with a Composer and an int. Four constructors fill the same three Object
 * fields, content, callback and options, with different types. Each constructor either fixes the
 * id or takes it from the caller, and that id tells invoke how to cast the fields back. invoke
 * unpacks the fields by id and forwards them with flags and modifier. changedFlags goes through
 * updateChangedFlags with bit 0 set, while changedFlags2 passes unchanged.
 */
package composable.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.domain.common.model.content.BranchNode;
import com.alviren.mclaren.domain.common.model.content.OrderedList;
import com.alviren.mclaren.domain.common.model.content.UnorderedList;
import com.alviren.mclaren.domain.feed.model.FeedItem;
import com.alviren.mclaren.presentation.feed.standings.snapshot.home.StandingsContentKt;
import com.alviren.mclaren.toolkit.button.ActionButtonStyle;
import com.alviren.mclaren.toolkit.error.AppErrorScreenKt;
import com.alviren.mclaren.toolkit.richtext.ListRenderConfig;
import com.alviren.mclaren.toolkit.richtext.ParagraphRenderConfig;
import com.alviren.mclaren.toolkit.richtext.RenderListKt;
import com.alviren.mclaren.toolkit.richtext.RenderStyledTextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class RichContentLambda implements Function2 {
    // 0 standings, 1 unordered list, 2 ordered list, 3 styled text, 4 error screen
    public final int id;
    /**
     * Holds the standings, a list node, an ImmutableList or an Integer, depending on which
     * constructor was used. invoke casts it back according to id.
     */
    public final Object content;
    public final Modifier modifier;
    public final int flags;
    /**
     * Usually a Function1 click handler, but the error screen constructor stores an
     * ActionButtonStyle here instead.
     */
    public final Object callback;
    /**
     * Holds a second Function1, a ListRenderConfig, a ParagraphRenderConfig or a Function0,
     * depending on the constructor.
     */
    public final Object options;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * Always sets id 0, so content is the standings and both callback slots hold Function1 values.
     */
    public RichContentLambda(FeedItem.Standings standings, int flags, Function1 onItemClick, Function1 onSwitchTab, Modifier modifier, int changedFlags, int changedFlags2) {
        this.id = 0;
        this.content = standings;
        this.flags = flags;
        this.callback = onItemClick;
        this.options = onSwitchTab;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * The only constructor that takes id from the caller. id 1 casts the node to UnorderedList and
     * id 2 casts it to OrderedList, so the id must match the node's type. With 0, the cast to
     * FeedItem.Standings throws ClassCastException for a non-null node. With 3 the ImmutableList
     * cast throws, and with 4 or more the Integer cast throws.
     */
    public RichContentLambda(BranchNode node, Modifier modifier, int flags, ListRenderConfig listRenderConfig, Function1 callback, int changedFlags, int changedFlags2, int id) {
        this.id = id;
        this.content = node;
        this.modifier = modifier;
        this.flags = flags;
        this.options = listRenderConfig;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    public RichContentLambda(ImmutableList immutableList, Modifier modifier, ParagraphRenderConfig paragraphRenderConfig, int flags, Function1 callback, int changedFlags, int changedFlags2) {
        this.id = 3;
        this.content = immutableList;
        this.modifier = modifier;
        this.options = paragraphRenderConfig;
        this.flags = flags;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Fixes id 4 and swaps the usual slots: the ActionButtonStyle goes into callback and the
     * Function0 into options, matching the casts in the default branch.
     */
    public RichContentLambda(Modifier modifier, int flags, Integer num, ActionButtonStyle actionButtonStyle, Function0 onAction, int changedFlags, int changedFlags2) {
        this.id = 4;
        this.modifier = modifier;
        this.flags = flags;
        this.content = num;
        this.callback = actionButtonStyle;
        this.options = onAction;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.id;
        return switch (id) {
            case 0 -> {
                FeedItem.Standings standings = (FeedItem.Standings) this.content;
                Function1 onItemClick = (Function1) this.callback;
                Function1 onSwitchTab = (Function1) this.options;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // changedFlags2 is forwarded as is, while changedFlags gains bit 0 and passes
                // through updateChangedFlags. With changedFlags 8, the value sent is
                // updateChangedFlags(9).
                StandingsContentKt.StandingsContent(standings, this.flags, onItemClick, onSwitchTab, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                yield Unit.INSTANCE;
            }
            case 1 -> {
                UnorderedList unorderedList = (UnorderedList) this.content;
                ListRenderConfig listRenderConfig = (ListRenderConfig) this.options;
                Function1 callback = (Function1) this.callback;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The list renderers take modifier before flags, unlike StandingsContent, which
                // takes flags first. Keep each order when editing these calls.
                RenderListKt.RenderUnorderedList(unorderedList, this.modifier, this.flags, listRenderConfig, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                yield Unit.INSTANCE;
            }
            case 2 -> {
                OrderedList orderedList = (OrderedList) this.content;
                ListRenderConfig listRenderConfig2 = (ListRenderConfig) this.options;
                Function1 callback = (Function1) this.callback;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                RenderListKt.RenderOrderedList(orderedList, this.modifier, this.flags, listRenderConfig2, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                yield Unit.INSTANCE;
            }
            case 3 -> {
                ImmutableList immutableList = (ImmutableList) this.content;
                ParagraphRenderConfig paragraphRenderConfig = (ParagraphRenderConfig) this.options;
                Function1 callback = (Function1) this.callback;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Here the paragraph config comes between modifier and flags, a third argument
                // order.
                RenderStyledTextKt.RenderStyledText(immutableList, this.modifier, paragraphRenderConfig, this.flags, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                yield Unit.INSTANCE;
            }
            // Reached for id 4 and for any other id outside 0 to 3. The casts match the fields the
            // fourth constructor fills.
            default -> {
                Integer num = (Integer) this.content;
                ActionButtonStyle actionButtonStyle = (ActionButtonStyle) this.callback;
                Function0 onAction = (Function0) this.options;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                AppErrorScreenKt.AppErrorScreen(this.modifier, this.flags, num, actionButtonStyle, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                yield Unit.INSTANCE;
            }
        };
    }
}
