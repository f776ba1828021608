/*
 * Zero-argument function whose invoke runs one of many unrelated bodies, chosen by the id fixed at
 * construction. Ids 0 to 28 each have their own case and any other id falls to the default.
 * Results include serializers for singleton navigation objects, a reflected method or null, an
 * attributes map, boxed zero offsets, a cache strategy, null and Unit. Cases 15 and 22 never
 * return and always throw. Case 21 blocks the calling thread.
 */
package app.providers2;

import android.os.Looper;

import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.a_2;
import androidx.compose.runtime.c_2;
import androidx.compose.ui.unit.IntOffset;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import coil3.network.CacheStrategy;

import com.alviren.mclaren.data.apis.auth.model.UserMetadataDto;
import com.alviren.mclaren.data.common.model.TierDto;
import com.alviren.mclaren.presentation.features.access_blocker.nav.AccessBlockerGraph;
import com.alviren.mclaren.presentation.features.appupdate.composable.ComposableSingletons$AppUpdateBottomSheetKt;
import com.alviren.mclaren.presentation.features.article_detail.nav.ArticleDetailGraph;
import com.alviren.mclaren.presentation.features.race_centre.components.header.SessionSelectorKt;
import com.alviren.mclaren.toolkit.error.ComposableSingletons$AppErrorScreenKt;
import com.alviren.mclaren.toolkit.navigation.NavigationAction;
import com.alviren.mclaren.toolkit.navigation.NavigationActionKt;

import io.ktor.http.content.BlockingBridgeKt;
import io.ktor.util.AttributesJvmKt;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import kotlin.KotlinNothingValueException;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;
import kotlinx.serialization.internal.ObjectSerializer;

public final class SingletonProvider implements Function0 {
    /**
     * Final, so one instance always runs the same branch.
     */
    public final int $id;

    public SingletonProvider(int i) {
        this.$id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                UserMetadataDto.Companion companion = UserMetadataDto.Companion;
                // The companion read has no effect on the result; the value is the TierDto
                // serializer.
                return TierDto.Companion.serializer();
            case 1:
                // Pairs the serial name with the singleton instance, so decoding yields that same
                // object; the empty array means no class annotations.
                return new ObjectSerializer("com.alviren.mclaren.presentation.features.access_blocker.nav.AccessBlockerGraph", AccessBlockerGraph.INSTANCE, new Annotation[0]);
            case 2:
                return new ObjectSerializer("com.alviren.mclaren.presentation.features.access_blocker.nav.AccessBlockerGraph.AccessBlockerDestination", AccessBlockerGraph.AccessBlockerDestination.INSTANCE, new Annotation[0]);
            case 3:
                float f = SessionSelectorKt.iconSize;
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                Lazy lazy = BlockingBridgeKt.a;
                Method method = null;
                try {
                    // Looks the method up by reflection; any Throwable, such as a missing class or
                    // method, is swallowed and leaves the result null, so callers must handle
                    // null.
                    method = Class.forName("io.ktor.utils.io.jvm.javaio.PollersKt").getMethod("isParkingAllowed", new Class[0]);
                } catch (Throwable unused) {
                }
                return method;
            case 6:
                return Unit.INSTANCE;
            case 7:
                ComposableSingletons$AppUpdateBottomSheetKt composableSingletons$AppUpdateBottomSheetKt = ComposableSingletons$AppUpdateBottomSheetKt.INSTANCE;
                return Unit.INSTANCE;
            case 8:
                ComposableSingletons$AppUpdateBottomSheetKt composableSingletons$AppUpdateBottomSheetKt2 = ComposableSingletons$AppUpdateBottomSheetKt.INSTANCE;
                return Unit.INSTANCE;
            case 9:
                ComposableSingletons$AppUpdateBottomSheetKt composableSingletons$AppUpdateBottomSheetKt3 = ComposableSingletons$AppUpdateBottomSheetKt.INSTANCE;
                return Unit.INSTANCE;
            case 10:
                ComposableSingletons$AppUpdateBottomSheetKt composableSingletons$AppUpdateBottomSheetKt4 = ComposableSingletons$AppUpdateBottomSheetKt.INSTANCE;
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                // The true argument asks Ktor for its concurrent variant of the attribute map.
                return AttributesJvmKt.Attributes(true);
            case 14:
                // Picks a_2.a when a main Looper exists and c_2.a when getMainLooper returns null.
                return Looper.getMainLooper() != null ? a_2.a : c_2.a;
            case 15:
                // Default for a local that must be supplied explicitly: reaching it is an error.
                // composeRuntimeError never returns, so the following throw only ends the branch.
                ComposerKt.composeRuntimeError("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            case 16:
                // Sends NavigateUp through the shared navigation actions callback and returns
                // Unit.
                NavigationActionKt.getNavigationActions().invoke(NavigationAction.NavigateUp.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                ProvidableCompositionLocal providableCompositionLocal = BasicText_androidKt.a;
                // The default value here is null.
                return null;
            case 19:
                long j = IntOffset.Companion.getZero_nOcc_ac();
                // Boxed because invoke must return an Object; cases 19 and 20 give the same zero
                // offset.
                return IntOffset.box_impl(j);
            case 20:
                long j2 = IntOffset.Companion.getZero_nOcc_ac();
                return IntOffset.box_impl(j2);
            case 21:
                DebugProbesImpl debugProbesImpl = DebugProbesImpl.k;
                // Does not return until that loop ends, so this case should run on its own thread.
                debugProbesImpl.runWeakRefQueueCleaningLoopUntilInterrupted();
                return Unit.INSTANCE;
            case 22:
                ProvidableCompositionLocal providableCompositionLocal2 = LocalLifecycleOwnerKt.a;
                // Fails whenever no LocalLifecycleOwner has been provided.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 23:
                return CacheStrategy.DEFAULT;
            case 24:
                return new ObjectSerializer("com.alviren.mclaren.presentation.features.article_detail.nav.ArticleDetailGraph", ArticleDetailGraph.INSTANCE, new Annotation[0]);
            case 25:
                return new ObjectSerializer("com.alviren.mclaren.presentation.features.article_detail.nav.ArticleDetailGraph.ArticleDetailDestination", ArticleDetailGraph.ArticleDetailDestination.INSTANCE, new Annotation[0]);
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            // Reached for ids outside 0 to 28; it only touches the singleton and returns Unit.
            default:
                ComposableSingletons$AppErrorScreenKt composableSingletons$AppErrorScreenKt = ComposableSingletons$AppErrorScreenKt.INSTANCE;
                return Unit.INSTANCE;
        }
    }
}
