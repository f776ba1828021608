/*
 * A zero-argument function returning a kotlinx.serialization serializer chosen by kind, so one
 * class can supply several serializers. Cases 0–6 and the object cases build a new serializer on
 * every call. Cases 7 and 8 return whatever the DTO companions provide.
 */
package app.serializers;

import com.alviren.mclaren.data.apis.feed.model.DriverStateDto;
import com.alviren.mclaren.data.apis.feed.model.cards.ScheduleCardPayloadDto;
import com.alviren.mclaren.data.common.model.SocialPlatformDto;
import com.alviren.mclaren.presentation.features.settings.nav.SettingsGraph;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class SerializerProvider implements Function0 {
    /**
     * 0–10 map to distinct branches; any value above 9 or below 0 falls to the last,
     * settings-destination branch.
     */
    public final int kind;

    public SerializerProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Cases 0 through 3 all yield a list-of-strings serializer.
            case 0:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 1:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 2:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 3:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 4:
                // Handles a list whose elements are string lists or null, e.g. [["a","b"], null].
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(new ArrayListSerializer(StringSerializer.INSTANCE)));
            case 5:
                return new ArrayListSerializer(ScheduleCardPayloadDto.ScheduleEventDto.Companion.serializer());
            case 6:
                return new ArrayListSerializer(ScheduleCardPayloadDto.ScheduleEventResultDto.Companion.serializer());
            case 7:
                return SocialPlatformDto.Companion.serializer();
            case 8:
                return DriverStateDto.Companion.serializer();
            case 9:
                // ObjectSerializer uses the fully qualified class name as the serial name and
                // decodes to the same singleton INSTANCE. An empty annotation array adds no class
                // annotations.
                return new ObjectSerializer("com.alviren.mclaren.presentation.features.settings.nav.SettingsGraph", SettingsGraph.INSTANCE, new Annotation[0]);
            default:
                return new ObjectSerializer("com.alviren.mclaren.presentation.features.settings.nav.SettingsGraph.SettingsDestination", SettingsGraph.SettingsDestination.INSTANCE, new Annotation[0]);
        }
    }
}
