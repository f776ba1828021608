/*
 * Builds the parse error text on demand, naming the string an operation expected and the slice of
 * input found there; keeping the pieces in a Function0 defers the string work until the message is
 * requested.
 */
package app.format.errors;

import kotlin.jvm.functions.Function0;

import kotlinx.datetime.internal.format.parser.PlainStringParserOperation;

public final class UnexpectedInputMessage implements Function0 {

    public final PlainStringParserOperation operation;
    public final CharSequence input;
    public final int start;
    public final int length;

    public UnexpectedInputMessage(PlainStringParserOperation plainStringParserOperation, CharSequence charSequence, int start, int length) {
        this.operation = plainStringParserOperation;
        this.input = charSequence;
        this.start = start;
        this.length = length;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // The exclusive end index is start + length + 1, so start 2 and length 3 take characters 2
        // through 5.
        return "Expected " + this.operation.getString() + " but got " + this.input.subSequence(this.start, this.start + this.length + 1).toString();
    }
}
