/*
 * Deferred error message for a sign mismatch, pairing the parser's c value with the character
 * actually read; the string is assembled only when invoke is called.
 */
package app.format.errors;

import kotlin.jvm.functions.Function0;

import kotlinx.datetime.internal.format.parser.SignParser;

public final class UnexpectedSignMessage implements Function0 {

    public final char actual;
    public final SignParser parser;

    public UnexpectedSignMessage(SignParser signParser, char actual) {
        this.parser = signParser;
        this.actual = actual;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return "Expected " + this.parser.c + " but got " + this.actual;
    }
}
