/*
 * Supplies deferred values through a single Function0 whose id, fixed at construction, selects
 * what invoke() returns. Ids 0 to 10 yield kotlinx serializers for article content types, 11 to 14
 * dispatch navigation actions and return Unit, 15 to 19 yield object serializers for onboarding
 * destinations, and the higher ids return Koin instances or wrappers around them. Nothing is
 * stored between calls, so each invoke runs the chosen branch again. Ids 26 and 27 nest another
 * instance of this class as the wrapper's deferred source.
 */
package app.serialization;

import androidx.compose.runtime.ProvidableCompositionLocal;

import com.alviren.mclaren.data.apis.article.model.ContentBlockDto;
import com.alviren.mclaren.data.apis.article.model.ContentTypeDto;
import com.alviren.mclaren.data.apis.article.model.RaceWeekendSessionsCardPayloadDto;
import com.alviren.mclaren.data.common.model.SessionResourceAttributesDto;
import com.alviren.mclaren.data.common.model.SocialPlatformDto;
import com.alviren.mclaren.presentation.features.onboarding.nav.ComposableSingletons$OnboardingNavigationKt;
import com.alviren.mclaren.presentation.features.onboarding.nav.OnboardingGraph;
import com.alviren.mclaren.toolkit.navigation.NavigationAction;
import com.alviren.mclaren.toolkit.navigation.NavigationActionKt;

import io.ktor.client.utils.HeadersUtilsKt;
import io.ktor.util.AttributeKey;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ObjectSerializer;

import org.koin.compose.ComposeContextWrapper;
import org.koin.compose.KoinApplicationKt;
import org.koin.mp.KoinPlatform;

// The id picks which deferred value invoke() produces.
public final class DeferredSerializerProvider implements Function0 {
    /**
     * Final and read only by invoke(); any id above 28 falls into the default branch.
     */
    public final int id;

