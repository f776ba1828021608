package app.zalbetec;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class ListScrollLambda implements Function0 {
    public final LazyListState listState;
    // Selects which value derived from the list state is returned.
    public final int kind;

    public ListScrollLambda(LazyListState listState, int kind) {
        this.kind = kind;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns a Boolean, 1 the layout info and any other value a Float, so callers cast
        // by the kind they chose.
        switch (this.kind) {
            case 0:
                // True while the list is still (almost) at its top.
                // The offset is in pixels: 49 still counts as top, 50 does not.
                return Boolean.valueOf(this.listState.getFirstVisibleItemIndex() == 0 && this.listState.getFirstVisibleItemScrollOffset() < 50);
            case 1:
                return this.listState.getLayoutInfo();
            default:
                // Vertical centre of the viewport.
                return Float.valueOf(((float) this.listState.getLayoutInfo().getViewportEndOffset()) / 2.0f);
        }
    }
}
