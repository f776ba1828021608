/*
 * Holds the arguments of one composable call and replays that call when it runs as a Function2 of
 * a Composer and an int, the shape Compose uses for restart blocks. A constructor fills a target,
 * five untyped slots and the changed flags. invoke switches on variant and casts the slots back to
 * the callee's parameter types. Each branch forwards the captured flags with bit 0 set and the
 * Composer it is given, so the slot layout a constructor writes must match the casts in the branch
 * for its variant.
 */
package app.compose.lambdas2;

import android.app.Activity;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.navigation.SheetContentHostKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.navigation.NavBackStackEntry;
import androidx.paging.compose.LazyPagingItems;

import com.alviren.mclaren.domain.common.model.content.RowConfig;
import com.alviren.mclaren.domain.common.model.content.TableCell;
import com.alviren.mclaren.domain.common.model.content.TableRow;
import com.alviren.mclaren.domain.feed.model.FeedItem;
import com.alviren.mclaren.domain.toolkit.video.VideoPlayerManager;
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.commentary.CommentaryTabKt;
import com.alviren.mclaren.toolkit.paging.RenderPagingContentKt;
import com.alviren.mclaren.toolkit.richtext.ParagraphRenderConfig;
import com.alviren.mclaren.toolkit.richtext.RenderTableKt;
import com.alviren.mclaren.toolkit.richtext.TableConfigurations;
import com.alviren.mclaren.toolkit.video.VideoPlayerViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlinx.collections.immutable.ImmutableList;

