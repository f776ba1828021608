/*
 * Implements a Kotlin Function0 whose invoke returns a kotlinx.serialization serializer, chosen by
 * the index passed to the constructor. Indexes 0 to 22 and 25 return serializers for fields of
 * content-node and other data classes; each of these branches also reads the companion of the
 * class the field belongs to. Indexes 23, 24 and 26 to 28 build enum serializers from tables of
 * serial names. Indexes outside 0 to 28 never return a serializer.
 */
package serialization;

import androidx.compose.runtime.ProvidableCompositionLocal;

import com.alviren.mclaren.data.common.model.ChampionshipDto;
import com.alviren.mclaren.data.common.model.ContentNodeDto;
import com.alviren.mclaren.data.common.model.DriverResourceAttributesDto;
import com.alviren.mclaren.data.common.model.MarkDto;
import com.alviren.mclaren.data.common.model.MarkTypeDto;
import com.alviren.mclaren.data.common.model.NodeTypeDto;
import com.alviren.mclaren.data.common.model.SessionResourceAttributesDto;
import com.alviren.mclaren.data.common.model.SessionTypeDto;
import com.alviren.mclaren.data.common.model.SocialPlatformDto;
import com.alviren.mclaren.data.common.model.TierDto;
import com.alviren.mclaren.data.common.serializer.ContentNodeDtoSerializer;
import com.alviren.mclaren.presentation.design_system.theme.helper.NoLocalProviderKt;
import com.alviren.mclaren.presentation.design_system.theme.typography.DesignSystemTypography;
import com.alviren.mclaren.presentation.design_system.theme.typography.DesignSystemTypographyKtKt;

import java.lang.annotation.Annotation;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;

// Supplies the serializer selected by index; the last branch reports a missing typography provider.
public final class SerializerProvider implements Function0 {
   public final int index;

   public SerializerProvider(int index) {
      this.index = index;
   }

