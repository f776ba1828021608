/*
 * Replays a material DropdownMenu call with the exact arguments captured at construction, so that
 * call can be run again under whatever Composer invoke receives. Every field is final, so each
 * replay uses identical inputs and only the Composer changes.
 */
package app.ui.composables;

import androidx.compose.material.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DropdownMenuContent implements Function2 {

    public final boolean expanded;
    public final Function0 onDismissRequest;
    public final Modifier modifier;
    /**
     * Menu offset as a packed long, the form DpOffset stores it in.
     */
    public final long offset;
    public final PopupProperties properties;
    public final Function3 content;
    /**
     * Bit masks from the original call; defaultFlags marks parameters left at their defaults.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public DropdownMenuContent(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset, PopupProperties popupProperties, Function3 content, int changedFlags, int defaultFlags) {
        this.expanded = expanded;
        this.onDismissRequest = onDismissRequest;
        this.modifier = modifier;
        this.offset = offset;
        this.properties = popupProperties;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        PopupProperties popupProperties = AndroidMenu_androidKt.a;
        // Setting the lowest bit forces the menu to recompose rather than skip, and
        // updateChangedFlags adjusts the mask before it is passed on.
        AndroidMenu_androidKt.DropdownMenu_ILWXrKs(this.expanded, this.onDismissRequest, this.modifier, this.offset, this.properties, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