/* Restarts one of several content composables with the captured arguments; the variant selects which one. */
public final class ContentRendererLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 paging list, 1 table row, 2 table cell, 3 sheet content, 4
     * commentary list, 5 fullscreen video events, and any other value a generic composable lambda.
     */
    public final int variant;
    /**
     * Leading argument of the replayed call, or, in the default branch, the ComposableLambdaImpl
     * to invoke.
     */
    public final Object target;
    /**
     * The five slots are untyped, and the parameter each holds depends on the constructor that
     * filled it, not on the field name; for example, the row constructor puts the style in
     * thirdArgument while the cell constructor puts it in secondArgument.
     */
    public final Object secondArgument;
    public final Object thirdArgument;
    public final Object fourthArgument;
    public final Object firstArgument;
    public final Object fifthArgument;
    /**
     * Changed bitmask captured from the original call; invoke uses it instead of the int it
     * receives.
     */
    public final int changed;

    /**
     * Builds variant 2 for RenderTableCell, with style in secondArgument and the cell content
     * lambda in firstArgument, matching the casts in case 2.
     */
    public ContentRendererLambda(TableCell cell, TableConfigurations.TableStyle style, RowConfig rowConfig,
            ParagraphRenderConfig paragraphConfig, Function4 cellContent, Modifier modifier, int changed) {
        variant = 2;
        target = cell;
        this.secondArgument = style;
        this.thirdArgument = rowConfig;
        this.fourthArgument = paragraphConfig;
        this.firstArgument = cellContent;
        this.fifthArgument = modifier;
        this.changed = changed;
    }

    /**
     * Builds variant 1 for RenderTableRow with its own layout: style in thirdArgument, columns in
     * fourthArgument, cell content in firstArgument and row content in secondArgument.
     */
    public ContentRendererLambda(TableRow row, TableConfigurations.TableStyle style, ImmutableList columns,
            Function4 cellContent, Function3 rowContent, Modifier modifier, int changed) {
        variant = 1;
        target = row;
        this.thirdArgument = style;
        this.fourthArgument = columns;
        this.firstArgument = cellContent;
        this.secondArgument = rowContent;
        this.fifthArgument = modifier;
        this.changed = changed;
    }

    /**
     * General form for the variants without a typed constructor (0, 3, 5 and default); the caller
     * picks the variant and must order the arguments as that branch casts them, or invoke throws
     * ClassCastException.
     */
    public ContentRendererLambda(Object target, Object firstArgument, Object secondArgument, Object thirdArgument,
            Object fourthArgument, Object fifthArgument, int changed, int variant) {
        this.variant = variant;
        this.target = target;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
        this.thirdArgument = thirdArgument;
        this.fourthArgument = fourthArgument;
        this.fifthArgument = fifthArgument;
        this.changed = changed;
    }

    /**
     * Builds variant 4 for CommentaryList, storing the list state in fourthArgument and the scroll
     * connection in secondArgument rather than in parameter order.
     */
    public ContentRendererLambda(ImmutableList entries, FeedItem.InlineArticle article, LazyListState listState,
            NestedScrollConnection connection, Function1 onEntryClick, Modifier modifier, int changed) {
        variant = 4;
        target = entries;
        this.firstArgument = article;
        this.fourthArgument = listState;
        this.secondArgument = connection;
        this.thirdArgument = onEntryClick;
        this.fifthArgument = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Object fifth = this.fifthArgument;
        Object fourth = this.fourthArgument;
        Object third = this.thirdArgument;
        Object second = this.secondArgument;
        Object first = this.firstArgument;
        int changed = this.changed;
        Object target = this.target;
        // An unknown variant does not fail here; it falls to the default branch, which expects
        // target to be a ComposableLambdaImpl.
        switch (variant) {
            case 0:
                {
                    LazyPagingItems items = (LazyPagingItems) target;
                    Function4 itemContent = (Function4) first;
                    Function3 loadingContent = (Function3) second;
                    Function3 emptyContent = (Function3) third;
                    LazyListState listState = (LazyListState) fourth;
                    Modifier modifier = (Modifier) fifth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The unboxing just above only rejects a null or non-Integer argument; the
                    // restart uses the captured changed with bit 0 forced on, so 0b0110 becomes
                    // 0b0111 before updateChangedFlags adjusts it.
                    RenderPagingContentKt.RenderPagingList(items, itemContent, loadingContent, emptyContent,
                            listState, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    TableRow row = (TableRow) target;
                    TableConfigurations.TableStyle style = (TableConfigurations.TableStyle) third;
                    ImmutableList columns = (ImmutableList) fourth;
                    Function4 cellContent = (Function4) first;
                    Function3 rowContent = (Function3) second;
                    Modifier modifier = (Modifier) fifth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Reads style from thirdArgument and row content from secondArgument, the
                    // layout the row constructor writes.
                    RenderTableKt.RenderTableRow(row, style, columns, cellContent, rowContent, modifier, composer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    TableCell cell = (TableCell) target;
                    TableConfigurations.TableStyle style = (TableConfigurations.TableStyle) second;
                    RowConfig rowConfig = (RowConfig) third;
                    ParagraphRenderConfig paragraphConfig = (ParagraphRenderConfig) fourth;
                    Function4 cellContent = (Function4) first;
                    Modifier modifier = (Modifier) fifth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The cell layout differs from the row layout: style comes from secondArgument
                    // and the row config from thirdArgument.
                    RenderTableKt.RenderTableCell(cell, style, rowConfig, paragraphConfig, cellContent, modifier,
                            composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ColumnScope scope = (ColumnScope) target;
                    NavBackStackEntry entry = (NavBackStackEntry) first;
                    ModalBottomSheetState sheetState = (ModalBottomSheetState) second;
                    SaveableStateHolder holder = (SaveableStateHolder) third;
                    Function1 onSheetShown = (Function1) fourth;
                    Function1 onSheetDismissed = (Function1) fifth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Variant 3 comes only from the general constructor, so its caller must place
                    // the column scope in target and the back stack entry, sheet state, state
                    // holder and the two callbacks in slots one to five, in that order.
                    SheetContentHostKt.SheetContentHost(scope, entry, sheetState, holder, onSheetShown,
                            onSheetDismissed, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ImmutableList entries = (ImmutableList) target;
                    FeedItem.InlineArticle article = (FeedItem.InlineArticle) first;
                    LazyListState listState = (LazyListState) fourth;
                    NestedScrollConnection connection = (NestedScrollConnection) second;
                    Function1 onEntryClick = (Function1) third;
                    Modifier modifier = (Modifier) fifth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    float spacing = CommentaryTabKt.itemSpacing;
                    // Reads back the commentary constructor's layout: article first, connection
                    // second, click handler third, list state fourth.
                    CommentaryTabKt.CommentaryList(entries, article, listState, connection, onEntryClick, modifier,
                            composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    String videoId = (String) target;
                    Activity activity = (Activity) first;
                    VideoPlayerManager manager = (VideoPlayerManager) second;
                    Function1 onFullscreenChange = (Function1) third;
                    Function0 onExitFullscreen = (Function0) fourth;
                    Function1 onPlayerEvent = (Function1) fifth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Target must be the video id String here, and the six values map one to one
                    // onto the slots filled through the general constructor.
                    VideoPlayerViewKt.handleFullscreenEvents(videoId, activity, manager, onFullscreenChange,
                            onExitFullscreen, onPlayerEvent, composer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    ComposableLambdaImpl lambda = (ComposableLambdaImpl) target;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Unlike the other branches, the flags pass through updateChangedFlags first
                    // and bit 0 is set afterwards, so the result has bit 0 set whatever
                    // updateChangedFlags returns.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed) | 1;
                    // Passes the five slots in field order after the lambda, so the general
                    // constructor's argument order is the call's argument order.
                    lambda.invoke(this.firstArgument, this.secondArgument, this.thirdArgument, this.fourthArgument,
                            this.fifthArgument, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