   public final Object invoke() {
      // The index is fixed at construction, so each call on one instance takes the same branch.
      // Indexes 0 to 17 and 19 to 20 come in pairs: the first of each pair returns the NodeTypeDto
      // serializer, and the second returns a list serializer of nullable content nodes.
      switch(this.index) {
      case 0: {
         ContentNodeDto.Hyperlink.Companion companion = ContentNodeDto.Hyperlink.Companion;
         return NodeTypeDto.Companion.serializer();
      }
      case 1: {
         ContentNodeDto.Hyperlink.Companion companion = ContentNodeDto.Hyperlink.Companion;
         // The content-node serializer is wrapped with getNullable before it goes into the
         // ArrayList serializer, so a null child in the list decodes as null instead of failing.
         return new ArrayListSerializer<>(BuiltinSerializersKt.getNullable(ContentNodeDtoSerializer.INSTANCE));
      }
      case 2: {
         ContentNodeDto.ListItem.Companion companion = ContentNodeDto.ListItem.Companion;
         return NodeTypeDto.Companion.serializer();
      }
      case 3: {
         ContentNodeDto.ListItem.Companion companion = ContentNodeDto.ListItem.Companion;
         return new ArrayListSerializer<>(BuiltinSerializersKt.getNullable(ContentNodeDtoSerializer.INSTANCE));
      }
      case 4: {
         ContentNodeDto.OrderedList.Companion companion = ContentNodeDto.OrderedList.Companion;
         return NodeTypeDto.Companion.serializer();
      }
      case 5: {
         ContentNodeDto.OrderedList.Companion companion = ContentNodeDto.OrderedList.Companion;
         return new ArrayListSerializer<>(BuiltinSerializersKt.getNullable(ContentNodeDtoSerializer.INSTANCE));
      }
      case 6: {
         ContentNodeDto.Paragraph.Companion companion = ContentNodeDto.Paragraph.Companion;
         return NodeTypeDto.Companion.serializer();
      }
      case 7: {
         ContentNodeDto.Paragraph.Companion companion = ContentNodeDto.Paragraph.Companion;
         return new ArrayListSerializer<>(BuiltinSerializersKt.getNullable(ContentNodeDtoSerializer.INSTANCE));
      }
      case 8: {
         ContentNodeDto.Table.Companion companion = ContentNodeDto.Table.Companion;
         return NodeTypeDto.Companion.serializer();
      }
      case 9: {
         ContentNodeDto.Table.Companion companion = ContentNodeDto.Table.Companion;
         return new ArrayListSerializer<>(BuiltinSerializersKt.getNullable(ContentNodeDtoSerializer.INSTANCE));
      }
      case 10: {
         ContentNodeDto.TableCell.Companion companion = ContentNodeDto.TableCell.Companion;
         return NodeTypeDto.Companion.serializer();
      }
      case 11: {
         ContentNodeDto.TableCell.Companion companion = ContentNodeDto.TableCell.Companion;
         return new ArrayListSerializer<>(BuiltinSerializersKt.getNullable(ContentNodeDtoSerializer.INSTANCE));
      }
      case 12: {
         ContentNodeDto.TableCellHeader.Companion companion = ContentNodeDto.TableCellHeader.Companion;
         return NodeTypeDto.Companion.serializer();
      }
      case 13: {
         ContentNodeDto.TableCellHeader.Companion companion = ContentNodeDto.TableCellHeader.Companion;
         return new ArrayListSerializer<>(BuiltinSerializersKt.getNullable(ContentNodeDtoSerializer.INSTANCE));
      }
      case 14: {
         ContentNodeDto.TableRow.Companion companion = ContentNodeDto.TableRow.Companion;
         return NodeTypeDto.Companion.serializer();
      }
      case 15: {
         ContentNodeDto.TableRow.Companion companion = ContentNodeDto.TableRow.Companion;
         return new ArrayListSerializer<>(BuiltinSerializersKt.getNullable(ContentNodeDtoSerializer.INSTANCE));
      }
      case 16: {
         ContentNodeDto.Text.Companion companion = ContentNodeDto.Text.Companion;
         return NodeTypeDto.Companion.serializer();
      }
      case 17: {
         ContentNodeDto.Text.Companion companion = ContentNodeDto.Text.Companion;
         return new ArrayListSerializer<>(BuiltinSerializersKt.getNullable(ContentNodeDtoSerializer.INSTANCE));
      }
      case 18: {
         ContentNodeDto.Text.Companion companion = ContentNodeDto.Text.Companion;
         // Index 18 is the one extra entry in the content-node block: text nodes also carry a list
         // of marks, each serialized with MarkDto's serializer.
         return new ArrayListSerializer<>(MarkDto.Companion.serializer());
      }
      case 19: {
         ContentNodeDto.UnorderedList.Companion companion = ContentNodeDto.UnorderedList.Companion;
         return NodeTypeDto.Companion.serializer();
      }
      case 20: {
         ContentNodeDto.UnorderedList.Companion companion = ContentNodeDto.UnorderedList.Companion;
         return new ArrayListSerializer<>(BuiltinSerializersKt.getNullable(ContentNodeDtoSerializer.INSTANCE));
      }
      case 21: {
         DriverResourceAttributesDto.Companion companion = DriverResourceAttributesDto.Companion;
         // Each championship in a driver's attributes is serialized with ChampionshipDto's own
         // serializer inside an ArrayList.
         return new ArrayListSerializer<>(ChampionshipDto.Companion.serializer());
      }
      case 22: {
         MarkDto.Companion companion = MarkDto.Companion;
         // Mark and session fields get their enum serializer from the enum's companion, while
         // indexes 23 and 26 build enum serializers for those same types directly.
         return MarkTypeDto.Companion.serializer();
      }
      case 23:
         // createAnnotatedEnumSerializer pairs the names with MarkTypeDto.values() by position, so
         // the string array needs one serial name per constant in declaration order; for example,
         // the first constant is written as bold. The annotation array holds one null per
         // constant, meaning no constant has its own annotations.
         return EnumsKt.createAnnotatedEnumSerializer("com.alviren.mclaren.data.common.model.MarkTypeDto", MarkTypeDto.values(), new String[]{"bold", "italic", "underline", "code", "superscript", "subscript", "strikethrough"}, new Annotation[][]{null, null, null, null, null, null, null}, null);
      case 24:
         // The same positional scheme covers the twenty NodeTypeDto constants. Hyphenated names
         // such as table-header-cell are the serialized form, so reordering the constants without
         // reordering this array would attach the wrong names.
         return EnumsKt.createAnnotatedEnumSerializer("com.alviren.mclaren.data.common.model.NodeTypeDto", NodeTypeDto.values(), new String[]{"document", "paragraph", "text", "hyperlink", "entry-hyperlink", "heading-1", "heading-2", "heading-3", "heading-4", "heading-5", "heading-6", "unordered-list", "ordered-list", "list-item", "blockquote", "hr", "table", "table-row", "table-cell", "table-header-cell"}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null}, null);
      case 25: {
         SessionResourceAttributesDto.Companion companion = SessionResourceAttributesDto.Companion;
         return SessionTypeDto.Companion.serializer();
      }
      case 26:
         // The twelve SessionTypeDto names are also positional, and the annotation array has the
         // same length as the name array.
         return EnumsKt.createAnnotatedEnumSerializer("com.alviren.mclaren.data.common.model.SessionTypeDto", SessionTypeDto.values(), new String[]{"fp1", "fp2", "fp3", "q1", "q2", "q3", "qualifying", "sprint-qualifying", "sprint-race", "sprint", "race", "unknown"}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null}, null);
      case 27:
         // The three-entry tables for social platforms and tiers follow the same positional rule.
         return EnumsKt.createAnnotatedEnumSerializer("com.alviren.mclaren.data.common.model.SocialPlatformDto", SocialPlatformDto.values(), new String[]{"youtube", "instagram", "twitter"}, new Annotation[][]{null, null, null}, null);
      case 28:
         return EnumsKt.createAnnotatedEnumSerializer("com.alviren.mclaren.data.common.model.TierDto", TierDto.values(), new String[]{"anonymous", "free", "paid"}, new Annotation[][]{null, null, null}, null);
      default: {
         ProvidableCompositionLocal typographyLocal = DesignSystemTypographyKtKt.getLocalTypography();
         // Builds the report from the simple class name of DesignSystemTypography.
         NoLocalProviderKt.noLocalProvidedFor(Reflection.getOrCreateKotlinClass(DesignSystemTypography.class).getSimpleName());
         // invoke returns Object, so this throw ensures the branch never returns a value, even if
         // the call above returns normally.
         throw new KotlinNothingValueException();
      }
      }
   }
}
