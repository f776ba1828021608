/*
 * Packs the arguments of one of nine composable calls into a Function2, so the call can run again
 * later with a Composer supplied by the caller. Each constructor fixes variant and puts its
 * arguments into the shared untyped slots. invoke switches on variant, casts the slots back to the
 * types that constructor took, and calls the matching composable with the stored flag and masks.
 * The change mask gets bit 0 set and goes through updateChangedFlags before it is passed on. The
 * Integer second argument of invoke is unboxed but not otherwise used.
 */
package app.compose.lambdas;

import androidx.compose.foundation.contextmenu.ContextMenuArea_androidKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material.ListItemKt;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import com.alviren.mclaren.domain.articles.model.Article;
import com.alviren.mclaren.domain.common.model.content.ContentBlock;
import com.alviren.mclaren.presentation.features.article_detail.ArticleDetailScreenKt;
import com.alviren.mclaren.presentation.features.article_detail.components.RenderAccordionImageKt;
import com.alviren.mclaren.presentation.features.race_centre.components.header.SessionSelectorKt;
import com.alviren.mclaren.toolkit.alert.AppAlertDialogKt;
import com.alviren.mclaren.toolkit.richtext.ExpandableRichTextKt;
import com.alviren.mclaren.toolkit.scaffold.app_bars.bottom.AppBottomBarKt;

import dev.chrisbanes.haze.HazeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.collections.immutable.ImmutableList;

public final class ComposeSlotLambda implements Function2 {
    // Selects which composable invoke calls; set by the constructor used.
    public final int variant;
    /**
     * These generic slots hold a different type under each constructor. invoke reads them back
     * only through the casts of the case that matches variant, so a slot's meaning depends
     * entirely on variant.
     */
    public final Object subject;
    public final Object callback;
    public final Object handler;
    public final Object modifier;
    /**
     * Passed through unchanged in every case, though at a different parameter position for each
     * composable.
     */
    public final boolean flag;
    public final Object detail;
    public final Object content;
    /**
     * Every case except 2 ORs in bit 0, runs the result through updateChangedFlags and passes it
     * after the composer. Case 2 passes it raw as the composable's second argument instead.
     */
    public final int changedFlags;
    /**
     * Passed as the last argument in every case except 2. In case 2 it is the value that is ORed
     * with 1 and converted.
     */
    public final int defaultFlags;

