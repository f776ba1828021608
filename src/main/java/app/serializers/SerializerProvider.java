package app.serializers;

import com.alviren.mclaren.data.apis.feed.model.DriverStateDto;
import com.alviren.mclaren.data.apis.feed.model.cards.PartnerGridPayloadDto;
import com.alviren.mclaren.data.apis.feed.model.cards.ScheduleCardPayloadDto;
import com.alviren.mclaren.data.apis.feed.model.cards.SocialMediaCardPayloadDto;
import com.alviren.mclaren.data.apis.feed.model.cards.StandingsCardPayloadDto;
import com.alviren.mclaren.data.common.model.SocialPlatformDto;
import com.alviren.mclaren.presentation.features.settings.nav.SettingsGraph;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Builds one serializer on demand, chosen by kind. Each case reads a companion first, which loads
 * that class.
 */
public final class SerializerProvider implements Function0 {
    public final int kind;

    public SerializerProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0 to 3 give the same list-of-strings serializer. Kind 4 gives a list of
            // nullable lists of strings.
            case 0:
                PartnerGridPayloadDto.Companion companion = PartnerGridPayloadDto.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 1:
                PartnerGridPayloadDto.Companion companion2 = PartnerGridPayloadDto.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 2:
                PartnerGridPayloadDto.Companion companion3 = PartnerGridPayloadDto.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 3:
                PartnerGridPayloadDto.Companion companion4 = PartnerGridPayloadDto.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 4:
                PartnerGridPayloadDto.Companion companion5 = PartnerGridPayloadDto.Companion;
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(new ArrayListSerializer(StringSerializer.INSTANCE)));
            case 5:
                // Kinds 5 and 6 give lists of schedule events and event results. Kinds 7 and 8 use
                // each companion's serializer().
                ScheduleCardPayloadDto.Companion companion6 = ScheduleCardPayloadDto.Companion;
                return new ArrayListSerializer(ScheduleCardPayloadDto.ScheduleEventDto.Companion.serializer());
            case 6:
                ScheduleCardPayloadDto.ScheduleEventDto.Companion companion7 = ScheduleCardPayloadDto.ScheduleEventDto.Companion;
                return new ArrayListSerializer(ScheduleCardPayloadDto.ScheduleEventResultDto.Companion.serializer());
            case 7:
                SocialMediaCardPayloadDto.Companion companion8 = SocialMediaCardPayloadDto.Companion;
                return SocialPlatformDto.Companion.serializer();
            case 8:
                StandingsCardPayloadDto.RaceResultDto.Companion companion9 = StandingsCardPayloadDto.RaceResultDto.Companion;
                return DriverStateDto.Companion.serializer();
            case 9:
                // The string is the serial name written for this object. Changing it stops values
                // encoded under the old name from matching.
                return new ObjectSerializer("com.alviren.mclaren.presentation.features.settings.nav.SettingsGraph", SettingsGraph.INSTANCE, new Annotation[0]);
            // Every kind outside 0 to 9, including negative values, lands here.
            default:
                return new ObjectSerializer("com.alviren.mclaren.presentation.features.settings.nav.SettingsGraph.SettingsDestination", SettingsGraph.SettingsDestination.INSTANCE, new Annotation[0]);
        }
    }
}
