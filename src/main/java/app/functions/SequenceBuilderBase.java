/*
 * Abstract base that adds no members and only inherits the Kotlin sequence-builder helpers.
 */
package app.functions;

import kotlin.sequences.SequencesKt__SequenceBuilderKt;

public abstract class SequenceBuilderBase extends SequencesKt__SequenceBuilderKt {
}
