/*
 * Kinds 0 and 2 walk the same fallback chain for a ThemedRippleNode: the node's own color, then
 * the ripple configuration from the composition, then a theme default. Kind 1 and all others read
 * a color field off source. Results are packed Color longs, and composition locals are read when
 * invoke runs, not when the provider is built.
 */
package app.ui.composables;

import androidx.compose.material.ColorsKt;
import androidx.compose.material.ContentColorKt;
import androidx.compose.material.RippleConfiguration;
import androidx.compose.material.RippleDefaults;
import androidx.compose.material.RippleKt;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;

import app.palette.ColorHolder;

// Kind 0 and 2 resolve a ripple color (material and material3), the others return a stored color.
public final class RippleColorProvider implements ColorProducer {

    public final int kind;
    /**
     * A ThemedRippleNode for kinds 0 and 2, a FixedColorHolder for 1 and a ColorHolder for
     * anything else; a mismatch throws ClassCastException.
     */
    public final Object source;

    public RippleColorProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public long invoke_0d7_KjU() {
        switch (this.kind) {
            case 0: {
                ThemedRippleNode node = (ThemedRippleNode) this.source;
                long color = node.color.invoke_0d7_KjU();
                // 16 is the packed value of Color.Unspecified
                if (color == 16L) {
                    RippleConfiguration rippleConfiguration = CompositionLocalConsumerModifierNodeKt.currentValueOf(node, RippleKt.getLocalRippleConfiguration());
                    // A configuration is used only when present and its color is specified; a null
                    // configuration, or one whose color is also Unspecified, falls through to the
                    // default.
                    if (rippleConfiguration != null && rippleConfiguration.getColor_0d7_KjU() != 16L) {
                        color = rippleConfiguration.getColor_0d7_KjU();
                    } else {
                        // Material default: RippleDefaults derives the color from the current
                        // content color and whether the current Colors are light.
                        color = RippleDefaults.INSTANCE.rippleColor_5vOe2sY(CompositionLocalConsumerModifierNodeKt.currentValueOf(node, ContentColorKt.getLocalContentColor()).unbox_impl(), CompositionLocalConsumerModifierNodeKt.currentValueOf(node, ColorsKt.getLocalColors()).isLight());
                    }
                }
                return color;
            }
            case 1:
                return ((FixedColorHolder) this.source).color;
            case 2: {
                ThemedRippleNode node = (ThemedRippleNode) this.source;
                long color = node.color.invoke_0d7_KjU();
                if (color == 16L) {
                    androidx.compose.material3.RippleConfiguration rippleConfiguration = CompositionLocalConsumerModifierNodeKt.currentValueOf(node, androidx.compose.material3.RippleKt.getLocalRippleConfiguration());
                    if (rippleConfiguration != null && rippleConfiguration.getColor_0d7_KjU() != 16L) {
                        color = rippleConfiguration.getColor_0d7_KjU();
                    } else {
                        // Material3 has no theme-based step here: the current content color is
                        // used as is.
                        color = CompositionLocalConsumerModifierNodeKt.currentValueOf(node, androidx.compose.material3.ContentColorKt.getLocalContentColor()).unbox_impl();
                    }
                }
                return color;
            }
            default:
                // Any kind above 2 lands here.
                return ((ColorHolder) this.source).color;
        }
    }
}
