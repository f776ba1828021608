/*
 * Computes a scale factor for one carousel item from the distance between its center and a
 * viewport center held in Compose state. When the item is not currently laid out, the scale is 1.
 */
package app.carousel2;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.State;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class CenterScaleCalculator implements Function0 {
    public final LazyListState listState;
    public final State viewportCenter;
    public final int index;

    public CenterScaleCalculator(LazyListState listState, State viewportCenter, int index) {
        this.listState = listState;
        this.viewportCenter = viewportCenter;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LazyListItemInfo lazyListItemInfo;
        // This is a linear search over the visible items only, so an item scrolled off screen is
        // never found and the search ends at null.
        Iterator<LazyListItemInfo> it = this.listState.getLayoutInfo().getVisibleItemsInfo().iterator();
        while (true) {
            if (!it.hasNext()) {
                lazyListItemInfo = null;
                break;
            }
            lazyListItemInfo = it.next();
            if (lazyListItemInfo.getIndex() == this.index) {
                break;
            }
        }
        LazyListItemInfo itemInfo = lazyListItemInfo;
        if (itemInfo == null) {
            return Float.valueOf(1.0f);
        }
        // Example with a viewport center of 500: offset 300 and size 200 give an item center of
        // 400 and a distance ratio of 100/500 = 0.2, so the scale is 1 - 0.2 × 0.08 ≈ 0.984. The
        // ratio is capped at 1, so the scale never falls below about 0.92.
        float offset = itemInfo.getOffset();
        float size = offset + (itemInfo.getSize() / 2.0f);
        State state = this.viewportCenter;
        // Scale shrinks by up to 8% as the item's center moves away from the viewport center
        return Float.valueOf(1.0f - (Math.min(1.0f, Math.abs(size - ((Number) state.getValue()).floatValue()) / ((Number) state.getValue()).floatValue()) * 0.07999998f));
    }
}
