/*
 * Packs many unrelated no-argument factories into one Function0, with the branch picked by an
 * index fixed at construction. Each invoke reruns its branch and stores nothing, so a value is
 * rebuilt on every call unless the branch returns a shared instance such as Unit. The branches
 * return Unit, build a lookup map, choose a file mover, produce a UUID or a fixed tag, throw, call
 * Navigator.INSTANCE.exit(), return zero window insets, or return kotlinx.serialization
 * serializers for the article DTO types.
 */
package app.data.support;

import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.modifier.ProvidableModifierLocal;

import com.alviren.mclaren.data.apis.article.model.AccordionDto;
import com.alviren.mclaren.data.apis.article.model.AccordionItemDto;
import com.alviren.mclaren.data.apis.article.model.AccordionTypeDto;
import com.alviren.mclaren.data.apis.article.model.ArticleHeroMediaGalleryDto;
import com.alviren.mclaren.data.apis.article.model.ArticleHeroVideoDto;
import com.alviren.mclaren.data.apis.article.model.ArticleHeroWebExperienceDto;
import com.alviren.mclaren.data.apis.article.model.ContentBlockDto;
import com.alviren.mclaren.data.apis.article.model.ContentBlockDto$RichText$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0;
import com.alviren.mclaren.data.apis.article.model.ContentTypeDto;
import com.alviren.mclaren.data.apis.article.model.VideoSourceDto;
import com.alviren.mclaren.presentation.design_system.theme.dimens.DesignSystemDimensions;
import com.alviren.mclaren.presentation.design_system.theme.dimens.DesignSystemDimensionsKt;
import com.alviren.mclaren.presentation.design_system.theme.helper.NoLocalProviderKt;
import com.alviren.mclaren.toolkit.navigation.navigator.impl.Navigator;

import collections.CollectionSizes;
import collections.MapBuilderHelper;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;
import java.util.UUID;

import kotlin.KotlinNothingValueException;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.CharDirectionality;

import kotlinx.io.files.FileSystemJvmKt;
import kotlinx.io.files.FileSystemJvmKt$mover$2$1;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;

public final class LazyValueFactory implements Function0 {
    /**
     * Selects the branch in invoke and never changes. Indices 0 to 28 match explicit cases, and
     * any other value, negative or above 28, runs the default branch.
     */
    public final int caseIndex;

