/*
 * Binds one item index to a selection callback, so a no-argument click handler can report which
 * index was chosen.
 */
package app.imageviewer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexClickAction implements Function0 {
    public final Function1 onIndexSelected;
    public final int index;

    public IndexClickAction(Function1 onIndexSelected, int index) {
        this.onIndexSelected = onIndexSelected;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The index is boxed to an Integer for the generic callback, and the callback's return
        // value is discarded.
        this.onIndexSelected.invoke(Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