    public DeferredSerializerProvider(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Several ids share a result: 0, 1, 2, 3, 5, 7 and 8 all return the ContentTypeDto
        // serializer, 12 to 14 all navigate up, 22, 25 and 28 return the global Koin, and 23, 24
        // and the default all call KoinApplicationKt.a().
        switch (this.id) {
            case 0: {
                ContentBlockDto.Quote.Companion companion = ContentBlockDto.Quote.Companion;
                return ContentTypeDto.Companion.serializer();
            }
            case 1: {
                ContentBlockDto.RaceWeekendSessionsCardDTO.Companion companion = ContentBlockDto.RaceWeekendSessionsCardDTO.Companion;
                return ContentTypeDto.Companion.serializer();
            }
            case 2: {
                ContentBlockDto.RichText.Companion companion = ContentBlockDto.RichText.Companion;
                return ContentTypeDto.Companion.serializer();
            }
            case 3: {
                ContentBlockDto.Social.Companion companion = ContentBlockDto.Social.Companion;
                return ContentTypeDto.Companion.serializer();
            }
            case 4: {
                ContentBlockDto.Social.Companion companion = ContentBlockDto.Social.Companion;
                return SocialPlatformDto.Companion.serializer();
            }
            case 5: {
                ContentBlockDto.TextWithMedia.Companion companion = ContentBlockDto.TextWithMedia.Companion;
                return ContentTypeDto.Companion.serializer();
            }
            case 6: {
                ContentBlockDto.TextWithMedia.Companion companion = ContentBlockDto.TextWithMedia.Companion;
                return ContentBlockDto.Companion.serializer();
            }
            case 7: {
                ContentBlockDto.TrackCard.Companion companion = ContentBlockDto.TrackCard.Companion;
                return ContentTypeDto.Companion.serializer();
            }
            case 8: {
                ContentBlockDto.Video.Companion companion = ContentBlockDto.Video.Companion;
                return ContentTypeDto.Companion.serializer();
            }
            case 9:
                // Pairs each ContentTypeDto constant, in declaration order, with the serial name
                // at the same index, so the fourth constant is written as quote. Adding or
                // reordering a constant needs the same change in the name array and a matching
                // null entry in the annotation array, which both hold 15 entries.
                return EnumsKt.createAnnotatedEnumSerializer("com.alviren.mclaren.data.apis.article.model.ContentTypeDto", ContentTypeDto.values(), new String[]{"richText", "image", "video", "quote", "faq", "accordion-image", "social", "poll-card", "quiz-card", "mediaCarousel", "textWithMedia", "track-card", "race-weekend-sessions-card", "evrato", "promoBanner"}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, null}, null);
            case 10: {
                RaceWeekendSessionsCardPayloadDto.Companion companion = RaceWeekendSessionsCardPayloadDto.Companion;
                // Serializes a list by applying the SessionResourceAttributesDto serializer to
                // each element.
                return new ArrayListSerializer(SessionResourceAttributesDto.$serializer.INSTANCE);
            }
            case 11: {
                ComposableSingletons$OnboardingNavigationKt singletons = ComposableSingletons$OnboardingNavigationKt.INSTANCE;
                // Sends a Navigate action for OnboardingGraph.MrcSignupDestination through the
                // function returned by NavigationActionKt.getNavigationActions(), then returns
                // Unit so the provider works as a callback.
                NavigationActionKt.getNavigationActions().invoke(new NavigationAction.Navigate(OnboardingGraph.MrcSignupDestination.INSTANCE, null, 2, null));
                return Unit.INSTANCE;
            }
            case 12: {
                ComposableSingletons$OnboardingNavigationKt singletons = ComposableSingletons$OnboardingNavigationKt.INSTANCE;
                // Ids 12, 13 and 14 each issue the same NavigateUp action.
                NavigationActionKt.getNavigationActions().invoke(NavigationAction.NavigateUp.INSTANCE);
                return Unit.INSTANCE;
            }
            case 13: {
                ComposableSingletons$OnboardingNavigationKt singletons = ComposableSingletons$OnboardingNavigationKt.INSTANCE;
                NavigationActionKt.getNavigationActions().invoke(NavigationAction.NavigateUp.INSTANCE);
                return Unit.INSTANCE;
            }
            case 14: {
                ComposableSingletons$OnboardingNavigationKt singletons = ComposableSingletons$OnboardingNavigationKt.INSTANCE;
                NavigationActionKt.getNavigationActions().invoke(NavigationAction.NavigateUp.INSTANCE);
                return Unit.INSTANCE;
            }
            case 15:
                // Each serial name here is a hard-coded string equal to the object's fully
                // qualified name, with no annotations, and decoding yields the same singleton
                // instance that was encoded.
                return new ObjectSerializer("com.alviren.mclaren.presentation.features.onboarding.nav.OnboardingGraph", OnboardingGraph.INSTANCE, new Annotation[0]);
            case 16:
                return new ObjectSerializer("com.alviren.mclaren.presentation.features.onboarding.nav.OnboardingGraph.GuestUserConfirmationDestination", OnboardingGraph.GuestUserConfirmationDestination.INSTANCE, new Annotation[0]);
            case 17:
                return new ObjectSerializer("com.alviren.mclaren.presentation.features.onboarding.nav.OnboardingGraph.MrcSignupDestination", OnboardingGraph.MrcSignupDestination.INSTANCE, new Annotation[0]);
            case 18:
                return new ObjectSerializer("com.alviren.mclaren.presentation.features.onboarding.nav.OnboardingGraph.NotificationPermissionDestination", OnboardingGraph.NotificationPermissionDestination.INSTANCE, new Annotation[0]);
            case 19:
                return new ObjectSerializer("com.alviren.mclaren.presentation.features.onboarding.nav.OnboardingGraph.OnboardingDestination", OnboardingGraph.OnboardingDestination.INSTANCE, new Annotation[0]);
            case 20:
                return Unit.INSTANCE;
            case 21: {
                AttributeKey attributeKey = HeadersUtilsKt.a;
                // A new ArrayList on every call, so callers never share one mutable list.
                return new ArrayList();
            }
            case 22: {
                ProvidableCompositionLocal compositionLocal = KoinApplicationKt.a;
                // Returns the Koin instance held by the global KoinPlatform.
                return KoinPlatform.INSTANCE.getKoin();
            }
            case 23:
                return KoinApplicationKt.a();
            case 24:
                return KoinApplicationKt.a();
            case 25: {
                ProvidableCompositionLocal compositionLocal = KoinApplicationKt.a;
                return KoinPlatform.INSTANCE.getKoin();
            }
            case 26: {
                ProvidableCompositionLocal compositionLocal = KoinApplicationKt.a;
                // Wraps the global Koin with a provider of id 25, which fetches that same global
                // Koin again whenever it is invoked.
                return new ComposeContextWrapper(KoinPlatform.INSTANCE.getKoin(), new DeferredSerializerProvider(25));
            }
            case 27:
                // Same shape as id 26 but built on KoinApplicationKt.a(), with id 24 as the
                // deferred source that calls it again.
                return new ComposeContextWrapper(KoinApplicationKt.a(), new DeferredSerializerProvider(24));
            case 28: {
                ProvidableCompositionLocal compositionLocal = KoinApplicationKt.a;
                return KoinPlatform.INSTANCE.getKoin();
            }
            default:
                // Covers id 29 and every other unlisted id.
                return KoinApplicationKt.a();
        }
    }
}