    /**
     * Variant 0 targets ContextMenuArea. The parameters come in the same order that call takes
     * them, so the constructor and case 0 must change together.
     */
    public ComposeSlotLambda(ContextMenuState subject, Function0 callback, Function1 handler, Modifier modifier, boolean flag, Function0 detail, Function2 content, int changedFlags,
            int defaultFlags) {
        variant = 0;
        this.subject = subject;
        this.callback = callback;
        this.handler = handler;
        this.modifier = modifier;
        this.flag = flag;
        this.detail = detail;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 1 targets ListItem, with parameters in call order. The subject, callback, detail and
     * handler slots all hold Function2 slot content here.
     */
    public ComposeSlotLambda(Modifier modifier, Function2 content, Function2 subject, boolean flag, Function2 callback, Function2 detail, Function2 handler, int changedFlags, int defaultFlags) {
        variant = 1;
        this.modifier = modifier;
        this.content = content;
        this.subject = subject;
        this.flag = flag;
        this.callback = callback;
        this.detail = detail;
        this.handler = handler;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 4 targets AppBottomBar, with parameters in call order. The content slot holds the
     * NavHostController and the detail slot holds the item list.
     */
    public ComposeSlotLambda(NavDestination subject, boolean flag, ImmutableList detail, NavHostController content, Modifier modifier, Function1 handler, Function0 callback,
            int changedFlags, int defaultFlags) {
        variant = 4;
        this.subject = subject;
        this.flag = flag;
        this.detail = detail;
        this.content = content;
        this.modifier = modifier;
        this.handler = handler;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 7 targets ArticleDetailContent, with parameters in call order. The callback slot
     * holds a LazyListState here, not a function.
     */
    public ComposeSlotLambda(Article subject, LazyListState callback, boolean flag, Modifier modifier, Function1 handler, Function1 detail, Function1 content, int changedFlags, int defaultFlags) {
        variant = 7;
        this.subject = subject;
        this.callback = callback;
        this.flag = flag;
        this.modifier = modifier;
        this.handler = handler;
        this.detail = detail;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 5 targets AppAlertDialog, with parameters in call order. The subject and detail
     * slots hold the two strings.
     */
    public ComposeSlotLambda(String subject, String detail, Function2 content, Modifier modifier, Function0 callback, Function2 handler, boolean flag, int changedFlags, int defaultFlags) {
        variant = 5;
        this.subject = subject;
        this.detail = detail;
        this.content = content;
        this.modifier = modifier;
        this.callback = callback;
        this.handler = handler;
        this.flag = flag;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 8 has no case of its own and is served by the default branch of invoke, which calls
     * AccordionItemRow with these parameters in order.
     */
    public ComposeSlotLambda(String subject, ImmutableList detail, ContentBlock handler, String content, boolean flag, Function0 callback, Modifier modifier, int changedFlags, int defaultFlags) {
        variant = 8;
        this.subject = subject;
        this.detail = detail;
        this.handler = handler;
        this.content = content;
        this.flag = flag;
        this.callback = callback;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 6 targets SessionDropdownOverlay, with parameters in call order. The content slot
     * holds the HazeState.
     */
    public ComposeSlotLambda(ImmutableList subject, String detail, HazeState content, boolean flag, Function0 callback, Function1 handler, Modifier modifier, int changedFlags, int defaultFlags) {
        variant = 6;
        this.subject = subject;
        this.detail = detail;
        this.content = content;
        this.flag = flag;
        this.callback = callback;
        this.handler = handler;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 3 targets ExpandableRichText, with parameters in call order. The detail and content
     * slots hold Function3 values here.
     */
    public ComposeSlotLambda(ImmutableList subject, boolean flag, Function1 handler, Function1 callback, Modifier modifier, Function3 detail, Function3 content, int changedFlags,
            int defaultFlags) {
        variant = 3;
        this.subject = subject;
        this.flag = flag;
        this.handler = handler;
        this.callback = callback;
        this.modifier = modifier;
        this.detail = detail;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 2 takes changedFlags as its second parameter, because the target call takes it in
     * that position. The modifier slot holds a Function2 rather than a Modifier, and the handler
     * slot holds WindowInsets.
     */
    public ComposeSlotLambda(boolean flag, int changedFlags, Function2 content, Function3 subject, Function2 callback, Function2 detail, WindowInsets handler, Function2 modifier,
            int defaultFlags) {
        variant = 2;
        this.flag = flag;
        this.changedFlags = changedFlags;
        this.content = content;
        this.subject = subject;
        this.callback = callback;
        this.detail = detail;
        this.handler = handler;
        this.modifier = modifier;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Dispatches on variant and returns Unit.INSTANCE once the chosen composable returns. A slot
     * holding a type other than the one its case expects, or a second argument that is not an
     * Integer, throws ClassCastException at the cast before any composable runs.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        int changedFlags = this.changedFlags;
        Object modifier = this.modifier;
        Object callback = this.callback;
        Object content = this.content;
        Object handler = this.handler;
        Object detail = this.detail;
        Object subject = this.subject;
        switch (variant) {
            case 0:
                {
                    // Each case mirrors the slot assignments of its constructor. If a constructor
                    // stores a value under another slot, this cast fails or hands the wrong value
                    // to the call.
                    ContextMenuState state = (ContextMenuState) subject;
                    Function0 onDismiss = (Function0) callback;
                    Function1 menuBuilder = (Function1) handler;
                    Modifier areaModifier = (Modifier) modifier;
                    Function0 onOpenGesture = (Function0) detail;
                    Function2 areaContent = (Function2) content;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Bit 0 is set before the conversion. For example, changedFlags 6 (binary 110)
                    // becomes 7 (binary 111), and the composable receives whatever
                    // updateChangedFlags returns.
                    int force = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ContextMenuArea_androidKt.ContextMenuArea(state, onDismiss, menuBuilder, areaModifier, this.flag, onOpenGesture,
                            areaContent, composer, force, this.defaultFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // The slot names don't follow ListItem's parameters. The variant 1 constructor
                    // put the icon in content and the text in handler, and the casts here follow
                    // that.
                    Modifier itemModifier = (Modifier) modifier;
                    Function2 icon = (Function2) content;
                    Function2 secondaryText = (Function2) subject;
                    Function2 overlineText = (Function2) callback;
                    Function2 trailing = (Function2) detail;
                    Function2 text = (Function2) handler;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int force = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ListItemKt.ListItem(itemModifier, icon, secondaryText, this.flag, overlineText, trailing, text, composer,
                            force, this.defaultFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // The Function3 body comes from subject, and the bottom bar from the modifier
                    // slot, as the variant 2 constructor stored them.
                    Function2 topBar = (Function2) content;
                    Function3 body = (Function3) subject;
                    Function2 snackbar = (Function2) callback;
                    Function2 fab = (Function2) detail;
                    WindowInsets insets = (WindowInsets) handler;
                    Function2 bottomBar = (Function2) modifier;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    ProvidableCompositionLocal compositionLocal = ScaffoldKt.a;
                    // Unlike every other case, the default mask is the one that gets bit 0 set and
                    // is converted. For example, defaultFlags 0 becomes 1 before conversion.
                    int force = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags | 1);
                    // changedFlags travels unconverted as the second positional argument, and the
                    // converted default mask is the only value passed after the composer.
                    ScaffoldKt.a(this.flag, this.changedFlags, topBar, body, snackbar, fab, insets, bottomBar, composer,
                            force);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Two Function1 callbacks and two Function3 slots come from handler, callback,
                    // detail and content, in the order the variant 3 constructor received them.
                    ImmutableList blocks = (ImmutableList) subject;
                    Function1 onLinkClick = (Function1) handler;
                    Function1 onToggle = (Function1) callback;
                    Modifier textModifier = (Modifier) modifier;
                    Function3 leading = (Function3) detail;
                    Function3 trailing = (Function3) content;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int force = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ExpandableRichTextKt.ExpandableRichText(blocks, this.flag, onLinkClick, onToggle, textModifier, leading,
                            trailing, composer, force, this.defaultFlags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // The destination, item list and controller come from subject, detail and
                    // content. The two callbacks come from handler and callback.
                    NavDestination destination = (NavDestination) subject;
                    ImmutableList items = (ImmutableList) detail;
                    NavHostController navController = (NavHostController) content;
                    Modifier barModifier = (Modifier) modifier;
                    Function1 onItemClick = (Function1) handler;
                    Function0 onReselect = (Function0) callback;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int force = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    AppBottomBarKt.AppBottomBar(destination, this.flag, items, navController, barModifier, onItemClick, onReselect,
                            composer, force, this.defaultFlags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Title and message are both String slots, so swapping subject and detail in
                    // the constructor would still cast without error but would show the wrong
                    // text.
                    String title = (String) subject;
                    String message = (String) detail;
                    Function2 confirmButton = (Function2) content;
                    Modifier dialogModifier = (Modifier) modifier;
                    Function0 onDismiss = (Function0) callback;
                    Function2 dismissButton = (Function2) handler;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int force = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    AppAlertDialogKt.AppAlertDialog(title, message, confirmButton, dialogModifier, onDismiss, dismissButton, this.flag, composer,
                            force, this.defaultFlags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    // The selected session is a String read from detail, and the HazeState is read
                    // from content.
                    ImmutableList sessions = (ImmutableList) subject;
                    String selected = (String) detail;
                    HazeState hazeState = (HazeState) content;
                    Function0 onDismiss = (Function0) callback;
                    Function1 onSelect = (Function1) handler;
                    Modifier overlayModifier = (Modifier) modifier;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    float size = SessionSelectorKt.iconSize;
                    int force = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    SessionSelectorKt.SessionDropdownOverlay(sessions, selected, hazeState, this.flag, onDismiss, onSelect, overlayModifier, composer,
                            force, this.defaultFlags);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    // The list state is read from the callback slot, and the three Function1 click
                    // handlers from handler, detail and content in that order.
                    Article article = (Article) subject;
                    LazyListState listState = (LazyListState) callback;
                    Modifier contentModifier = (Modifier) modifier;
                    Function1 onLinkClick = (Function1) handler;
                    Function1 onTagClick = (Function1) detail;
                    Function1 onArticleClick = (Function1) content;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int force = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ArticleDetailScreenKt.ArticleDetailContent(article, listState, this.flag, contentModifier, onLinkClick, onTagClick,
                            onArticleClick, composer, force, this.defaultFlags);
                    return Unit.INSTANCE;
                }
            // Serves variant 8. Any variant value not matched above also lands here and casts the
            // slots as a variant 8 instance would.
            default:
                {
                    String title = (String) subject;
                    ImmutableList images = (ImmutableList) detail;
                    ContentBlock block = (ContentBlock) handler;
                    String subtitle = (String) content;
                    Function0 onClick = (Function0) callback;
                    Modifier rowModifier = (Modifier) modifier;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int force = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Uses the same mask handling as the other cases: changedFlags with bit 0 set
                    // and converted, then defaultFlags passed unchanged.
                    RenderAccordionImageKt.AccordionItemRow(title, images, block, subtitle, this.flag, onClick, rowModifier, composer,
                            force, this.defaultFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
