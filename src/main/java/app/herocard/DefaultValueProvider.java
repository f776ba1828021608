/*
 * Supplies default or lazily built values for composition locals, serializers, mime lookup tables,
 * a timestamp and a disk cache. $arg picks one of 29 numbered cases, and any other value falls to
 * the disk cache branch. The object keeps no state besides $arg, so repeated invoke calls with the
 * same $arg repeat the same work. Two cases throw instead of returning, which makes a lookup that
 * falls back to them fail at once.
 */
package app.herocard;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.actionstate.ActionStateLambda;
import app.json.JsonValueSerializer;

import coil3.decode.BlackholeDecoder;
import coil3.disk.DiskCache;
import coil3.disk.UtilsKt;

import com.alviren.mclaren.presentation.features.privacy.nav.PrivacyGraph;
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecScreenKt;
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecTab;
import com.alviren.mclaren.presentation.evrato.enviroment.EvratoEnvironmentKt;
import com.alviren.mclaren.toolkit.scaffold.system_bars.StatusBarState;
import com.alviren.mclaren.toolkit.scaffold.system_bars.StatusBarStateKt;
import com.alviren.mclaren.toolkit.scroll.LocalScrollToTopControllerKt;

import io.ktor.client.plugins.auth.AuthKt;
import io.ktor.http.Cookie;
import io.ktor.http.CookieEncoding;
import io.ktor.http.FileContentTypeKt;
import io.ktor.http.MimesKt;
import io.ktor.util.CollectionsKt;
import io.ktor.util.date.DateJvmKt;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.sequences.SequencesKt___SequencesKt;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

import okio.FileSystem;

import org.slf4j.Logger;

// Shared body of several no-argument lambdas; $arg selects which value is produced.
public final class DefaultValueProvider implements Function0 {
    /**
     * Fixed at construction and read only by invoke to choose the branch. Any value outside 0 to
     * 28 builds the disk cache.
     */
    public final int $arg;

    public DefaultValueProvider(int i) {
        this.$arg = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$arg) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                // Throws with a fixed message instead of returning a value, so falling back to
                // this default for the Evrato holder provider local stops at once.
                ProvidableCompositionLocal providableCompositionLocal = EvratoEnvironmentKt.LocalEvratoHolderProvider;
                throw new IllegalStateException("EvratoHolderProvider not provided");
            case 3:
                return Unit.INSTANCE;
            case 4:
                ProvidableCompositionLocal providableCompositionLocal2 = StatusBarStateKt.localStatusBarState;
                // A new StatusBarState on every call, so each fallback gets its own instance
                // rather than a shared one.
                return new StatusBarState();
            case 5:
                Cookie.Companion companion2 = Cookie.Companion;
                // Enum serializer named by the fully qualified CookieEncoding name, covering every
                // constant that values() returns.
                return EnumsKt.createSimpleEnumSerializer("io.ktor.http.CookieEncoding", CookieEncoding.values());
            case 6:
                Cookie.Companion companion3 = Cookie.Companion;
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // Map serializer with string keys and nullable string values, so an entry whose
                // value is null can be encoded and decoded.
                return new LinkedHashMapSerializer(stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer));
            case 7:
                Lazy lazy = FileContentTypeKt.a_5;
                // Case-insensitive map filled from the grouped mime pairs, so keys that differ
                // only in letter case reach the same entry.
                Map map = CollectionsKt.caseInsensitiveMap();
                map.putAll(FileContentTypeKt.groupByPairs(CollectionsKt___CollectionsKt.asSequence(MimesKt.getMimes())));
                return map;
            case 8:
                Lazy lazy2 = FileContentTypeKt.a_5;
                // Same mime pairs, but each is mapped by ActionStateLambda(2) before grouping. The
                // grouped result is returned as is, without case 7's case-insensitive wrapper.
                return FileContentTypeKt.groupByPairs(SequencesKt___SequencesKt.map(CollectionsKt___CollectionsKt.asSequence(MimesKt.getMimes()), new ActionStateLambda(2)));
            // Cases 9, 10, 16 and 18 each return a new empty mutable collection on every call,
            // never a shared one.
            case 9:
                return new ArrayList();
            case 10:
                return new ArrayList();
            case 11:
                // Loads the mime table directly, while cases 7 and 8 read it through getMimes.
                return MimesKt.loadMimes();
            case 12:
                LazyLayoutItemAnimation.Companion companion = LazyLayoutItemAnimation.Companion;
                return Unit.INSTANCE;
            case 13:
                // Serializer for the PrivacyGraph singleton with no annotations. Decoding gives
                // back the same INSTANCE.
                return new ObjectSerializer("com.alviren.mclaren.presentation.features.privacy.nav.PrivacyGraph", PrivacyGraph.INSTANCE, new Annotation[0]);
            case 14:
                return new ObjectSerializer("com.alviren.mclaren.presentation.features.privacy.nav.PrivacyGraph.PrivacyDestination", PrivacyGraph.PrivacyDestination.INSTANCE, new Annotation[0]);
            case 15:
                Logger logger = AuthKt.a;
                return new io.ktor.client.plugins.auth.a_2();
            case 16:
                Logger logger2 = AuthKt.a;
                return new LinkedHashMap();
            case 17:
                return new io.ktor.client.plugins.auth.a_2();
            case 18:
                return new LinkedHashMap();
            case 19:
                // Current time in milliseconds, read afresh on each call, so no earlier value is
                // reused.
                return DateJvmKt.getTimeMillis();
            case 20:
                ProvidableCompositionLocal providableCompositionLocal3 = LocalScrollToTopControllerKt.localScrollToTopEvents;
                // Throws like case 2, here for the scroll-to-top events local, so a read with no
                // provider fails at once.
                throw new IllegalStateException("LocalScrollToTopEvents not provided");
            case 21:
                // Cases 21 to 25 each return one JSON element descriptor, in this order:
                // primitive, null, the JsonValueSerializer descriptor, object and array.
                JsonElementSerializer jsonElementSerializer = JsonElementSerializer.INSTANCE;
                return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            case 22:
                JsonElementSerializer jsonElementSerializer2 = JsonElementSerializer.INSTANCE;
                return JsonNullSerializer.INSTANCE.getDescriptor();
            case 23:
                JsonElementSerializer jsonElementSerializer3 = JsonElementSerializer.INSTANCE;
                return JsonValueSerializer.descriptor;
            case 24:
                JsonElementSerializer jsonElementSerializer4 = JsonElementSerializer.INSTANCE;
                return JsonObjectSerializer.INSTANCE.getDescriptor();
            case 25:
                JsonElementSerializer jsonElementSerializer5 = JsonElementSerializer.INSTANCE;
                return JsonArraySerializer.INSTANCE.getDescriptor();
            case 26:
                // The shared empty image constant from Coil's blackhole decoder factory.
                return BlackholeDecoder.Factory.EMPTY_IMAGE;
            case 27:
                float f = ZalbeTecScreenKt.MinScrollableHeight;
                // Number of ZalbeTecTab entries, boxed as an Integer.
                return Integer.valueOf(ZalbeTecTab.getEntries().size());
            case 28:
                return Unit.INSTANCE;
            default:
                Lazy lazy3 = UtilsKt.a;
                // Default branch: a Coil disk cache rooted at coil3_disk_cache under the system
                // temporary directory. Each call builds a new DiskCache over that same directory.
                return new DiskCache.Builder().directory(FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache")).build();
        }
    }
}
