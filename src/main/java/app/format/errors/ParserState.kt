/*
 * An immutable holder that pairs a parser structure with an input position and an optional
 * copyable value.
 */
package app.format.errors

import kotlinx.datetime.internal.format.parser.Copyable
import kotlinx.datetime.internal.format.parser.ParserStructure

class ParserState(
    val copyable: Copyable<Any?>?,
    val parserStructure: ParserStructure<Any?>,
    val position: Int
)