    public LazyValueFactory(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            // Indices 0 to 3 and 9 have no side effect and just return Unit.
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                {
                    // Builds a LinkedHashMap from each CharDirectionality entry's a value to the
                    // entry, in the order getEntries yields them.
                    Iterable entries = CharDirectionality.getEntries();
                    // The starting capacity is whatever MapBuilderHelper.mapCapacity gives for the
                    // size hint from collectionSizeOrDefault (fallback argument 10), raised to at
                    // least 16: a result of 12 becomes 16, while 30 stays 30.
                    int coerceAtLeast = kotlin.ranges.RangesKt.coerceAtLeast(MapBuilderHelper.mapCapacity(CollectionSizes.collectionSizeOrDefault(entries, 10)), 16);
                    LinkedHashMap destination = new LinkedHashMap(coerceAtLeast);
                    for (Object direction : entries) {
                        // If two entries share the same a value, the later one replaces the
                        // earlier mapping, and the key keeps its first insertion position.
                        destination.put(((CharDirectionality) direction).a, direction);
                    }
                    return destination;
                }
            case 5:
                {
                    Lazy it = FileSystemJvmKt.a;
                    // Use the java.nio.file based mover when that API is available
                    try {
                        // Class.forName loads the class or throws ClassNotFoundException. Only
                        // that exception picks the fallback mover, and any other throwable from
                        // the lookup propagates. A new mover object is created on every call.
                        Class.forName("java.nio.file.Files");
                        return new files.NioFilesMover();
                    }  catch (ClassNotFoundException th) {
                        return new FileSystemJvmKt$mover$2$1();
                    }
                }
            case 6:
                {
                    ProvidableCompositionLocal local = ExposedDropdownMenuPopup_androidKt.a;
                    // Each call makes a new random UUID rather than reusing one.
                    return UUID.randomUUID();
                }
            case 7:
                {
                    ProvidableCompositionLocal local = ExposedDropdownMenuPopup_androidKt.a;
                    // Returns the same string constant on every call.
                    return "DEFAULT_TEST_TAG";
                }
            case 8:
                {
                    ProvidableCompositionLocal local = DesignSystemDimensionsKt.LocalDimensions;
                    // Reports the missing local using the simple class name of
                    // DesignSystemDimensions. This branch has no normal result: if
                    // noLocalProvidedFor returns, KotlinNothingValueException is thrown next.
                    NoLocalProviderKt.noLocalProvidedFor(Reflection.getOrCreateKotlinClass(DesignSystemDimensions.class).getSimpleName());
                    throw new KotlinNothingValueException();
                }
            case 9:
                return Unit.INSTANCE;
            case 10:
                // Calls exit on the shared Navigator instance each time this index is invoked,
                // then returns Unit.
                Navigator.INSTANCE.exit();
                return Unit.INSTANCE;
            case 11:
                // This index yields no serializer: every call throws SerializationException with
                // the message below.
                throw new SerializationException("It is not possible to retrieve an array serializer using KClass alone, use KType instead or ArraySerializer factory");
            case 12:
                {
                    ProvidableModifierLocal modifierLocal = WindowInsetsPaddingKt.a;
                    // Returns window insets of 0 on all four sides.
                    return WindowInsetsKt.WindowInsets(0, 0, 0, 0);
                }
            case 13:
                {
                    AccordionDto.Companion companion = AccordionDto.Companion;
                    // Builds a new ArrayListSerializer over AccordionItemDto's generated
                    // serializer, for a list of those items.
                    return new ArrayListSerializer(AccordionItemDto.$serializer.INSTANCE);
                }
            case 14:
                {
                    AccordionItemDto.Companion companion = AccordionItemDto.Companion;
                    // Returns the ContentBlockDto companion's serializer unchanged.
                    return ContentBlockDto.Companion.serializer();
                }
            case 15:
                {
                    ArticleHeroMediaGalleryDto.Companion companion = ArticleHeroMediaGalleryDto.Companion;
                    // Indices 15, 17, 19, 21, 23, 24, 25, 27 and 28 and the default branch all
                    // return the ContentTypeDto companion's serializer.
                    return ContentTypeDto.Companion.serializer();
                }
            case 16:
                {
                    ArticleHeroMediaGalleryDto.Companion companion = ArticleHeroMediaGalleryDto.Companion;
                    // Wraps the ContentBlockDto serializer in a list serializer. Index 26 builds
                    // the same kind of value.
                    return new ArrayListSerializer(ContentBlockDto.Companion.serializer());
                }
            case 17:
                {
                    ArticleHeroVideoDto.Companion companion = ArticleHeroVideoDto.Companion;
                    return ContentTypeDto.Companion.serializer();
                }
            case 18:
                {
                    ArticleHeroVideoDto.Companion companion = ArticleHeroVideoDto.Companion;
                    // Builds an enum serializer for VideoSourceDto. The string at position i
                    // becomes the serial name of values()[i], so the names array must follow the
                    // declaration order of the constants. The two null entries mean no
                    // per-constant annotations.
                    return EnumsKt.createAnnotatedEnumSerializer("com.alviren.mclaren.data.apis.article.model.VideoSourceDto", VideoSourceDto.values(), new String[]{"youtube", "brightcove"}, new Annotation[][]{null, null}, null);
                }
            case 19:
                {
                    ArticleHeroWebExperienceDto.Companion companion = ArticleHeroWebExperienceDto.Companion;
                    return ContentTypeDto.Companion.serializer();
                }
            case 20:
                {
                    ContentBlockDto.Companion companion = ContentBlockDto.Companion;
                    // Builds a polymorphic serializer for the sealed ContentBlockDto type on each
                    // call.
                    KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(ContentBlockDto.class);
                    // Lists fourteen subtype classes. Each must sit at the same index as its
                    // serializer in the array below, so a new subtype needs both entries added at
                    // matching positions.
                    KClass[] kClassArr = {Reflection.getOrCreateKotlinClass(ContentBlockDto.AccordionImage.class), Reflection.getOrCreateKotlinClass(ContentBlockDto.Faq.class), Reflection.getOrCreateKotlinClass(ContentBlockDto.Image.class), Reflection.getOrCreateKotlinClass(ContentBlockDto.MediaCarousel.class), Reflection.getOrCreateKotlinClass(ContentBlockDto.Poll.class), Reflection.getOrCreateKotlinClass(ContentBlockDto.PromoBanner.class), Reflection.getOrCreateKotlinClass(ContentBlockDto.Quiz.class), Reflection.getOrCreateKotlinClass(ContentBlockDto.Quote.class), Reflection.getOrCreateKotlinClass(ContentBlockDto.RaceWeekendSessionsCardDTO.class), Reflection.getOrCreateKotlinClass(ContentBlockDto.RichText.class), Reflection.getOrCreateKotlinClass(ContentBlockDto.Social.class), Reflection.getOrCreateKotlinClass(ContentBlockDto.TextWithMedia.class), Reflection.getOrCreateKotlinClass(ContentBlockDto.TrackCard.class), Reflection.getOrCreateKotlinClass(ContentBlockDto.Video.class)};
                    KSerializer[] kSerializerArr = {ContentBlockDto.AccordionImage.$serializer.INSTANCE, ContentBlockDto.Faq.$serializer.INSTANCE, ContentBlockDto.Image.$serializer.INSTANCE, ContentBlockDto.MediaCarousel.$serializer.INSTANCE, ContentBlockDto.Poll.$serializer.INSTANCE, ContentBlockDto.PromoBanner.$serializer.INSTANCE, ContentBlockDto.Quiz.$serializer.INSTANCE, ContentBlockDto.Quote.$serializer.INSTANCE, ContentBlockDto.RaceWeekendSessionsCardDTO.$serializer.INSTANCE, ContentBlockDto.RichText.$serializer.INSTANCE, ContentBlockDto.Social.$serializer.INSTANCE, ContentBlockDto.TextWithMedia.$serializer.INSTANCE, ContentBlockDto.TrackCard.$serializer.INSTANCE, ContentBlockDto.Video.$serializer.INSTANCE};
                    // The JsonClassDiscriminator annotation instance makes Json read and write the
                    // subtype under the contentType property instead of the default type key.
                    return new SealedClassSerializer("com.alviren.mclaren.data.apis.article.model.ContentBlockDto", orCreateKotlinClass, kClassArr, kSerializerArr, new Annotation[]{new ContentBlockDto$RichText$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0("contentType")});
                }
            case 21:
                {
                    ContentBlockDto.AccordionImage.Companion companion = ContentBlockDto.AccordionImage.Companion;
                    return ContentTypeDto.Companion.serializer();
                }
            case 22:
                {
                    ContentBlockDto.AccordionImage.Companion companion = ContentBlockDto.AccordionImage.Companion;
                    // Uses the same enum pattern for AccordionTypeDto: the two serial names are
                    // matched by position to values(), and by default Json compares them with
                    // exact case when decoding.
                    return EnumsKt.createAnnotatedEnumSerializer("com.alviren.mclaren.data.apis.article.model.AccordionTypeDto", AccordionTypeDto.values(), new String[]{"half", "Full"}, new Annotation[][]{null, null}, null);
                }
            case 23:
                {
                    ContentBlockDto.Faq.Companion companion = ContentBlockDto.Faq.Companion;
                    return ContentTypeDto.Companion.serializer();
                }
            case 24:
                {
                    ContentBlockDto.Image.Companion companion = ContentBlockDto.Image.Companion;
                    return ContentTypeDto.Companion.serializer();
                }
            case 25:
                {
                    ContentBlockDto.MediaCarousel.Companion companion = ContentBlockDto.MediaCarousel.Companion;
                    return ContentTypeDto.Companion.serializer();
                }
            case 26:
                {
                    ContentBlockDto.MediaCarousel.Companion companion = ContentBlockDto.MediaCarousel.Companion;
                    // Builds the same list-of-ContentBlockDto serializer as index 16.
                    return new ArrayListSerializer(ContentBlockDto.Companion.serializer());
                }
            case 27:
                {
                    ContentBlockDto.Poll.Companion companion = ContentBlockDto.Poll.Companion;
                    return ContentTypeDto.Companion.serializer();
                }
            case 28:
                {
                    ContentBlockDto.PromoBanner.Companion companion = ContentBlockDto.PromoBanner.Companion;
                    return ContentTypeDto.Companion.serializer();
                }
            default:
                {
                    // Reached by every index not matched above, such as 29 or -1.
                    ContentBlockDto.Quiz.Companion companion = ContentBlockDto.Quiz.Companion;
                    return ContentTypeDto.Companion.serializer();
                }
        }
    }
}
